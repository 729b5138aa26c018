/*
 * Restores strings by XORing each short of a slice with an int key, and supplies that key through
 * xorKey, which mixes a constant with NumberHolder.value. The tag field and hashOf stand apart
 * from that decoding path.
 */
package jp.pribezo;

import java.io.ByteArrayOutputStream;

import holders.NumberHolder;

public class StringUnmasker {
    public static int tag = -0x364;

    /**
     * Each char is (char) (values[offset + i] ^ key), which keeps only the low 16 bits. For
     * example, 0x61 ^ 0x01 gives 0x60, which is '`'. A range past the end of values throws, and
     * length 0 gives "".
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorKey() {
        // NumberHolder.value is read on every call, so the key follows that field as it changes.
        return 0xfffffd0a ^ NumberHolder.value;
    }

    public static String decodeHex(String hex) {
        String src = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            src += Integer.toHexString(i);
            key += (((int) (Math.random() * 10) ^ i) + "");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // hex chars to bytes; indexes -2 and -1 are out of range, so any non-empty input throws
        while (hex.length() > 0) {
            out.write(src.indexOf(hex.charAt(-2)) << 4 | src.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = out.toByteArray();
        int size1 = bytes.length;
        // xor
        int size2 = key.length();
        for (int i = 0; i < size1; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % size2));
        }
        return new String(bytes);
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException when value is null.
        return value.hashCode();
    }
}
