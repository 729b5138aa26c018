/*
 * Static helpers that turn encoded data into strings. decodeShorts XORs a slice of shorts with one
 * key, one char per short. decodeString reads the input as hex pairs and XORs the bytes with a
 * digit string that is built again on every call. seedValue and hashCodeOf return small derived
 * ints.
 */
package encoding;

import java.io.ByteArrayOutputStream;

import text.decode.CodecHelper;

public class HexStringDecoder {
    /**
     * Public and mutable, and StringDecoder.seedValue reads it, so a change here changes that
     * result as well.
     */
    public static int seed = -140;
    public HexStringDecoder() {
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for (int index = 0; index < length; ++index) {
            // For example, with key 3, a short of 6 becomes the char with code 5.
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }

    public static int seedValue(){
        // The result depends on CodecHelper.mask at the time of the call.
        return 0xfffffed2 ^ CodecHelper.mask;
    }

    public static String decodeString(String encoded) {
        int position = 0;
        String hexDigits = "";
        String keyDigits = "";

        // Each character's position in hexDigits is its value. Each step adds the index XORed with
        // a random number from 0 to 9, so keyDigits can differ between calls.
        for (int index = 0; index < 15; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ (int) (Math.random() * 10.0D));
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);

        for (int index = 0; index < encoded.length(); index += 2) {
            // The first character of each pair is the high nibble, so "3a" gives 3 << 4 | 10 = 58.
            // An odd-length input throws on its last pair.
            stream.write(hexDigits.indexOf(encoded.charAt(index)) << 4 | hexDigits.indexOf(encoded.charAt(index + 1)));
        }

        byte[] bytes = stream.toByteArray();
        String marker = "a";

        // Never terminates: the marker is always set back to "a".
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        int markerLength = marker.length();
        int keyLength = keyDigits.length();

        for (int index = 0; index < markerLength; ++index) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }

        for (; position < bytes.length; position = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int hashCodeOf(Object o){
        // Throws NullPointerException for a null argument.
        return o.hashCode();
    }
}
