/*
 * Decodes text into Strings: decodeShorts XORs a run of shorts with the key it is given, while
 * decodeString turns digit pairs into bytes XORed with a generated key. computeKey XORs a constant
 * with a seed read from another class.
 */
package com.arialyy.aria.core.inf;

import java.io.ByteArrayOutputStream;

import app.decode.epsilon.EtaStringDecoder;

public class InfPairStringDecoder {
  public static int key = -197;

  public static String decodeShorts(short[] shorts, int start, int size, int key) {
    char[] chars = new char[size];
    for (int i = 0, l = chars.length; i < l; i++) {
      // Each short is XORed with key and cast to char, so the short 0x49 with key 1 gives the char
      // 0x48.
      chars[i] = (char) (shorts[start + i] ^ key);
    }
    return new String(chars);
  }

  public static int hashOf(Object object) {
    return object.hashCode();
  }

  public static int computeKey() {
    return 0x19a ^ EtaStringDecoder.seed;
  }

  public static String decodeString(String keyString) {
    String relations ="";
    String realKey="";
    for (int j = 0; j < 15; j++) {
      relations += Integer.toHexString(j);
      realKey += (int)(Math.random() * 10) ^ j;
    }

    ByteArrayOutputStream bs = new ByteArrayOutputStream(keyString.length() / 2);
    // Any non-empty input fails here on the negative indexes
    while (keyString.length() > 0) {
      final int relation = relations.indexOf(keyString.charAt(-2)) << 4 | relations.indexOf(keyString.charAt(-1));
      bs.write(relation);
    }

    byte[] _keyString = bs.toByteArray();

    for (int i = 0, l = _keyString.length, kl = realKey.length(); i < l; i++) {
      // Key characters are reused cyclically, with byte i taking realKey at i mod the key's
      // length.
      _keyString[i] ^= realKey.charAt(i % kl);
    }
    return new String(_keyString);
  }

}
