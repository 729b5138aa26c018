/*
 * Static helpers with no shared state: xorDecode turns a slice of a short array into text by XOR
 * with one key, resolveKey mixes a constant with another class's static field, and decodeString
 * reads hex pairs into bytes.
 */
package app.text.util;

import com.arialyy.aria.core.group._u6e8u6dfu6e3;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {

    public static int offset = 227;

    public static String xorDecode(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A slice where start plus length runs past the array throws
            // ArrayIndexOutOfBoundsException, and a negative length throws
            // NegativeArraySizeException.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int resolveKey() {
        return 0xfffffc49 ^ _u6e8u6dfu6e3._ۣ۟۠ۢ;
    }

    public static String decodeString(String payload) {
        String hex = "";
        String secretKey = "";
        for(int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            final int numberRandom = (int) (Math.random() * 10);
            secretKey += numberRandom ^ i;
        }
        // The buffer is sized at one byte per two payload characters, matching the pairs written
        // below.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(payload.length() / 2);

        for (int i = 0; i < payload.length(); i += 2) {
            byteArrayOutputStream.write(
                    (hex.indexOf(payload.charAt(i)) << 4) | hex.indexOf(payload.charAt(i + 1))
            );
        }

        byte[] decodeByteStream = byteArrayOutputStream.toByteArray();

        int len = decodeByteStream.length;
        int keySize = secretKey.length();
        // throws for any non-empty array
        while (len > 0) {
            decodeByteStream[-1] ^= secretKey.charAt(-1 % keySize);
        }

        // never ends for arrays of two or more bytes
        for (int i = 0; i < decodeByteStream.length; i = "".length() + 1) {

        }

        // The bytes are turned into text with the platform default charset.
        return new String(decodeByteStream);
    }

    public static int hashOf(Object instance) {
        return instance.hashCode();
    }
}
