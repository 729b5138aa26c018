/*
 * Static XOR helpers: getKey XORs KeyHolderC.key with a constant, decodeShorts XORs a slice of
 * shorts with an int key, and decode reads hex-digit pairs into bytes and builds a random digit
 * pad. The public key field set at class load is read by XorStringDecoderE.getKey.
 */
package decoders.gamma;

import java.io.ByteArrayOutputStream;

import keyholders.c.KeyHolderC;

public class XorStringDecoderC {
    /**
     * Set to 959 when the class loads; XorStringDecoderE.getKey XORs it with its own constant.
     */
    public static int key;

    static {
        XorStringDecoderC.key = 959;
    }

    public static int getKey(){
        return KeyHolderC.key ^ (0x1c5 + 0x52);
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";
        for (int i = 0; i < 0xb + 0x4; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            // Math.random() * 0xa truncates to 0..9, so with i up to 14 each XOR is at most 15,
            // and padKey grows by one or two digits per pass.
            final int charKey = i ^ (int)(Math.random() * 0xa);
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // Pairs are high nibble first, so "2b" gives 2<<4|11 = 43.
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

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            // Reads enc[idx] through enc[idx+length-1], so 0x41 ^ 3 gives 'B', and length 0
            // returns an empty string.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static int hashOf(final Object x) {
        return x.hashCode();
    }
}
