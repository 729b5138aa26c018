/*
 * Turns encoded data back into text in two ways. decodeShorts XORs a slice of a short array with
 * one int key, one char per element. decodeString reads hex digit pairs into bytes and XORs each
 * byte with a key string that the method builds itself. hashOf and keyMask are standalone helpers,
 * and keyMask mixes the constant 31 with XorKeysK.mask.
 */
package app.text;

import java.io.ByteArrayOutputStream;

import keystore.XorKeysK;

public class XorStringDecoderF {

    public static int salt = -815;

    public static int hashOf(Object item) {
        return item.hashCode();
    }

    public static int keyMask() {
        return 31 ^ XorKeysK.mask;
    }

    /**
     * Each char is buffer[start + i] XOR key, cut to 16 bits; with key 3, the element 0x41 becomes
     * 0x42. start + len must stay within the array.
     */
    public static String decodeShorts(short[] buffer, int start, int len, int key) {
        final char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (buffer[(start + i)] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        int cursor = 0;
        String hexDigits = "";
        String key = "";
        // Builds the digit table "0" to "e", so indexOf gives a digit's value, and a key of
        // fifteen decimal pieces, each i XOR a random 0..9.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10.0D);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Each pair becomes one byte, high digit first: "1a" gives (1 << 4) | 10 = 26.
            output.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = output.toByteArray();
        int j = bytes.length;
        int k = key.length();
        for (int m = 0; m < j; m++) {
            int pos = m;
            byte[] target = bytes;
            // Key chars repeat cyclically through m % k.
            target[pos] = ((byte) (target[pos] ^ key.charAt(m % k)));
        }
        // cursor sticks at 1, so this spins whenever two or more bytes were decoded
        while (cursor < bytes.length) {
            cursor = "".length() + 1;
        }
        return new String(bytes);
    }
}
