package comparison;

import java.util.Comparator;

// Orders values by their natural order, or the reverse of it.
public final class Comparison implements Comparator {
    public final boolean reverse;

    public Comparison(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Object a, Object b) {
        // a and b must be mutually Comparable, else ClassCastException; a null a throws
        // NullPointerException.
        int c = ((Comparable) a).compareTo(b);
        return reverse ? -c : c;
    }

    @Override
    public Comparison reversed() {
        // A new instance each time; reversing twice gives the natural order again.
        return new Comparison(!reverse);
    }
}
