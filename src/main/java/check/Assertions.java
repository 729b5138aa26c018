package check;

public final class Assertions {
    private Assertions() {
    }

    // Throws IllegalStateException when the expression is false.
    public static void checkState(boolean expression) {
        // No message; the stack trace alone shows which check failed.
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
