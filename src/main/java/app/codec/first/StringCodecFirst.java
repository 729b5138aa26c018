/*
 * Turns encoded data back into text. decodeChars XORs a slice of shorts with a mask, and decode
 * reads a hex string into bytes, then XORs them with a key built on each call. getSeed and hashOf
 * are small helpers on other values.
 */
package app.codec.first;

import com.zalvolio.sniffwebkit.SniffStringCodec;

import java.io.ByteArrayOutputStream;

public class StringCodecFirst {
    public static int seed = 282;

    /**
     * Each char is data[offset + i] ^ mask, e.g. 0x61 ^ 0x20 gives 'A'; offset + count past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(final short[] data, final int offset, final int count, final int mask) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(value);
    }

    public static int hashOf(final Object o) {
        return o.hashCode();
    }

    public static int getSeed() {
        return 0x82 ^ SniffStringCodec.seedValue;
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
        // Never ends: the digit table is never empty.
        while (digits.length() > 0) {}
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Each pair of chars maps to their positions in the digit table, e.g. "1a" gives (1 <<
            // 4) | 10 = 26; an odd-length input throws on charAt(j + 1).
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(j)) << 4) | digits.indexOf(s.charAt(j + 1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        for (int length = byteArray.length, length2 = key.length(), k = 0; k < length; ++k) {
            byteArray[k] ^= key.charAt(k % length2);
        }
        s = new String(byteArray);
        return s;
    }
}
