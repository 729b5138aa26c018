/*
 * Static text helpers that share no state. decodeShorts turns a slice of a short array into a
 * string by XOR-ing each element with one key. decodeHexXor reads its input as pairs of hex
 * digits, one byte per pair. offsetKey XORs a fixed constant with a static field of another class,
 * and hashOf forwards to hashCode.
 */
package app.player.bundle;

import androidx.core.location._u6dfu6e2u6e6u6e7u6e7;

import java.io.ByteArrayOutputStream;

public class BundleHexCodec {

    public static int offset = 257;

    public static int offsetKey() {
        return 0x3a4 ^ _u6dfu6e2u6e6u6e7u6e7._۟ۧۧۡۤ;
    }

    /**
     * Reads len elements from arr[offset] onward, XORs each with key and keeps the low 16 bits as
     * a char; for example, element 0x0048 with key 0x0001 gives 0x0049. If offset + len runs past
     * the array, it throws ArrayIndexOutOfBoundsException. A len of 0 gives an empty string and a
     * negative len throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] res = new char[len];
        for (int i = 0; i < len; i++) res[i] = (char)((int)arr[offset + i] ^ key);
        return new String(res);
    }

    public static String decodeHexXor(String encoded) {
        String hexChars = "";
        String xorKey = "";
        // hexChars becomes the fifteen lowercase digits 0 through e, so indexOf returns -1 for
        // 'f', for uppercase digits and for any other character.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            xorKey += (int)(Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);

        // Each pair becomes one byte: the first digit's index shifted left four bits, OR-ed with
        // the second's, so "3a" gives 3<<4|10 = 58. An odd-length input throws
        // StringIndexOutOfBoundsException at charAt(i+1).
        for (int i = 0; i < encoded.length(); i += 2) {
            int byteValue = hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i+1));
            bos.write(byteValue);
        }
        byte[] bytes = bos.toByteArray();

        // never ends
        String hLoop = "a";
        while (hLoop.length() > 0) {
            hLoop = "";
            if ("".length() == 0) {
                hLoop = "a";
            }
        }

        int len = hLoop.length();
        int keyLen = xorKey.length();
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte)(bytes[i] ^ xorKey.charAt(i % keyLen));
        }

        // never ends once the index reaches 1 below the length
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        // Converts the bytes with the platform default charset.
        return new String(bytes);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }
}
