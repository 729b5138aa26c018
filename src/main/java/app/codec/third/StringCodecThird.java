/*
 * Decodes text from encoded data: decodeChars XORs a slice of shorts with a mask, and decode turns
 * hex pairs into bytes, then XORs them with a key made on each call from random digits. getSeed
 * XORs a constant with a static field of another class, and hashOf returns hashCode.
 */
package app.codec.third;

import androidx.interpolator._u6dfu6e3u6e6u6e2u6e5;

import java.io.ByteArrayOutputStream;

public class StringCodecThird {
    public static int seed = -211;

    public static String decodeChars(final short[] data, final int offset, final int count, final int mask) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            // E.g. 0x63 ^ 0x20 gives 'C'; a slice past the array end throws
            // ArrayIndexOutOfBoundsException.
            value[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(value);
    }

    public static int hashOf(final Object o) {
        return o.hashCode();
    }

    public static int getSeed() {
        // The other class's field is read on every call, so the result follows it.
        return 0xfffffeec ^ _u6dfu6e3u6e6u6e2u6e5._ۡۥۧۦ;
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
            // Pair "3d" gives (3 << 4) | 13 = 61; an odd-length input throws at charAt(j + 1).
            byteArrayOutputStream.write(255 & ((digits.indexOf(s.charAt(j)) << 4) | digits.indexOf(s.charAt(j + 1))));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        for (int length = byteArray.length, length2 = key.length(), k = 0; k < length; ++k) {
            // Byte k takes key char k mod key length, so a short key repeats over a long input.
            byteArray[k] ^= key.charAt(k % length2);
        }
        // Never ends once the result has more than one byte.
        for (int l = 0; l < byteArray.length; l = "".length() + 1) {}
        s = new String(byteArray);
        return s;
    }
}
