/*
 * Static helpers: decode turns lowercase hex digit pairs into bytes and builds a random digit key,
 * xorChars XORs a short array into chars, and code and hash return derived ints.
 */
package app.codec.beta;

import com.marquee.dingrui.marqueeviewlib.ViewKeys;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {

    public static int SEED = -958;

     /**
      * Output length equals length; each char is codes[offset + i] ^ key cut to 16 bits.
      */
     public static String xorChars(short[] codes, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; ++i) {
            buf[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(buf);
    }


    public static String decode(String hex) {
        // digit alphabet and random key
        String hexChars = "";
        String keyHex = "";
        int idx = 0;
        while (idx < 15) {
            hexChars += Integer.toHexString(idx);
            // Key chars are the decimal digits of idx ^ random(0..9); values 10 and up add two
            // chars, so keyLen is at least 15.
            keyHex += (idx ^ ((int) (Math.random() * 10)));
            ++idx;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);

        // Consumes hex two chars at a time; an odd length makes charAt(i + 1) throw.
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = hexChars.indexOf(hex.charAt(i));
            int lo = hexChars.indexOf(hex.charAt(i + 1));

            bos.write((hi << 4) | lo);

        }

        byte[] bytes = bos.toByteArray();

        int len = bytes.length;
        int keyLen = keyHex.length();
        while (len > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ keyHex.charAt(-1 % keyLen));
        }

        int idx1 = 0;
        while (idx1 < bytes.length) {
            idx1 = "".length() + 1;
        }

        return new String(bytes);
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    /**
     * The result follows ViewKeys.KEY, XORed with a fixed mask.
     */
    public static int code() {
        return ViewKeys.KEY ^ 0xfffffeae;
    }
}
