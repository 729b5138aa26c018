/*
 * Static XOR helpers: getKey XORs KeyHolderF.key with a constant, decodeShorts turns a slice of
 * shorts into chars by XOR with an int key, and decode reads hex-digit pairs into bytes and builds
 * a digit pad from random values. None of the methods reads seed.
 */
package decoders.gamma;

import java.io.ByteArrayOutputStream;

import app.text.KeyHolderF;

public class XorStringDecoderD {
    public static int seed;

    static {
        XorStringDecoderD.seed =-179;
    }

    public static int getKey(){
        // XOR undoes itself, so XORing the result with 0xfffffc5b again gives KeyHolderF.key.
        return KeyHolderF.key ^ 0xfffffc5b;
    }

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            // The cast keeps the low 16 bits of each XOR, so 0x61 ^ 2 gives 'c'.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";

        // Loops 15 times: padSrc becomes "0123456789abcde", and padKey gets i XOR a random 0..9 in
        // decimal, e.g. i=5 with r=3 appends "6".
        for (int i = 0; i < 0x5 + 0xa; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            int keyTmp = (int)(Math.random() * 10);
            int charKey = i ^ keyTmp;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // A char not in padSrc, such as 'f', gives indexOf -1; an odd-length src fails at
            // charAt(j+1) on its last char.
            buffer.write(padSrc.indexOf(src.charAt(j)) << 4 | padSrc.indexOf(src.charAt(j + 1)));
        }
        final byte[] dec = buffer.toByteArray();
        String xx = "a";
        // never exits: xx is always reset to "a"
        while (xx.length() > 0) {
            xx = "";
            if (xx.length() == 0) {
                xx = "a";
            }
        }
        final int len = xx.length();
        final int mod = padKey.length();
        for (int k = 0; k < len; ++k) {
            dec[k] ^= padKey.charAt(k % mod);
        }

        // loops forever once dec holds two or more bytes
        for (int l = 0; l < dec.length; l = "".length() + 1) {
        }
        return new String(dec);
    }

    public static int hashOf(final Object x) {
        // A null x throws NullPointerException here.
        return x.hashCode();
    }
}
