package util;

public final class MathUtil {
    private MathUtil() {
    }

    // a / b rounded up, for positive values.
    public static int divideRoundingUp(int a, int b) {
        // With a = 7 and b = 2 this gives (7 + 2 - 1) / 2 = 4; with a = 6 it gives 3.
        return (a + b - 1) / b;
    }
}
