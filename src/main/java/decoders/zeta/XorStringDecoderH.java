/*
 * Static XOR helpers: decodeShorts XORs a slice of shorts with an int key into chars, getKey XORs
 * a static field of _u6e7u6e1u6e2u6e6 with a constant, and decode builds a random digit pad and
 * XORs its buffered bytes with it. None of the methods reads seed.
 */
package decoders.zeta;

import androidx.annotation._u6e7u6e1u6e2u6e6;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderH {
    public static int seed;

    static {
        XorStringDecoderH.seed = 716;
    }

    public static int getKey(){
        // XOR undoes itself, so applying 0xfffffc0d again gives the field back.
        return _u6e7u6e1u6e2u6e6.ۥۦ۠ۥ ^ 0xfffffc0d;
    }

    public static String decodeShorts(final short[] enc, final int idx, final int length, final int key) {
        final char[] tmp = new char[length];
        for (int i = 0; i < length; ++i) {
            // The cast keeps the low 16 bits, so 0x41 ^ 3 gives 'B'.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";
        // padSrc becomes "0123456789abcde"; padKey gets i XOR a random 0..9, e.g. i=7 with r=8
        // appends "15".
        for (int i = 0; i < 0x6 + 0x9; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            final int j = (int)(Math.random() * 10);
            int charKey = i ^ j;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        // charAt(-2) throws for any non-empty src
        while (src.length() > 0) {
            buffer.write(padSrc.indexOf(src.charAt(-2)) << 4 | padSrc.indexOf(src.charAt(-1)));
        }
        final byte[] dec = buffer.toByteArray();
        final int len = dec.length;
        final int mod = padKey.length();
        for (int k = 0; k < len; ++k) {
            // Byte k is XORed with pad char k % mod, a code from 48 to 57, so 58 ^ '7' gives 13.
            dec[k] ^= padKey.charAt(k % mod);
        }
        return new String(dec);
    }


    public static int hashOf(final Object x) {
        return x.hashCode();
    }

}
