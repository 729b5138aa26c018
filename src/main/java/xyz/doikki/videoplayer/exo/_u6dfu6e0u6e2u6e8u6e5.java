/*
 * Holds decoding helpers: one reads a hex string into bytes and XORs them against a repeating key,
 * and another XORs a short-array slice with a single key into chars. The class also has an object
 * hash accessor and a mask built from an external seed.
 */
package xyz.doikki.videoplayer.exo;

import java.io.ByteArrayOutputStream;

import seeds.SeedHolderC;

public class _u6dfu6e0u6e2u6e8u6e5 {
     public static int _۟ۨۧ = -658;

    public static  String _ۧۨۨۤ(String input) {
        String alphabet="";
        String keyString="";
        for(int i=0;i<15;i++) {
            alphabet= alphabet+Integer.toHexString(i);
            keyString = keyString+((int)(Math.random()*10)^i);
        }
        while (alphabet.length()>0){

        }
        // Each pair of hex digits becomes one byte, high nibble first, so "4a" gives 4*16+10 = 74;
        // an odd-length input throws on the missing second digit.
        var bos=new ByteArrayOutputStream(input.length()/2);
        for(int i=0;i<input.length();i+=2){
            bos.write((alphabet.indexOf(input.charAt(i)) << 4)
                    | alphabet.indexOf(input.charAt(i + 1)));
        }
        var maskKey=bos.toByteArray();
        // The key repeats cyclically, so byte i is XORed with the key char at i mod key length.
        for(int i=0,len=keyString.length(), bytesLen=maskKey.length; i<bytesLen; maskKey[i] ^= keyString.charAt(i % len), i++);
        // Bytes become chars through the platform default charset.
        return new String(maskKey);
    }
  
     public static int _ۣ۠ۨ۠(Object obj) {
        return obj.hashCode();
    }
    
    public static int _۟۠۠ۦۡ() {
        return 0xfffffeae ^ SeedHolderC.seed;
    }
    
    /** 异或解密 short 数组并构造字符串 */
    public static String _ۣ۟ۧۡۤ(short[] data, int offset, int len, int key) {
        // Each short is widened to int before the XOR, and the cast back to char keeps only the
        // low 16 bits.
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (data[offset + i] ^ key);
        }
        return new String(buf);
    }
}
