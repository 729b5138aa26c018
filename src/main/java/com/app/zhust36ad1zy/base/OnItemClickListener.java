package com.app.zhust36ad1zy.base;

import android.view.View;

/** A tap on a list row: the row view, its position and its item. */
public interface OnItemClickListener {
    /**
     * position is the one at bind time; item is an Object that the caller casts.
     */
    void onItemClick(View view, int position, Object item);
}
