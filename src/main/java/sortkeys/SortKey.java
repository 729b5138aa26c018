package sortkeys;

// Sorts by priority, then by label.
public class SortKey {
    public int priority;
    public String label;
}
