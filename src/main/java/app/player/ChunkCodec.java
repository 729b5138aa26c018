/*
 * Holds a static seed and three helpers that build strings. decode reads pairs of hex digits into
 * bytes and XORs them with a key string made of random digits. fromShorts XORs each short with one
 * key to make chars. getKey combines the seed of ChunkKeys with a constant. None of the methods
 * read this class's own seed.
 */
package app.player;

import java.io.ByteArrayOutputStream;

import app.chunks.ChunkKeys;

public class ChunkCodec {
    public static int seed = 950;

    /**
     * Reads ChunkKeys.seed rather than this class's seed, so the result changes whenever that
     * field does.
     */
    public static int getKey() {
        return ChunkKeys.seed ^ 667;
    }

    public static String decode(String id) {
        String lock = "";
        String keyPlain = "";
        // hex digit table and a random key string
        for (int i = 0; i < 15; i++) {
            lock = lock + Integer.toHexString(i);
            int rv = (int) (Math.random() * 10.0d);
            // Each step appends the decimal text of a random value from 0 to 9 XORed with i; for
            // example, 7 ^ 12 = 11 adds two characters. So keyPlain has at least 15 characters and
            // differs between calls.
            keyPlain = keyPlain + (rv ^ i);
        }
        // Two hex digits make one byte, so the capacity is half the input length.
        ByteArrayOutputStream bytesStream = new ByteArrayOutputStream(id.length() / 2);
        // negative indices: throws for any non-empty input
        while (id.length() > 0) {
            bytesStream.write((lock.indexOf(id.charAt(-2)) << 4) | lock.indexOf(id.charAt(-1)));
        }
        byte[] dataBytes = bytesStream.toByteArray();
        int length = dataBytes.length;
        int keyLength = keyPlain.length();
        // The key wraps by j modulo keyLength, so with a 15-character key, byte 15 reuses
        // character 0.
        for (int j = 0; j < length; j++) {
            int key = keyPlain.charAt(j % keyLength);
            int xor = dataBytes[j];
            dataBytes[j] = (byte) (xor ^ key);
        }
        return new String(dataBytes);
    }

    /**
     * Delegates to obj.hashCode(), so a null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * XORs len shorts starting at off with key and keeps the low 16 bits of each as a char; for
     * example, 0x41 ^ 0x01 gives '@'. The range from off to off + len must lie inside s.
     */
    public static String fromShorts(short[] s, int off, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) { buf[i] = (char) (s[off + i] ^ key); }
        return new String(buf);
    }
}
