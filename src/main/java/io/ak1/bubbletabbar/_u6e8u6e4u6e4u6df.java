/*
 * Decodes text from encoded input and derives two ints; the methods share no state. The hex
 * decoder turns each digit pair into one byte, then XORs it with a salt of random digits.
 */
package io.ak1.bubbletabbar;

import com.app.music.activity.MusicActivityConstants;

import java.io.ByteArrayOutputStream;

public class _u6e8u6e4u6e4u6df {
  public static int _ۧۥۢۦ = -942;

  public static String ۦ۟۠ۡ(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static String _ۣ۟ۧۡ۠(String encoded) {
        int i = 0;
        String hex = "";
        String salt = "";
        for (int j = 0; j < 15; j++) {
          hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
          salt = new StringBuffer().append(salt).append((int) (Math.random() * 10) ^ j).toString();
        }
        // hex is never empty here, so this loop never ends
        while (hex.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
          // The high digit shifts four places, so "3a" gives 3<<4 | 10 = 58; an odd-length input
          // throws at charAt(j + 1).
          baos.write(hex.indexOf(encoded.charAt(j)) << 4 | hex.indexOf(encoded.charAt(j + 1)));
        }
        byte[] buf = baos.toByteArray();
        int size = buf.length;
        int saltLength = salt.length();
        // i is still 0 here, so it walks every decoded byte; each is XORed with a digit char from
        // '0' to '9' and narrowed back to a byte.
        for (; i < size; i++) {
          buf[i] ^= salt.charAt(i % saltLength);
        }
        return new String(buf);
  }

  public static int _ۡۥ۟ۢ(Object obj) {
        return obj.hashCode();
  }

  public static int _ۤۡ۠۟() {
        return 0xffffff45 ^ MusicActivityConstants.activityFlag;
  }
}
