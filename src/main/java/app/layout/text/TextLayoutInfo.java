package app.layout.text;

// A laid-out text and how many lines it takes.
public class TextLayoutInfo {
    /**
     * Zero until set.
     */
    public int lineCount;
}
