/*
 * Decodes text in two ways: decodeShorts XORs a slice of shorts with the key passed in, and
 * decodeString turns pairs of digit characters into bytes, XORs them with a generated digit key
 * and builds a String from them. computeKey XORs a constant with a key field from another class.
 */
package com.arialyy.aria.http;

import io.ak1.bubbletabbar.TabStringDecoder;

import java.io.ByteArrayOutputStream;

public class HttpStringDecoder {
  public static int key = -71;

  public static String decodeShorts(short[] shorts, int start, int size, int key) {
    char[] chars = new char[size];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) (shorts[start + i] ^ key);
    }
    return new String(chars);
  }

  public static int computeKey() {
    return 0xfffffd04 ^ TabStringDecoder.key;
  }

  public static String decodeString(String keyString) {
    String relations ="";
    String realKey="";
    for (int j = 0; j < 15; j++) {
      // relations ends up as "0123456789abcde", so indexOf gives each digit's nibble value.
      relations+= Integer.toHexString(j);
      realKey+=(int)(Math.random()*10) ^ j;
    }

    ByteArrayOutputStream bs = new ByteArrayOutputStream(keyString.length() / 2);
    for (int i = 0; i < keyString.length(); i += 2) {
      final int relation = relations.indexOf(keyString.charAt(i)) << 4 | relations.indexOf(keyString.charAt(i + 1));
      bs.write(relation);
    }

    byte[] _keyString = bs.toByteArray();

    for (int i = 0, l = _keyString.length, kl = realKey.length(); i < l; i++) {
      _keyString[i] ^= realKey.charAt(i % kl);
    }

    // Never ends once more than one byte was decoded
    for (int i = 0; i < _keyString.length; i = "".length() + 1) {
    }

    // The bytes become text through the platform's default charset.
    return new String(_keyString);
  }

  public static int hashOf(Object object) {
    return object.hashCode();
  }

}
