package tasks;

// A video's size.
public class Task {
    /**
     * Both fields are plain ints that stay 0 until something assigns them.
     */
    public int width;
    public int height;
}
