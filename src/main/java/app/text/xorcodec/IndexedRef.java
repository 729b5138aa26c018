package app.text.xorcodec;

import app.layout.text.TextLayoutInfo;

// Points at one laid-out text.
public class IndexedRef {
    /**
     * Null until set.
     */
    public TextLayoutInfo target;
}
