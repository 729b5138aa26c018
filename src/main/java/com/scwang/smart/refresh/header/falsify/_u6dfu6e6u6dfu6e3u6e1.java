package com.scwang.smart.refresh.header.falsify;

import com.arialyy.aria.core.queue.pool._u6e4u6e2u6e1u6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e6u6dfu6e3u6e1 {

    /**
     * Nothing in this class reads this value.
     */
    public static int baseValue = 0x3da;

    public static int poolValue(){
        // The result follows _u6e4u6e2u6e1u6e3.value, so it changes whenever that field changes.
        return 0xffffffe7 ^ _u6e4u6e2u6e1u6e3.value;
    }

    public static String decodeString(String encoded) {
        String hex = "", key = "";
        // toHexString gives 0 to e here, so an 'f' in input maps to -1. Key pieces are random
        // digits XOR i.
        for (int i = 0; i < 15; i++) {
            //noinspection StringConcatenationInLoop
            hex += Integer.toHexString(i);
            //noinspection StringConcatenationInLoop
            key += ((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // An odd-length input throws at charAt(i+1). An unknown character produces the byte
            // 0xff.
            baos.write((hex.indexOf(encoded.charAt(i)) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] bytes = baos.toByteArray();
        int xorShift = 0;
        for (int i = 0, n = bytes.length; i < n; i++) {
            // The key index restarts at 0, so the key repeats over longer inputs.
            if (xorShift == key.length()) xorShift = 0;
            bytes[i] ^= key.charAt(xorShift++);
        }
        // never exits once there are two or more bytes
        {
            int i = 0;
            while (i < bytes.length)
            {
                // i is always reset to 1, so the loop ends only when bytes has at most one
                // element.
                i = "".length() + 1;
            }
        }
        return new String(bytes);
    }

    public static String decodeShorts(short[] shorts, int start, int length, int key) {
        char[] chars = new char[length];
        int i = 0;
        int n = start;
        while (i < length) {
            // Reads start+i. The caller must keep start+length within shorts.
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
