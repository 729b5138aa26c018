/*
 * Decodes text from encoded data: decodeChars XORs a slice of shorts with a mask, while decode
 * parses hex pairs into bytes and XORs them with a key built on each call. getSeed combines a
 * constant with another class's seed, and hashOf defers to hashCode.
 */
package app.codec.fourth;

import java.io.ByteArrayOutputStream;

import cipher.CipherStringCodec;

public class StringCodecSixth {
    public static int seed = 585;

    public static String decodeChars(final short[] data, final int offset, final int count, final int mask) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            // A negative count throws NegativeArraySizeException before any read.
            value[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(value);
    }

    public static String decode(String s) {
        String digits = "";
        String key = "";
        int i = 0;
        while (i < 15) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int)(Math.random() * 10.0) ^ i).toString();
            ++i;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Pair "0c" gives (0 << 4) | 12 = 12; an odd-length input throws
            // StringIndexOutOfBoundsException on the last pair.
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(j)) << 4) | digits.indexOf(s.charAt(j + 1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        for (int length = byteArray.length, length2 = key.length(), k = 0; k < length; ++k) {
            byteArray[k] ^= key.charAt(k % length2);
        }
        // Never ends once the result has more than one byte.
        for (int l = 0; l < byteArray.length; l = "".length() + 1) {}
        // new String(byte[]) decodes with the platform default charset.
        s = new String(byteArray);
        return s;
    }

    public static int hashOf(final Object o) {
        return o.hashCode();
    }

    public static int getSeed() {
        // Reads CipherStringCodec.seed on every call, so it follows changes to that field.
        return 0x330 ^ CipherStringCodec.seed;
    }
}
