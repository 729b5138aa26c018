package comparison;

import java.util.Comparator;

/**
 * Chains comparisons: each step counts only while every earlier one found the values equal;
 * build() gives the first non-zero result, or 0.
 */
public final class ComparatorFactory {
    public final int result;

    public ComparatorFactory(int result) {
        this.result = result;
    }

    // A chain whose first step gave result.
    public static ComparatorFactory by(int result) {
        return new ComparatorFactory(result);
    }

    public ComparatorFactory then(int a, int b) {
        // Once a step is non-zero, later steps return this; e.g. by(-1).then(5, 3) stays -1.
        return result != 0 ? this : new ComparatorFactory(Integer.compare(a, b));
    }

    public ComparatorFactory then(Object a, Object b, Comparator comparator) {
        // The comparator is not called once the result is already decided.
        return result != 0 ? this : new ComparatorFactory(comparator.compare(a, b));
    }

    public int build() {
        return result;
    }
}
