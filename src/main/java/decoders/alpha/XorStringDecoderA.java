/*
 * Static helpers that rebuild strings by XOR: decode turns hex-digit pairs into bytes and XORs
 * them with a digit pad made anew per call, and decodeShorts XORs a slice of shorts with an int
 * key. No method reads seed, so call order does not matter.
 */
package decoders.alpha;

import com.google.android.exoplayer2.source.hls._u6dfu6e0u6e7u6e3u6e7;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderA {
    public static int seed;

    static {
        XorStringDecoderA.seed = -794;
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";

        // Runs 15 times: padSrc becomes "0123456789abcde", and padKey gets the decimal digits of i
        // XOR a random 0..9, so i=12 with r=3 appends "15".
        for (int i = 0; i < 0x3 + 0xc; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            int keyTmp = (int)(Math.random() * 10);
            int charKey = i ^ keyTmp;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // Each pair is read high nibble first, so "3a" gives 3<<4|10 = 58, and src must have
            // even length because charAt(j+1) is read for every j.
            buffer.write(padSrc.indexOf(src.charAt(j)) << 4 | padSrc.indexOf(src.charAt(j + 1)));
        }
        final byte[] dec = buffer.toByteArray();
        final int len = dec.length;
        final int mod = padKey.length();
        for (int k = 0; k < len; ++k) {
            // The pad holds digit chars, so each byte is XORed with a code from 48 to 57; for
            // example, 58 ^ '7' (55) gives 13.
            dec[k] ^= padKey.charAt(k % mod);
        }

        // loops forever once dec holds two or more bytes
        for (int l = 0; l < dec.length; l = "".length() + 1) {
        }
        return new String(dec);
    }

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static int hashOf(final Object x) {
        return x.hashCode();
    }

    public static int getKey() {
        // XOR undoes itself, so XORing the result with the same constant gives back the field's
        // value.
        return _u6dfu6e0u6e7u6e3u6e7._۟ۦۤۨۧ ^ (0x1f2 + 0x1a6);
    }
}
