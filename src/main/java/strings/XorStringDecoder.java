/*
 * Static helpers with the same shapes as HexStringDecoder. decodeShorts XORs each short in a slice
 * with a key, and decodeString hex-parses its input and XORs the bytes with a key string built on
 * each call.
 */
package strings;

import androidx.media.session._u6e8u6e0u6e0u6e7;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int seed = -502;

    /**
     * Reads data[offset] through data[offset + length - 1], so the range must fit in the array.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int index = 0; index < length; ++index) {
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }

    public static String decodeString(String encoded) {
        int position = 0;
        String hexDigits = "";
        String keyDigits = "";

        for(int index = 0; index < 15; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            // The index XORed with a random number from 0 to 9 is appended as decimal text, so the
            // key length and content can change between calls.
            keyDigits = keyDigits + (index ^ (int)(Math.random() * 10.0D));
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);

        // Negative indexes throw for any non-empty input.
        while (encoded.length() > 0) {
            stream.write(hexDigits.indexOf(encoded.charAt(-2)) << 4 | hexDigits.indexOf(encoded.charAt(-1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();

        for(; position < byteCount; ++position) {
            // Each byte is XORed with the code of a decimal digit character, taken in turn by
            // position mod the key length.
            bytes[position] ^= keyDigits.charAt(position % keyLength);
        }

        return new String(bytes);
    }

    public static int seedValue(){
        // The result depends on an external static field read at the time of the call.
        return 0x286 ^ _u6e8u6e0u6e0u6e7._۟۟۟ۤۡ;
    }
    public static int hashCodeOf(Object o){
        return o.hashCode();
    }
}
