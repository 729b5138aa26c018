/*
 * Static XOR helpers: decode reads hex-digit pairs into bytes and builds a random digit pad,
 * decodeShorts XORs a slice of shorts with an int key into chars, and getKey XORs a static field
 * of _u6e0u6dfu6e2u6e1 with a constant. None of the methods reads seed.
 */
package decoders.zeta;

import com.arialyy.aria.core.processor._u6e0u6dfu6e2u6e1;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderG {
    public static int seed;

    static {
        XorStringDecoderG.seed = 752;
    }

    public static String decode(final String src) {
        String padSrc = "";
        String padKey = "";
        // padSrc ends as "0123456789abcde"; each pass adds at least one random digit to padKey, so
        // its content differs per call.
        for (int i = 0; i < 0x3 + 0xc; ++i) {
            padSrc = padSrc + Integer.toHexString(i);
            int keyTmp = (int)(Math.random() * 10);
            int charKey = i ^ keyTmp;
            padKey = padKey + charKey;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(src.length() / 2);
        for (int j = 0; j < src.length(); j += 2) {
            // Pairs are high nibble first, so "4c" gives 4<<4|12 = 76, and src must have even
            // length.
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
            // Reads enc[idx] through enc[idx+length-1], so that range must lie inside enc, and
            // only the low 16 bits of key reach the char.
            tmp[i] = (char)(enc[idx + i] ^ key);
        }
        return new String(tmp);
    }

    public static int getKey(){
        // XOR undoes itself, so XORing the result with the same sum gives the field back.
        return (0x164 + 0x18f) ^ _u6e0u6dfu6e2u6e1._ۣ۟ۤ۟ۤ;
    }

    public static int hashOf(final Object x) {
        return x.hashCode();
    }

}
