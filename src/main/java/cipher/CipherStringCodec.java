package cipher;

public class CipherStringCodec {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int seed;
}
