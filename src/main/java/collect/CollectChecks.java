package collect;

public final class CollectChecks {
    private CollectChecks() {
    }

    // Throws IllegalArgumentException when value is negative.
    public static int checkNonNegative(int value, String name) {
        // Zero passes; name is used only in the message.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
