package app.decode.alpha;

import com.arialyy.aria.core.processor._u6e0u6dfu6e2u6e1;

import java.io.ByteArrayOutputStream;

public class AlphaStringDecoder {

    public static int seed = -383;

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
     * Result depends on a static field of another class, so it is fixed only once that class has
     * been initialised.
     */
    public static int seedValue() {
        return 0xfffffdd6 ^ _u6e0u6dfu6e2u6e1._ۣ۟ۤ۟ۤ;
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    // Hex-decodes the input and XORs it with a randomly generated digit key.
    public static String decode(String encoded) {
        String table = "";
        String keys = "";

        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            // Each key entry is a random digit XORed with i, giving 0 to 15, so keys holds 15 to
            // 21 chars and changes on every call.
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }

        // Never ends: the table is never emptied.
        while (table.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);

        // Consumes two chars per byte; an odd-length input throws on charAt(i + 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            bos.write((table.indexOf(encoded.charAt(i)) << 4) | table.indexOf(encoded.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        int kLen = keys.length();

        for (int i = 0; i < data.length; i++) {
            data[i] ^= keys.charAt(i % kLen);
        }

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }

}
