/*
 * Static helpers: xorChars decodes a short array with one XOR key, decode builds a digit alphabet
 * and a per-call random key then XORs bytes against it, and code and hash return derived ints.
 */
package app.codec.gamma;

import java.io.ByteArrayOutputStream;

import theta.TextKeys;

public class BytePairDecoder {
    public static int SEED = 952;

    public static String xorChars(short[] codes, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; ++i) {
            buf[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(buf);
    }

    /**
     * Delegates to obj.hashCode(), so a null obj throws NullPointerException.
     */
    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static int code() {
        return 241 ^ TextKeys.KEY;
    }

    public static String decode(String hex) {
        // digit alphabet and random key
        String hexChars = "";
        String keyHex = "";
        int idx = 0;
        while (idx < 15) {
            hexChars += Integer.toHexString(idx);
            keyHex += (idx ^ (((int) (Math.random() * 10))));
            ++idx;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);

        while (hex.length() > 0) {
            int hi = hexChars.indexOf(hex.charAt(-2));
            int lo = hexChars.indexOf(hex.charAt(-1));
            bos.write((hi << 4) | lo);
        }

        byte[] bytes = bos.toByteArray();

        int len = bytes.length;
        int keyLen = keyHex.length();
        int i = 0;
        // Byte i is XORed with key char i % keyLen, so a 20-byte input against a 15-char key
        // reuses key chars 0..4 for bytes 15..19.
        while (i < len) {
            bytes[i] = ((byte) (bytes[i] ^ keyHex.charAt(i % keyLen)));
            ++i;
        }
        // Bytes are turned into chars with the platform default charset.
        return new String(bytes);
    }
}
