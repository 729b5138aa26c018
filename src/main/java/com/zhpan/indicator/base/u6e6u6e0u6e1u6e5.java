/*
 * Recovers text from encoded data and derives two ints, keeping no state between calls. Text comes
 * either from XORing an array slice of shorts with one key, or from turning hex pairs into bytes
 * that are then XORed with a salt of random digits.
 */
package com.zhpan.indicator.base;

import java.io.ByteArrayOutputStream;

import jp.co.cyberagent.android.gpuimage._u6e0u6e4u6e4u6e7;

public class u6e6u6e0u6e1u6e5 {
  public static int ۦ۠ۨۤ = 981;

  public static String _۟ۥۤۢۤ(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static int _ۣۥۡۡ(Object obj) {
        return obj.hashCode();
  }

  public static String _ۤۤۦۢ(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          // The cast binds before ^, so a digit from 0 to 9 is XORed with j and appended in
          // decimal: digit 2 at j=12 gives 14, so salt ends with 15 to 30 chars.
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

  public static int _ۨ۟۠() {
        // 0x16b flips bits 0, 1, 3, 5, 6 and 8 of the imported field.
        return 0x16b ^ _u6e0u6e4u6e4u6e7._ۤۤۥۢ;
  }
}
