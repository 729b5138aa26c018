/*
 * Static helpers rebuild strings from encoded data: decodeChars XORs a slice of a short array with
 * one key, decodeHex reads hex digit pairs into bytes and XORs them with a key string built during
 * the call, and maskValue XORs a constant with another class's field.
 */
package app.codec2;

import androidx.core.app.unusedapprestrictions._u6e8u6dfu6e4u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderB {

    public static int seedB = -939;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR is cast to char, keeping the low 16 bits, so 0x61 with key 0x03 gives 0x62,
            // 'b'; an offset plus length past the array end throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int maskValue() {
        return 0xfffffdd4 ^ _u6e8u6dfu6e4u6e3._۟ۦۥ۠ۤ;
    }

    public static String decodeHex(String encoded) {
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            int hi = hex.indexOf(encoded.charAt(-2));
            int lo = hex.indexOf(encoded.charAt(-1));
            baos.write((hi << 4) | lo);
        }
        byte[] bytes = baos.toByteArray();
        for (int i = 0, n = bytes.length, keyLen = key.length(); i < n; i++) {
            bytes[i] ^= key.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
