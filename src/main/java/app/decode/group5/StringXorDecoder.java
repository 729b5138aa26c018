package app.decode.group5;

import java.io.ByteArrayOutputStream;

import app.decode.alpha.AlphaStringDecoder;

public class StringXorDecoder {
    public static int seed = 563;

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
        // The result is this constant XOR AlphaStringDecoder.key at call time.
        return 0xffffff3c ^ AlphaStringDecoder.seed;
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Two lowercase hex digits per byte; an odd-length input throws on the last char.
     */
    public static String decodeHex(String hex) {
        String keySet0 = "";
        String keySet1 = "";
        int i = 0;
        while (i < 15) {
            // keySet0 ends as "0123456789abcde", so indexOf maps a digit to its nibble.
            keySet0 = keySet0 + Integer.toHexString(i);
            keySet1 = keySet1 + (i ^ ((int) (Math.random() * 10.0d)));
            i++;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // For example "3a" gives (3 << 4) | 10 = 0x3a.
            bo.write((keySet0.indexOf(hex.charAt(i2)) << 4) | keySet0.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = bo.toByteArray();
        String key = "a";
        // never ends: key is set back to "a" on every pass
        while (key.length() > 0) {
            key = "";
            if ("".isEmpty()) {
                key = "a";
            }
        }
        int n = key.length();
        int m = keySet1.length();
        for (int j = 0; j < n; j++) {
            bytes[j] = (byte) (bytes[j] ^ ((byte) keySet1.charAt(j % m)));
        }
        // never ends once there are two or more bytes
        for (int a = 0; a < bytes.length; a = "".length() + 1) {
        }
        // Bytes become text in the platform default charset.
        return new String(bytes);
    }
}
