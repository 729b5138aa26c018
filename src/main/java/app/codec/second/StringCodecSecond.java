/*
 * Decodes text from encoded data. decodeChars XORs each short in a slice with a mask; decode turns
 * hex pairs into bytes with a digit table built from Integer.toHexString of 0 to 14, and uses a
 * key of random digits XORed with their indexes. getSeed XORs a constant with TextDecoder.salt,
 * read on each call.
 */
package app.codec.second;

import java.io.ByteArrayOutputStream;

import text.decode.TextDecoder;

public class StringCodecSecond {
    public static int seed = -380;

    public static String decodeChars(final short[] data, final int offset, final int count, final int mask) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            // E.g. data 0x62 with mask 0x20 gives 'B'; offset + count must stay within data.
            value[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(value);
    }

    public static int getSeed() {
        return 0x340 ^ TextDecoder.salt;
    }

    public static String decode(String s) {
        String digits = "";
        String key = "";
        int i = 0;
        while (i < 15) {
            // Both strings are rebuilt on every call; the key holds one or two decimal digits per
            // index.
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int)(Math.random() * 10.0) ^ i).toString();
            ++i;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Pair "2b" gives (2 << 4) | 11 = 43; the mask 255 keeps each write within one byte.
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(j)) << 4) | digits.indexOf(s.charAt(j + 1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Never ends: the marker is set back to "a" on every pass.
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (int length = marker.length(), length2 = key.length(), k = 0; k < length; ++k) {
            byteArray[k] ^= key.charAt(k % length2);
        }
        // Never ends once the result has more than one byte.
        for (int l = 0; l < byteArray.length; l = "".length() + 1) {}
        // Bytes become chars through the platform default charset.
        s = new String(byteArray);
        return s;
    }

    public static int hashOf(final Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
