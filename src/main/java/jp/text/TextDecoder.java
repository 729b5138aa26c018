/*
 * Turns stored shorts back into text by XORing each with a key, and derives that key in xorKey
 * from a constant and ObjectHelper.code. The seed field and hashOf are not involved in decoding.
 */
package jp.text;

import java.io.ByteArrayOutputStream;

import objects.ObjectHelper;

public class TextDecoder {
    public static int seed = -0x74;


    /**
     * Copies length elements starting at offset, so the slice must fit inside values, and zero
     * gives "". Example: values {0x31, 0x32} with key 0x01 yields "03".
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorKey() {
        // Since 0xffffff29 has its high bits set, a small non-negative ObjectHelper.code yields a
        // negative key, whose low 16 bits still apply in decode.
        return 0xffffff29 ^ ObjectHelper.code;
    }

    public static int hashOf(Object value) {
        // A null value throws NullPointerException.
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
        int size1 = bytes.length;
        int size2 = key.length();
        for (int i = 0; i < size1; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % size2));
        }
        return new String(bytes);
    }
}
