/*
 * Converts encoded shorts into text by XORing each with a key, while xorKey forms a key by XORing
 * 0x366 with XorStringDecoderC.key. The seed field and hashOf are not part of that path.
 */
package text.hash;

import java.io.ByteArrayOutputStream;

import decoders.gamma.XorStringDecoderC;

public class StringCodec {
    public static int seed = 0x126;

    /**
     * The slice values[offset .. offset + length - 1] must exist, or the array access throws. A
     * zero length returns "". Example: 0x6B ^ 0x03 gives 0x68, which is 'h'.
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorKey() {
        // XorStringDecoderC.key is read on each call, so the key tracks that field. With key
        // 0x366, the result would be 0.
        return 0x366 ^ XorStringDecoderC.key;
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
        // xor
        int size = marker.length();
        int size2 = key.length();
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % size2));
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashOf(Object value) {
        // A null value raises NullPointerException.
        return value.hashCode();
    }
}
