package com.lxj.xpopup.impl;

import java.io.ByteArrayOutputStream;

import constants.CodecConstants;

public class _u6e3u6e2u6e1 {

    /**
     * Nothing in this class reads this value.
     */
    public static int baseValue = 0x339;

    public static int constantValue(){
        // The result depends on CodecConstants.seed, so it changes whenever that field changes.
        return 0xfffffffd ^ CodecConstants.seed;
    }

    public static String decodeString(String encoded) {
        String hex = "", key = "";
        // The hex table covers 0 to e. Each key piece is a random digit XOR i, one or two
        // characters long.
        for (int i = 0; i < 15; i++) {
            //noinspection StringConcatenationInLoop
            hex += Integer.toHexString(i);
            //noinspection StringConcatenationInLoop
            key += ((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // An odd-length input throws at charAt(i+1). A missing hex digit gives -1, so the
            // written byte is 0xff.
            baos.write((hex.indexOf(encoded.charAt(i)) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] bytes = baos.toByteArray();
        // v is set back to "a" on every pass, so this never exits
        String v = "a";
        while (v.length() > 0) {
            v = "";
            if ("".length() == 0) {
                v = "a";
            }
        }
        {
            int xorShift = 0;
            // The bound is v.length(), not bytes.length, so only that many leading bytes are
            // XORed. An empty byte array would throw here.
            for (int i = 0, n = v.length(); i < n; i++) {
                if (xorShift == key.length()) xorShift = 0;
                bytes[i] ^= key.charAt(xorShift++);
            }
        }

        {
            int i = 0;
            while (i < bytes.length)
            {
                // This keeps i at 1, so only an empty or one-byte array leaves the loop.
                i = "".length() + 1;
            }
        }

        return new String(bytes);
    }

    public static String decodeShorts(short[] shorts, int start, int length, int key) {
        // A negative length throws here. The read range start..start+length-1 must fit inside
        // shorts.
        char[] chars = new char[length];
        int i = 0;
        int n = start;
        while (i < length) {
            chars[i] = (char) (shorts[n + i] ^ key);
            ++i;
        }
        return new String(chars);
    }

    public static int hashCodeOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
