/*
 * Static helpers for hash codes, an XOR key, and turning encoded number data into strings.
 */
package com.app.zhust36ad1zy.utils;

import androidx.appcompat.widget._u6dfu6e3u6e1u6e2u6e0;

import java.io.ByteArrayOutputStream;

public class StringCodec {
    public static int hashOf(Object obj) {
        // Throws NullPointerException when obj is null.
        return obj.hashCode();
    }
    public static int xorKey() {
        return 0xfffffee0 ^ _u6dfu6e3u6e1u6e2u6e0._ۨۦۦۦ;
    }

    public static String decodeString(String data) {
        String charset = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            charset += Integer.toHexString(i);
            int key = (int) (Math.random() * 10);
            keys += key ^ i;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        while (data.length() > 0) {
            int high = charset.indexOf(data.charAt(-2));
            int low = charset.indexOf(data.charAt(-1));
            buffer.write((high << 4) | low);
        }
        byte[] bytes = buffer.toByteArray();
        int len = bytes.length;
        int keyLen = keys.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keys.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static int seed = 3 * 3;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        // Each element is XORed with key and cast to char, which keeps the low 16 bits. Offset 2
        // with length 3 reads data[2] through data[4], length 0 returns an empty string, and a
        // range past the end of the array throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < length; j++) chars[j] = (char) (data[offset + j] ^ key);
        return new String(chars);
    }


}
