package app.text.codec3;

import android.util.LongSparseArray;

// An animation's layers, looked up by layer id.
public class Composition {
    /**
     * Raw LongSparseArray: keys are layer ids, values are untyped.
     */
    public final LongSparseArray layersById = new LongSparseArray();
}
