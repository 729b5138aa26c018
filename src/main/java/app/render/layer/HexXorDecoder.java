/*
 * Static text helpers with no shared state: xorDecode XORs a slice of a short array with one key
 * to get characters, computeKey mixes a constant with another class's static field, and
 * decodeString reads hex pairs into bytes and XORs them with random digits.
 */
package app.render.layer;

import com.arialyy.aria.core.queue._u6dfu6e0u6e2u6e5u6e2;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {

    public static int offset = 174;

    public static String xorDecode(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps the low 16 bits; with key 1, 0x41 becomes '@'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x10d ^ _u6dfu6e0u6e2u6e5u6e2._ۨ۟۟ۥ;
    }

    public static String decodeString(String payload) {
        String hex = "";
        String secretKey = "";
        for(int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            final int numberRandom = (int) (Math.random() * 10);
            // Each piece is a random digit from 0 to 9 XOR'ed with i, so a value from 0 to 15,
            // appended as decimal text; the key is 15 to 30 characters long and changes on every
            // call.
            secretKey += numberRandom ^ i;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(payload.length() / 2);

        for (int i = 0; i < payload.length(); i += 2) {
            byteArrayOutputStream.write(
                    (hex.indexOf(payload.charAt(i)) << 4) | hex.indexOf(payload.charAt(i + 1))
            );
        }

        byte[] decodeByteStream = byteArrayOutputStream.toByteArray();
        int len = decodeByteStream.length;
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
        return instance.hashCode();
    }
}
