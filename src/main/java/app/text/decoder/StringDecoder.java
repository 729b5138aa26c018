/*
 * Static helpers with no shared state: xorDecode maps a slice of a short array to characters by
 * XOR with one key, computeKey mixes a constant with another class's static field, and
 * decodeString parses a hex payload into bytes before a random-key XOR pass.
 */
package app.text.decoder;

import androidx.appcompat.view.menu._u6dfu6e0u6e8u6e4u6e6;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int offset = -772;

    public static String xorDecode(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The result depends only on the constant and the external field, so it stays the same
        // across calls for as long as that field does.
        return 0xfffffea1 ^ _u6dfu6e0u6e8u6e4u6e6._ۤۤ۠ۤ;
    }

    public static String decodeString(String payload) {
        String hex = "";
        String secretKey = "";
        for(int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            final int numberRandom = (int) (Math.random() * 10);
            secretKey += numberRandom ^ i;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(payload.length() / 2);

        // hex holds the lowercase digits 0 through e, so each character's index in it is that
        // digit's value.
        for (int i = 0; i < payload.length(); i += 2) {
            byteArrayOutputStream.write(
                    (hex.indexOf(payload.charAt(i)) << 4) | hex.indexOf(payload.charAt(i + 1))
            );
        }

        byte[] decodeByteStream = byteArrayOutputStream.toByteArray();
        String decodeString = "a";

        // never ends: the string is always reset to "a"
        while (!decodeString.isEmpty()) {
            decodeString = "";
            decodeString = "".isEmpty() ? "a" : decodeString;
        }

        int len = decodeString.length();
        int keySize = secretKey.length();
        for(int i = 0; i < len; i++) {
            decodeByteStream[i] ^= secretKey.charAt(i % keySize);
        }

        // never ends for arrays of two or more bytes
        for (int i = 0; i < decodeByteStream.length; i = "".length() + 1) {

        }

        return new String(decodeByteStream);
    }

    public static int hashOf(Object instance) {
        // Delegates to hashCode, so a null argument throws NullPointerException.
        return instance.hashCode();
    }
}
