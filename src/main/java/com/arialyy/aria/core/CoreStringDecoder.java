/*
 * Decodes text in two ways: decodeString packs pairs of digit characters into bytes and XORs them
 * with a generated digit key, and decodeShorts XORs a slice of shorts with a given key. computeKey
 * and hashOf are separate helpers that share no state with the decoders.
 */
package com.arialyy.aria.core;

import androidx.core.accessibilityservice._u6e0u6e6u6e2u6e4;

import java.io.ByteArrayOutputStream;

public class CoreStringDecoder {
  public static int key = 701;

  public static String decodeString(String keyString) {
    String relations = "";
    String realKey = "";
    for (int j = 0; j < 15; j++) {
      relations = relations + Integer.toHexString(j);
      realKey = realKey + ((int)(Math.random() * 10) ^ j);
    }

    // Never ends: relations always holds fifteen hex digits
    while (relations.length() > 0) {
    }

    ByteArrayOutputStream bs = new ByteArrayOutputStream(keyString.length() / 2);
    for (int i = 0; i < keyString.length(); i += 2) {
      // Each pair gives one byte: for "3a" the index of '3' is 3 and of 'a' is 10, so (3 << 4) |
      // 10 = 58.
      int relation =
          (relations.indexOf(keyString.charAt(i)) << 4) | relations.indexOf(keyString.charAt(i + 1));
      bs.write(relation);
    }

    byte[] _keyString = bs.toByteArray();

    for (int i = 0, l = _keyString.length, kl = realKey.length(); i < l; i++) {
      // The key repeats, so byte i uses the key character at i mod the key's length.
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
    return object.hashCode();
  }

  public static int computeKey() {
    return 0x111 ^ _u6e0u6e6u6e2u6e4._۟ۡ۟ۡ۟;
  }

}
