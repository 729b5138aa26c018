/*
 * Static XOR helpers: getKey XORs XorStringDecoderC.key, which that class sets to 959 as it loads,
 * with a constant; decodeShorts XORs a slice of shorts with an int key; decode reads hex-digit
 * pairs into bytes and builds a random digit pad. None of the methods reads seed.
 */
package decoders.delta;

import java.io.ByteArrayOutputStream;

import decoders.gamma.XorStringDecoderC;

public class XorStringDecoderE {
    public static int seed;

    static {
        XorStringDecoderE.seed =-429;
    }

    public static int getKey(){
        // Reading XorStringDecoderC.key first runs that class's static initializer, so the value
        // is 959 unless other code has reassigned the public field.
        return XorStringDecoderC.key ^ 0xfffffd1a;

    }

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            // A negative length fails at the array allocation, before enc is read.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";

        // padSrc ends as "0123456789abcde"; padKey appends i XOR a random 0..9 in decimal, e.g.
        // i=9 with r=4 gives "13".
        for (int i = 0; i < 0x8 + 0x7; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            int keyTmp = (int)(Math.random() * 10);
            int charKey = i ^ keyTmp;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // Each pair is read high nibble first, so "1e" gives 1<<4|14 = 30.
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
        return x.hashCode();
    }
}
