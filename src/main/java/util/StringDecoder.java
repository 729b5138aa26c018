/*
 * Static helpers for turning encoded data into strings. decodeShorts XORs each short in a slice
 * with a key, decodeString hex-parses its input and XORs the bytes with a key string built on each
 * call, and seedValue derives an int from HexStringDecoder.seed.
 */
package util;

import java.io.ByteArrayOutputStream;

import encoding.HexStringDecoder;

public class StringDecoder {
    public static int seed = -191;
    public StringDecoder() {
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int index = 0; index < length; ++index) {
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }

    public static int seedValue(){
        // With HexStringDecoder.seed at its initial -140 (0xFFFFFF74), XOR with 0x1ff gives
        // 0xFFFFFE8B, which is -373.
        return 0x1ff ^ HexStringDecoder.seed;
    }
    public static String decodeString(String encoded) {
        int position = 0;
        String hexDigits = "";
        String keyDigits = "";

        for(int index = 0; index < 15; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ (int)(Math.random() * 10.0D));
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);

        for(int index = 0; index < encoded.length(); index += 2) {
            // Each pair gives one byte, high nibble first. An input of odd length throws when it
            // reaches the last pair.
            stream.write(hexDigits.indexOf(encoded.charAt(index)) << 4 | hexDigits.indexOf(encoded.charAt(index + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();

        for(int index = 0; index < byteCount; ++index) {
            // Every byte is XORed with the key character at index mod keyLength, so the key
            // repeats over inputs longer than the key.
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }

        // Spins forever once there is more than one byte.
        for(; position < bytes.length; position = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int hashCodeOf(Object o){
        // Throws NullPointerException for a null argument.
        return o.hashCode();
    }

}
