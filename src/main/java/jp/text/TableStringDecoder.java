/*
 * Decodes a slice of shorts into a string by XORing each element with one key, and computes a key
 * by XORing 0x12d with a static field of another class. The salt field and hashOf are not used by
 * either step.
 */
package jp.text;

import com.google.android.material.circularreveal.cardview._u6dfu6dfu6e0u6e2;

import java.io.ByteArrayOutputStream;

public class TableStringDecoder {
    public static int salt = 0x98;

    /**
     * Callers must keep offset + length within values. A zero length returns an empty string, and
     * only the low 16 bits of each XOR become a char, e.g. 0x0100 ^ 0x0141 gives 'A'.
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorKey() {
        // The field is read again on each call. Because XOR is its own inverse, XORing the result
        // with 0x12d gives that field's value back.
        return 0x12d ^ _u6dfu6dfu6e0u6e2._۟ۢۤۧۦ;
    }

    public static int hashOf(Object value) {
        // Passing null throws NullPointerException.
        return value.hashCode();
    }

    public static String decodeHex(String hex) {
        String src = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            src += Integer.toHexString(i);
            key += (((int) (Math.random() * 10) ^ i) + "");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // indexes -2 and -1 are out of range, so any non-empty input throws
        while (hex.length() > 0) {
            out.write(src.indexOf(hex.charAt(-2)) << 4 | src.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = out.toByteArray();
        // xor
        int size1 = bytes.length;
        int size2 = key.length();
        for (int i = 0; i < size1; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % size2));
        }
        return new String(bytes);
    }
}
