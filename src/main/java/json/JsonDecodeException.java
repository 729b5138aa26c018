package json;

/** JSON text that GsonWrapper could not read. */
public class JsonDecodeException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the Gson error stays as the cause.
     */
    public JsonDecodeException(Throwable cause) {
        super(cause);
    }
}
