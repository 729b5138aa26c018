package app.text3;

import com.app.music.activity.MusicKeys;

import java.io.ByteArrayOutputStream;

public class TextCodec {
    public static int seed = -348;

    public static int getKey() {
        // XOR with the constant undoes itself; applying it again to the result restores
        // MusicKeys.seed.
        return MusicKeys.seed ^ 0xfffffc16;
    }

    public static String decode(String id) {
        int i = 0;
        String lock = "";
        String keyPlain = "";
        // hex digit table and a random key string
        for (int i2 = 0; i2 < 15; i2++) {
            lock = lock + Integer.toHexString(i2);
            int rv = (int) (Math.random() * 10.0d);
            // rv is 0 to 9 and i2 is 0 to 14, so each entry is the decimal text of a value from 0
            // to 15.
            keyPlain = keyPlain + (rv ^ i2);
        }
        ByteArrayOutputStream bytesStream = new ByteArrayOutputStream(id.length() / 2);
        for (int i3 = 0; i3 < id.length(); i3 += 2) {
            // Two characters make one byte, high nibble first: "3a" gives 58. An odd-length id
            // throws on the missing second character.
            bytesStream.write((lock.indexOf(id.charAt(i3)) << 4) | lock.indexOf(id.charAt(i3 + 1)));
        }
        byte[] dataBytes = bytesStream.toByteArray();
        String marker = "a";
        // the marker is set back to "a" on every pass, so this loop does not end
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int markerLength = marker.length();
        int keyLength = keyPlain.length();
        for (int j = 0; j < markerLength; j++) {
            // The key wraps every keyLength characters, and each byte is XORed with a digit's char
            // code.
            int key = keyPlain.charAt(j % keyLength);
            int xor = dataBytes[j];
            dataBytes[j] = (byte) (xor ^ key);
        }
        int length = dataBytes.length;
        // i stays at 1, so this only ends for arrays of at most one byte
        while (i < length) {
            i = "".length() + 1;
        }
        return new String(dataBytes);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * off + len must stay within s. Each char is the low 16 bits of s[off + i] ^ key.
     */
    public static String fromShorts(short[] s, int off, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) { buf[i] = (char) (s[off + i] ^ key); }
        return new String(buf);
    }
}
