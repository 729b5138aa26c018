/*
 * Decodes encoded text: decodeString converts pairs of digit characters into bytes and XORs them
 * with a generated key of digit characters, and decodeShorts XORs a slice of a short array with a
 * given key. computeKey and hashOf stand apart from both.
 */
package com.arialyy.aria.core.inf;

import com.app.movie.activity.ActivityKeys;

import java.io.ByteArrayOutputStream;

public class InfStringDecoder {
  public static int key = -358;

  public static String decodeString(String keyString) {
    String relations = "";
    String realKey = "";
    for (int j = 0; j < 15; j++) {
      relations = relations + Integer.toHexString(j);
      // Each pass appends the decimal form of a random digit XORed with j, so digit 7 with j = 2
      // adds "5".
      realKey = realKey + ((int)(Math.random() * 10) ^ j);
    }

    // Never ends: relations always holds fifteen hex digits
    while (relations.length() > 0) {
    }

    ByteArrayOutputStream bs = new ByteArrayOutputStream(keyString.length() / 2);
    for (int i = 0; i < keyString.length(); i += 2) {
      int relation =
          (relations.indexOf(keyString.charAt(i)) << 4) | relations.indexOf(keyString.charAt(i + 1));
      bs.write(relation);
    }

    byte[] _keyString = bs.toByteArray();

    for (int i = 0, l = _keyString.length, kl = realKey.length(); i < l; i++) {
      _keyString[i] ^= realKey.charAt(i % kl);
    }

    return new String(_keyString);
  }

  public static String decodeShorts(short[] shorts, int start, int size, int key) {
    char[] chars = new char[size];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) (shorts[start + i] ^ key);
    }
    return new String(chars);
  }

  public static int hashOf(Object object) {
    // A null argument throws NullPointerException.
    return object.hashCode();
  }

  public static int computeKey() {
    return 0x3c7 ^ ActivityKeys.key;
  }

}
