package json;

/** The shared GsonWrapper. */
public final class GsonUtils {
    /**
     * Created once when the class loads; every caller gets this same instance.
     */
    private static final GsonWrapper INSTANCE = new GsonWrapper();

    private GsonUtils() {
    }

    public static GsonWrapper getInstance() {
        return INSTANCE;
    }
}
