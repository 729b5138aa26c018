package player;

// A playback failure: type says where it came from, errorCode what went wrong.
public class PlayerException extends Exception {
    public final int type;
    public final int errorCode;

    public PlayerException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
