/*
 * Decodes a short slice into a string by XORing each element with a key, and produces a key in
 * xorKey by XORing 0x12e with a field of another class read at call time. The salt field and
 * hashOf stand apart from those two steps.
 */
package text.decode;

import com.scwang.smart.refresh.layout._u6dfu6dfu6e7u6e6u6e5;

import java.io.ByteArrayOutputStream;

public class TextDecoder {
    public static int salt = 0x2e3;

    /**
     * Needs offset + length within values, and returns "" for length 0. Casting to char keeps the
     * low 16 bits, so 0x1_0041 ^ 0x1_0000 gives 'A'.
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException when value is null.
        return value.hashCode();
    }

    public static int xorKey() {
        // Because XOR is reversible, XORing the returned key with 0x12e yields the other class's
        // field again.
        return 0x12e ^ _u6dfu6dfu6e7u6e6u6e5._ۣۣ۠ۤ;
    }

    public static String decodeHex(String hex) {
        String src = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            src += Integer.toHexString(i);
            key += (((int) (Math.random() * 10) ^ i) + "");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            out.write(src.indexOf(hex.charAt(i)) << 4 | src.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        // never exits: the marker is set back to "a" on every pass
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int size1 = marker.length();
        int size2 = key.length();
        for (int i = 0; i < size1; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % size2));
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
