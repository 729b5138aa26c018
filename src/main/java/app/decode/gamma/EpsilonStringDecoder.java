package app.decode.gamma;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.platform._u6dfu6dfu6e7u6e3u6df;

public class EpsilonStringDecoder {

    public static int seed = 375;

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

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Result depends on a static field of another class, read when this runs.
     */
    public static int seedValue() {
        return 0x294 ^ _u6dfu6dfu6e7u6e3u6df._۟ۥۤۨۤ;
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
        int count = data.length;
        int kLen = keys.length();

        // Throws for any non-empty input: index -1 is out of range.
        while (count > 0) {
            data[-1] ^= keys.charAt(-1 % kLen);
        }

        // Never ends once data holds two or more bytes.
        for (; pos < data.length; pos = "".length() + 1) {
        }

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }

}
