/*
 * Static XOR helpers: getKey XORs KeyHolderB.key with a constant, decodeShorts turns a slice of
 * shorts into chars by XOR with an int key, and decode reads hex-digit pairs into bytes and builds
 * a random digit pad. None of the methods reads seed.
 */
package decoders.beta;

import java.io.ByteArrayOutputStream;

import keyholders.b.KeyHolderB;

public class XorStringDecoderB {
    public static int seed;

    static {
        XorStringDecoderB.seed = 198;
    }

    public static int getKey(){
        return KeyHolderB.key ^ 0xfffffd84;
    }

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            // Reads enc[idx] through enc[idx+length-1], and the cast keeps the low 16 bits, so
            // 0x41 ^ 3 gives 'B'.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static int hashOf(final Object x) {
        // A null x throws NullPointerException here.
        return x.hashCode();
    }
    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";

        // Each of the 15 passes appends at least one digit, so padKey holds at least 15
        // characters, and its content changes per call.
        for (int i = 0; i < 0x2 + 0xd; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            int keyTmp = (int)(Math.random() * 10);
            int charKey = i ^ keyTmp;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // A char not in padSrc, such as 'f' or an uppercase letter, makes indexOf return -1,
            // and -1<<4|n keeps 0xF0|n in the written byte.
            buffer.write(padSrc.indexOf(src.charAt(j)) << 4 | padSrc.indexOf(src.charAt(j + 1)));
        }
        final byte[] dec = buffer.toByteArray();
        final int len = dec.length;
        final int mod = padKey.length();
        // indexes dec[-1], so any non-empty result throws
        while (len > 0) {
            dec[-1] ^= padKey.charAt(-1 % mod);
        }

        // loops forever once dec holds two or more bytes
        for (int l = 0; l < dec.length; l = "".length() + 1) {
        }
        return new String(dec);
    }
}
