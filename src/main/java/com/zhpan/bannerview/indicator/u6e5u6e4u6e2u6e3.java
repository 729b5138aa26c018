/*
 * Decodes text two ways and derives two ints, with no shared state. One way maps each short in an
 * array slice to a char through a fixed XOR key; the other parses a hex string into bytes and XORs
 * them with a digit string built from Math.random().
 */
package com.zhpan.bannerview.indicator;

import com.airbnb.lottie._u6dfu6e7u6e2u6e1u6df;

import java.io.ByteArrayOutputStream;

public class u6e5u6e4u6e2u6e3 {
  public static int _ۡۢۥۧ = 738;

  public static String _ۨۤ۠۟(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static int _۟ۢۥۣۢ(Object obj) {
        // A null obj throws NullPointerException, since hashCode is called on it directly.
        return obj.hashCode();
  }

  public static int _ۤۧۤ() {
        return 0x160 ^ _u6dfu6e7u6e2u6e1u6df._ۡۧۥۡ;
  }

  public static String _ۧۨ۠ۡ(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        // hex ends as "0123456789abcde" because j stops at 14, so indexOf gives each digit its
        // value; any character outside it, 'f' and uppercase letters included, gives -1.
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          salt = new StringBuffer().append(salt).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
          baos.write(hex.indexOf(encoded.charAt(j)) << 4 | hex.indexOf(encoded.charAt(j + 1)));
        }
        byte[] buf = baos.toByteArray();
        // this loop never terminates
        String marker = "a";
        while (marker.length() > 0) {
          marker = "";
          if ("".length() == 0) {
            marker = "a";
          }
        }
        int size = marker.length();
        int saltLength = salt.length();
        for (int j = 0; j < size; j++) {
          buf[j] ^= salt.charAt(j % saltLength);
        }
        for (; i < buf.length; i = "".length() + 1) {}
        return new String(buf);
  }
}
