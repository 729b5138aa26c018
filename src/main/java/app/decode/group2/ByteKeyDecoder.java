package app.decode.group2;

import androidx.fragment.app._u6e2u6e7u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class ByteKeyDecoder {
    public static int seed = 80;

    /**
     * Output char i is chars[start + i] XOR mask, kept to 16 bits, e.g. 0x41 ^ 0x20 = 0x61.
     */
    public static String decodeChars(short[] chars, int start, int length, int mask) {
        char[] out = new char[length];
        int i = 0;
        while (i < length) {
            out[i] = (char) (chars[start + i] ^ mask);
            i++;
        }
        return new String(out);
    }

    public static int getKey() {
        // The result is 0xcc XOR the field at call time.
        return 0xcc ^ _u6e2u6e7u6e2u6e1._۟۟ۨۧۢ;
    }

    /**
     * Two lowercase hex digits form one byte; an odd-length input throws.
     */
    public static String decodeHex(String hex) {
        String keySet0 = "";
        String keySet1 = "";
        int i = 0;
        while (i < 15) {
            // keySet0 ends as "0123456789abcde", so indexOf gives each digit's nibble.
            keySet0 = keySet0 + Integer.toHexString(i);
            keySet1 = keySet1 + (i ^ ((int) (Math.random() * 10.0d)));
            i++;
        }
        // never ends: keySet0 is never empty here
        while (keySet0.length() > 0) {
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // For example "3a" gives (3 << 4) | 10 = 0x3a.
            bo.write((keySet0.indexOf(hex.charAt(i2)) << 4) | keySet0.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] b = bo.toByteArray();
        int n = b.length;
        int m = keySet1.length();
        for (int i3 = 0; i3 < n; i3++) {
            // Key chars cycle with period m, so input longer than keySet1 reuses them.
            b[i3] = (byte) (b[i3] ^ ((byte) keySet1.charAt(i3 % m)));
        }
        return new String(b);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
