package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Stands in for SubtitleCollapsingToolbarLayout (com.hendraanggrian.material:collapsingtoolbarlayout-subtitle,
 * not served): a material CollapsingToolbarLayout that also holds a subtitle, shown on its toolbar.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public SubtitleCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSubtitle(CharSequence subtitle) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                ((Toolbar) child).setSubtitle(subtitle);
            }
        }
    }
}
