/*
 * Decodes text from encoded data. decodeChars XORs each short in a slice with a mask; decode reads
 * the input as hex pairs, using a digit table of Integer.toHexString for 0 to 14, and works with a
 * key of random digits XORed with their indexes. getSeed XORs a constant with
 * PlayerStringCodec.seed, and hashOf returns hashCode.
 */
package app.match;

import java.io.ByteArrayOutputStream;

import player.PlayerStringCodec;

public class StringCodecFourth {
    public static int seed = -764;

    public static String decodeChars(final short[] data, final int offset, final int count, final int mask) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            // E.g. 0x64 ^ 0x20 gives 'D'; a negative count throws NegativeArraySizeException.
            value[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(value);
    }

    public static int getSeed() {
        // Reads PlayerStringCodec.seed on every call.
        return 0x2ad ^ PlayerStringCodec.seed;
    }

    public static int hashOf(final Object o) {
        return o.hashCode();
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
            // Pair "4e" maps to positions 4 and 14, giving (4 << 4) | 14 = 78; an odd-length input
            // throws on its last pair.
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(j)) << 4) | digits.indexOf(s.charAt(j + 1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        final int length = byteArray.length;
        final int length2 = key.length();
        // Fails on the first pass with an index of -1 when there is any byte.
        while (length > 0) {
            byteArray[-1] ^= key.charAt(-1 % length2);
        }
        // Never ends once the result has more than one byte.
        for (int l = 0; l < byteArray.length; l = "".length() + 1) {}
        // Bytes are decoded with the platform default charset.
        s = new String(byteArray);
        return s;
    }
}
