/*
 * Decodes text two ways and derives two ints; the methods keep no shared state. Array input
 * becomes one char per short XORed with a key, and hex input becomes one byte per digit pair
 * before being XORed with a salt of random digits.
 */
package io.meltedor.rtmp_client;

import androidx.cursoradapter.widget._u6dfu6e4u6e2u6e6u6e8;

import java.io.ByteArrayOutputStream;

public class u6e5u6e5u6e0u6e6 {
  public static int _۟۟۟ۦۨ = 793;

  public static String _۟۠ۦ۟ۦ(short[] sc, int offset, int len, int key) {
        // A negative len throws NegativeArraySizeException here, and a len of zero returns an
        // empty string.
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static int _ۣ۟۠ۨ۠() {
        // 0xffffff5a is ~0xa5, so the result is ~(field ^ 0xa5).
        return 0xffffff5a ^ _u6dfu6e4u6e2u6e6u6e8._ۢ۟ۥۣ;
  }

  public static String _۟ۤۢۧۢ(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          salt = new StringBuffer().append(salt).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
          // A high digit of -1 shifts to -16, so the written byte becomes 0xF0 plus the low digit.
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

  public static int ۥۣ۟ۢ(Object obj) {
        return obj.hashCode();
  }
}
