/*
 * Static helpers: decode reads lowercase hex digit pairs into a byte array and builds a random
 * digit key, xorChars turns shorts into chars under one XOR key, and code and hash return derived
 * ints.
 */
package app.codec.gamma;

import java.io.ByteArrayOutputStream;

import zeta.SeedKeys;

public class ByteXorDecoder {
    public static int SEED = 263;


    /**
     * Each char is codes[offset + i] ^ key truncated to 16 bits; offset + length past the array
     * end throws.
     */
    public static String xorChars(short[] codes, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; ++i) {
            buf[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static int code() {
        return SeedKeys.KEY ^ 0xfffffd95;
    }

    public static String decode(String hex) {
        // digit alphabet and random key
        String hexChars = "";
        String keyHex = "";
        int idx = 0;
        while (idx < 15) {
            hexChars += Integer.toHexString(idx);
            // The random part is 0..9, so key entries range 0..15 and differ between calls.
            keyHex += (idx ^ ((int) (Math.random() * 10)));
            ++idx;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);

        // Needs an even length, since each pass also reads charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = hexChars.indexOf(hex.charAt(i));
            int lo = hexChars.indexOf(hex.charAt(i + 1));

            // "b2" gives 11 << 4 | 2 = 178; write keeps the low 8 bits, read back as byte -78.
            bos.write((hi << 4) | lo);

        }

        byte[] bytes = bos.toByteArray();

        String keyAAA = "a";
        while (keyAAA.length() > 0) {
            keyAAA = "";
            if ("".length() == 0) {
                keyAAA = "a";
            }
        }

        int len = keyAAA.length();
        int keyLen = keyHex.length();
        for (int i = 0; i < len; ++i) {
            bytes[i] = (byte) (bytes[i] ^ keyHex.charAt(i % keyLen));
        }

        int idx1 = 0;
        while (idx1 < bytes.length) {
            idx1 = "".length() + 1;
        }

        return new String(bytes);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hash(Object obj) {
        return obj.hashCode();
    }
}
