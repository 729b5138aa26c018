/*
 * Decodes text two ways: decodeChars XORs a slice of shorts with a mask, and decode builds a digit
 * table and a per-call key, reads the input as hex pairs and XORs the bytes with the key.
 */
package app.codec.fourth;

import java.io.ByteArrayOutputStream;

public class StringCodecFifth {
    public static int seed = 108;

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

    public static String decode(String s) {
        String digits = "";
        String key = "";
        int i = 0;
        while (i < 15) {
            // The digit table is the lower-case hex digits for 0 to 14, and the key is fifteen
            // decimal numbers, each a random digit from 0 to 9 XORed with its index.
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int)(Math.random() * 10.0) ^ i).toString();
            ++i;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        // Fails on the first pass with a negative index when the input is not empty.
        while (s.length() > 0) {
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(-2)) << 4) | digits.indexOf(s.charAt(-1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        for (int length = byteArray.length, length2 = key.length(), j = 0; j < length; ++j) {
            // The key repeats through j % length2, so byte j is XORed with the char code of key
            // char j mod key length.
            byteArray[j] ^= key.charAt(j % length2);
        }
        s = new String(byteArray);
        return s;
    }

    public static int getSeed() {
        // Uses this class's own public seed, so changing seed changes the result.
        return 0x38f ^ seed;
    }
}
