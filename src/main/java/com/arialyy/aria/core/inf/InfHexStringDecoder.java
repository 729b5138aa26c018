/*
 * Decodes text in two ways that share no state: decodeString turns each pair of digit characters
 * into one byte and XORs the bytes with a generated key, and decodeShorts XORs a run of shorts
 * with a caller-given key to get characters. computeKey XORs a constant with a field read from
 * another class.
 */
package com.arialyy.aria.core.inf;

import java.io.ByteArrayOutputStream;

import xorkeys.XorKeysI;

public class InfHexStringDecoder {
  public static int key = -360;

  public static String decodeString(String keyString) {
    String relations = "";
    String realKey = "";
    for (int j = 0; j < 15; j++) {
      relations = relations + Integer.toHexString(j);
      realKey = realKey + ((int)(Math.random() * 10) ^ j);
    }

    ByteArrayOutputStream bs = new ByteArrayOutputStream(keyString.length() / 2);
    for (int i = 0; i < keyString.length(); i += 2) {
      // The first character of each pair gives the high four bits and the second the low four, so
      // "2b" becomes (2 << 4) | 11 = 43.
      int relation =
          (relations.indexOf(keyString.charAt(i)) << 4) | relations.indexOf(keyString.charAt(i + 1));
      bs.write(relation);
    }

    byte[] _keyString = bs.toByteArray();

    // Never ends: testKey is refilled on every pass
    String testKey = "a";
    while (testKey.length() > 0) {
      testKey = "";
      if ("".length() == 0) {
        testKey = "a";
      }
    }

    for (int i = 0, l = testKey.length(), kl = realKey.length(); i < l; i++) {
      _keyString[i] ^= realKey.charAt(i % kl);
    }

    // Never ends once more than one byte was decoded
    for (int i = 0; i < _keyString.length; i = "".length() + 1) {
    }

    return new String(_keyString);
  }

  public static String decodeShorts(short[] shorts, int start, int size, int key) {
    char[] chars = new char[size];
    for (int i = 0; i < chars.length; i++) {
      // Only size characters are read, from shorts[start] through shorts[start + size - 1].
      chars[i] = (char) (shorts[start + i] ^ key);
    }
    return new String(chars);
  }

  public static int hashOf(Object object) {
    return object.hashCode();
  }

  public static int computeKey() {
    return 0xfffffda6 ^ XorKeysI.key;
  }

}
