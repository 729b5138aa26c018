package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Stands in for SubtitleCollapsingToolbarLayout (com.hendraanggrian.material:collapsingtoolbarlayout-subtitle,
 * not served): a material CollapsingToolbarLayout that also holds a subtitle, shown on its toolbar and, on the
 * expanded header, in a line under the title that hides when the header collapses.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private TextView subtitleView;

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
        if (subtitleView == null) {
            // The line sits where the expanded title sat; the title moves up by the line's height.
            subtitleView = new TextView(getContext());
            subtitleView.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Subhead);
            subtitleView.setSingleLine();
            subtitleView.setText(subtitle);
            subtitleView.measure(0, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.setMargins(getExpandedTitleMarginStart(), 0, getExpandedTitleMarginEnd(), getExpandedTitleMarginBottom());
            addView(subtitleView, lp);
            setExpandedTitleMarginBottom(getExpandedTitleMarginBottom() + subtitleView.getMeasuredHeight());
        }
        subtitleView.setText(subtitle);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (subtitleView != null) {
            subtitleView.setVisibility(shown ? INVISIBLE : VISIBLE);
        }
    }
}
