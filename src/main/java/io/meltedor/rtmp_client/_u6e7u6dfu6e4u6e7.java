/*
 * Recovers text from encoded input and derives two ints, with no state kept between calls. A hex
 * string is decoded to bytes and XORed with random salt digits; a short array slice is XORed with
 * one key, giving one char per element.
 */
package io.meltedor.rtmp_client;

import java.io.ByteArrayOutputStream;

import feed.FeedConstants;

public class _u6e7u6dfu6e4u6e7 {
  public static int _ۣۤۦۧ = -701;

  public static String _۠ۧ۠ۥ(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static String _۟۠ۦۢۧ(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          salt = new StringBuffer().append(salt).append((int) (Math.random() * 10) ^ j).toString();
        }
        // hex is never empty here, so this loop never ends
        while (hex.length() > 0) {}
        // A capacity of half the input length matches the one byte written per digit pair.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
          baos.write(hex.indexOf(encoded.charAt(j)) << 4 | hex.indexOf(encoded.charAt(j + 1)));
        }
        byte[] buf = baos.toByteArray();
        int size = buf.length;
        int saltLength = salt.length();
        for (; i < size; i++) {
          buf[i] ^= salt.charAt(i % saltLength);
        }
        // The bytes are turned into text with the platform default charset.
        return new String(buf);
  }

  public static int _ۣ۟ۢۦ() {
        // 0xfffffccb is ~0x334, so this returns ~(FeedConstants.feedFlag ^ 0x334).
        return 0xfffffccb ^ FeedConstants.feedFlag;
  }

  public static int _ۣۣ۟ۤ(Object obj) {
        return obj.hashCode();
  }
}
