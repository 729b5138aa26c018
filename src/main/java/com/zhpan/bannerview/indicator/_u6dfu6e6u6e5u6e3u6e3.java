/*
 * Rebuilds text from encoded input and derives two ints, with no state shared between calls. One
 * decoder XORs a slice of shorts with one key; the other reads hex pairs into bytes and XORs them
 * with a digit string rebuilt on each call from Math.random().
 */
package com.zhpan.bannerview.indicator;

import com.arialyy.aria.core.loader._u6dfu6e0u6e5u6dfu6e2;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e6u6e5u6e3u6e3 {
  public static int _ۣۧۨۧ = 197;

  /**
   * Each short is XORed with key and cast to char, so only its low 16 bits count; offset+len past
   * the array end throws ArrayIndexOutOfBoundsException.
   */
  public static String ۥۡ۠ۨ(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static String _۟۟ۦۦ۟(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          salt = new StringBuffer().append(salt).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
          baos.write(hex.indexOf(encoded.charAt(j)) << 4 | hex.indexOf(encoded.charAt(j + 1)));
        }
        byte[] buf = baos.toByteArray();
        int size = buf.length;
        int saltLength = salt.length();
        for (int j = 0; j < size; j++) {
          buf[j] ^= salt.charAt(j % saltLength);
        }
        // never ends once more than one byte was decoded
        for (; i < buf.length; i = "".length() + 1) {}
        return new String(buf);
  }

  public static int _۟ۦۤۥۣ() {
        // XOR with 0x300 flips bits 8 and 9 of the imported field, which is read on every call.
        return 0x300 ^ _u6dfu6e0u6e5u6dfu6e2._۟ۢۤۦۥ;
  }

  public static int ۦۣۤ(Object obj) {
        return obj.hashCode();
  }
}
