package app.decode.epsilon;

import java.io.ByteArrayOutputStream;

import loader.LoaderConstants;

public class EtaStringDecoder {

    public static int seed = 204;

    /**
     * Returns len chars taken from arr starting at offset, each XORed with shiftKey; for example
     * 0x41 ^ 0x03 gives 0x42. Throws if offset + len passes the array end.
     */
    public static String xorChars(short[] arr, int offset, int len, int shiftKey) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[offset + i] ^ shiftKey);
        }
        return new String(out);
    }

    // Hex-decodes the input and XORs it with a randomly generated digit key.
    public static String decode(String encoded) {
        int pos = 0;
        String table = "";
        String keys = "";

        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            // Each key entry is a random digit XORed with i, giving 0 to 15, so keys holds 15 to
            // 21 chars and changes on every call.
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);

        // Consumes two chars per byte; an odd-length input throws on charAt(i + 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            bos.write((table.indexOf(encoded.charAt(i)) << 4) | table.indexOf(encoded.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();

        // Never ends: the flag is refilled on every pass.
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }

        // count takes the flag's length, not the data length.
        int count = flag.length();
        int kLen = keys.length();
        for (int i = 0; i < count; i++) {
            data[i] ^= keys.charAt(i % kLen);
        }

        // Never ends once data holds two or more bytes.
        for (; pos < data.length; pos = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * Result depends on LoaderConstants.seed, read when this runs.
     */
    public static int seedValue() {
        return 0x2da ^ LoaderConstants.seed;
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

}
