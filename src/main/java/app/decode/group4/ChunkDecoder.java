package app.decode.group4;

import com.google.android.material.progressindicator._u6dfu6dfu6e8u6e4u6e1;

import java.io.ByteArrayOutputStream;

public class ChunkDecoder {
    public static int seed = 709;

    /**
     * Output char i is chars[start + i] XOR salt, kept to 16 bits, e.g. 0x41 ^ 0x20 = 0x61.
     */
    public static String decodeChars(short[] chars, int start, int length, int salt) {
        char[] out = new char[length];
        int i = 0;
        while (i < length) {
            out[i] = (char) (chars[start + i] ^ salt);
            i++;
        }
        return new String(out);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Two lowercase hex digits per byte; an odd-length payload throws on the last char.
     */
    public static String decodeHex(String payload) {
        String hexPart = "";
        String mulPart = "";
        int i = 0;
        while (i < 15) {
            // hexPart ends as "0123456789abcde", so indexOf maps a digit to its nibble.
            hexPart = hexPart + Integer.toHexString(i);
            mulPart = mulPart + (i ^ ((int) (Math.random() * 10.0d)));
            i++;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(payload.length() / 2);
        int i2 = 0;
        while (i2 < payload.length()) {
            // For example "3a" gives (3 << 4) | 10 = 0x3a; write keeps the low 8 bits.
            bo.write((hexPart.indexOf(payload.charAt(i2)) << 4) | hexPart.indexOf(payload.charAt(i2 + 1)));
            i2 += 2;
        }
        byte[] bytes = bo.toByteArray();
        int n = bytes.length;
        int m = mulPart.length();
        for (int j = 0; j < n; j++) {
            // mulPart chars repeat with period m for inputs longer than it.
            bytes[j] = (byte) (bytes[j] ^ ((byte) mulPart.charAt(j % m)));
        }
        // never ends once there are two or more bytes
        for (int a = 0; a < bytes.length; a = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int getKey() {
        // The result is 0x24d XOR the field at call time.
        return 0x24d ^ _u6dfu6dfu6e8u6e4u6e1._۟ۡ۠ۨۧ;
    }
}
