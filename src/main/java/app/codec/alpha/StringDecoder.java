/*
 * Static helpers: xorChars rebuilds text from shorts under one XOR key, decode maps hex digit
 * pairs to bytes after building a random key, and code and hash return ints derived from other
 * values.
 */
package app.codec.alpha;

import androidx.constraintlayout.core.motion.utils.MotionKeys;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int seed = -611;

    /**
     * Each short XOR key becomes one char, e.g. 0x48 ^ 0x01 is 0x49; offset + length must fit
     * inside shorts or the read throws.
     */
    public static String xorChars(short shorts[], int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; ++i) {
            buf[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static String decode(String encoded) {
        // digit alphabet and random key
        String s = "";
        String n = "";
        int idx = 0;
        while (idx < 15) {
            s += Integer.toHexString(idx);
            // Each key entry is idx XOR a random 0..9 written in decimal, so 12 ^ 1 adds "13" and
            // 5 ^ 3 adds "6"; the key differs from call to call.
            n += (idx ^ ((int) (Math.random() * 10)));
            ++idx;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);

        // Two chars make one byte, so encoded needs an even length or charAt(i + 1) throws.
        for (int i = 0; i < encoded.length(); i += 2) {
            int hi = s.indexOf(encoded.charAt(i));
            int lo = s.indexOf(encoded.charAt(i + 1));

            // The high digit fills the upper nibble: "3a" gives 3 << 4 | 10 = 58.
            bos.write((hi << 4) | lo);

        }

        byte[] bytes = bos.toByteArray();

        int len = bytes.length;
        final int keyLen = n.length();
        while (len > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ n.charAt(-1 % keyLen));
        }

        int idx1 = 0;
        while (idx1 < bytes.length) {
            idx1 = "".length() + 1;
        }

        return new String(bytes);
    }
    public static int code() {
        return 549 ^ MotionKeys.KEY;
    }

    /**
     * Delegates to obj.hashCode(), so a null obj throws NullPointerException.
     */
    public static int hash(Object obj) {
        return obj.hashCode();
    }

}
