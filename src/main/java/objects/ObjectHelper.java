package objects;

public class ObjectHelper {
    /**
     * TextDecoder.xorKey reads this on every call. It starts at 0 until assigned.
     */
    public static int code;
}
