package errors;

// An operation of the player that did not finish in time.
public class TimeoutException extends Exception {
    /**
     * Checked exception, so callers must catch or declare it.
     */
    public TimeoutException(String message) {
        super(message);
    }
}
