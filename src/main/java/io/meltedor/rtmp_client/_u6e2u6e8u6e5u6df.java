/*
 * Decodes text and derives two ints without shared state. One decoder XORs each short of a slice
 * with a single key; the other parses hex pairs into bytes and XORs byte j with salt character j
 * mod the salt length.
 */
package io.meltedor.rtmp_client;

import com.download.library._u6e1u6e1u6e7u6e0;

import java.io.ByteArrayOutputStream;

public class _u6e2u6e8u6e5u6df {
  public static int ۦۦۦ = 56;

  public static String _ۣۢۨۥ(short[] sc, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
          buf[i] = (char) (sc[offset + i] ^ key);
        }
        return new String(buf);
  }

  public static String _ۣۣ۟۠۟(String encoded) {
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
          // The salt repeats when it is shorter than buf: with 20 salt chars, byte 23 uses salt
          // char 3.
          buf[j] ^= salt.charAt(j % saltLength);
        }
        // never ends once more than one byte was decoded
        for (; i < buf.length; i = "".length() + 1) {}
        return new String(buf);
  }

  public static int _۟ۢ۠۠ۡ(Object obj) {
        // A null obj throws NullPointerException.
        return obj.hashCode();
  }

  public static int _۟ۥ۠ۨ() {
        // 0xfffffd56 is ~0x2a9, so the result equals ~(field ^ 0x2a9).
        return 0xfffffd56 ^ _u6e1u6e1u6e7u6e0._ۣۣ۟ۨۦ;
  }
}
