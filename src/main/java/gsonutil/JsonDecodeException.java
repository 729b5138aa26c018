package gsonutil;

/** What json.GsonWrapper throws; caught under both names. */
public class JsonDecodeException extends json.JsonDecodeException {
    /**
     * Keeps the cause, so callers can reach the original parse error.
     */
    public JsonDecodeException(Throwable cause) {
        super(cause);
    }
}
