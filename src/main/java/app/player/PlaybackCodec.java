/*
 * Holds a static seed and string helpers. decode turns hex-digit pairs into bytes and XORs them
 * with a key string of random digits. fromShorts XORs each short with one key to make chars.
 * getKey XORs MusicKeys.seed with a constant. No method reads this class's own seed.
 */
package app.player;

import com.app.music.activity.MusicKeys;

import java.io.ByteArrayOutputStream;

public class PlaybackCodec {
    public static int seed = -564;

    public static int getKey() {
        return MusicKeys.seed ^ 939;
    }

    public static String decode(String s) {
        String s2 = "";
        String item = "";
        // hex digit table and a random key string
        for (int i2 = 0; i2 < 15; i2++) {
            s2 = s2 + Integer.toHexString(i2);
            // Appends the decimal text of a random value from 0 to 9 XORed with i2; for example, 9
            // ^ 2 = 11 adds two characters. So item has at least 15 characters and differs between
            // calls.
            item = item + (((int) (Math.random() * 10.0d)) ^ i2);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        // negative indices: throws for any non-empty input
        while (s.length() > 0) {
            byteArrayOutputStream.write((s2.indexOf(s.charAt(-2)) << 4) | s2.indexOf(s.charAt(-1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int itemLength = item.length();
        // The key wraps by i modulo itemLength, and each byte is XORed with the character's code,
        // such as 49 for '1'.
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ item.charAt(i % itemLength));
        }
        return new String(bytes);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Requires off + len to be no more than s.length; if len is 0, the result is an empty string.
     */
    public static String fromShorts(short[] s, int off, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) { buf[i] = (char) (s[off + i] ^ key); }
        return new String(buf);
    }
}
