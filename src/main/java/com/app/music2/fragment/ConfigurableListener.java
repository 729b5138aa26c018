package com.app.music2.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/** The playlist grid's span lookup: the header row (position 0) spans all three columns. */
public final class ConfigurableListener extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        // 3 matches the grid's column count; position 0 must be the header.
        return position == 0 ? 3 : 1;
    }
}
