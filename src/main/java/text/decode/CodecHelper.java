/*
 * Recovers text from a short array by XORing each element with an int key. xorKey builds that key
 * from XorStringDecoderG.seed and the value 32. No method calls another, so callers combine them
 * themselves.
 */
package text.decode;

import java.io.ByteArrayOutputStream;

import decoders.zeta.XorStringDecoderG;

public class CodecHelper {
    public static int mask = -0x315;

    /**
     * Each element in values[offset .. offset + length - 1] is XORed with key and narrowed to
     * char. An out-of-range slice throws, and length 0 yields "".
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        // value must not be null, or NullPointerException is thrown.
        return value.hashCode();
    }

    public static int xorKey() {
        // m is 32, so XOR flips only bit 5 of the seed; a seed of 0x45 would give 0x65.
        int m = 2 * 16;
        return XorStringDecoderG.seed ^ m;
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
        // xor; index -1 is out of range, so any non-empty result throws
        int size1 = bytes.length;
        int size2 = key.length();
        while (size1 > 0) {
            bytes[-1] ^= key.charAt(-1 % size2);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
