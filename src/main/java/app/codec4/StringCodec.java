package app.codec4;

import java.io.ByteArrayOutputStream;

import app.keys.KeyTable;

public class StringCodec {
    public static int seed = -999;

    /**
     * XOR with the constant undoes itself, so XORing the result with it again gives back
     * KeyTable.seed.
     */
    public static int getKey() {
        return KeyTable.seed ^ 0xfffffdde;
    }

    public static String decode(String value) {
        String varKey = "";
        String varHex = "";
        // hex digit table and a random key string
        for (int i2 = 0; i2 < 15; i2++) {
            varKey = varKey + Integer.toHexString(i2);
            int iRandomValue = (int) (Math.random() * 10.0d);
            varHex = varHex + (iRandomValue ^ i2);
        }
        // Every two input characters become one byte, so the buffer starts at half the input
        // length.
        ByteArrayOutputStream bytesStream = new ByteArrayOutputStream(value.length() / 2);
        for (int i3 = 0; i3 < value.length(); i3 += 2) {
            // High nibble first: "3a" gives 3 << 4 | 10 = 58. An odd-length input throws at the
            // unpaired last character.
            bytesStream.write((varKey.indexOf(value.charAt(i3)) << 4) | varKey.indexOf(value.charAt(i3 + 1)));
        }
        byte[] arr = bytesStream.toByteArray();
        String varByKey = "a";
        // the marker is set back to "a" on every pass, so this loop does not end
        while (varByKey.length() > 0) {
            varByKey = "";
            varByKey = "a";
        }
        int markerLength = varByKey.length();
        int keyLength = varHex.length();
        for (int i4 = 0; i4 < markerLength; i4++) {
            int kc;
            kc = varHex.charAt(i4 % keyLength);
            arr[i4] = (byte) (arr[i4] ^ kc);
        }
        int index = 0;
        // index stays at 1, so this only ends for arrays of at most one byte
        while (index < arr.length) {
            index = "".length() + 1;
        }
        // Bytes become text through the platform default charset.
        return new String(arr);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Each short is XORed with key and cut to 16 bits. off + len must stay within s, and len 0
     * gives an empty string.
     */
    public static String fromShorts(short[] s, int off, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) { buf[i] = (char) (s[off + i] ^ key); }
        return new String(buf);
    }
}
