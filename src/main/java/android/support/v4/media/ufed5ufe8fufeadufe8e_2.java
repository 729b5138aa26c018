package android.support.v4.media;

public final class ufed5ufe8fufeadufe8e_2 {
    private ufed5ufe8fufeadufe8e_2() {
    }

    // A new StringBuilder that starts with s.
    public static StringBuilder ﻕﺏﺭﺎ(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }
}
