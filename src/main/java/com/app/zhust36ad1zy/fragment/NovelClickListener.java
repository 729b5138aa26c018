/*
 * Sends a click in the reading view to NovelReadFragment's previous-page or next-page handler,
 * chosen by the mode fixed at construction, and passes along the fragment and the clicked view.
 */
package com.app.zhust36ad1zy.fragment;

import android.view.View;

/**
 * 阅读模式点击监听器
 */
public final class NovelClickListener implements View.OnClickListener {

    /**
     * mode 0 sends clicks to onPreviousClick, and any other value sends them to onNextClick.
     */
    public final NovelReadFragment fragment;
    public final int mode;

    /**
     * mode is final, so each instance always sends clicks to the same handler.
     */
    public NovelClickListener(NovelReadFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                NovelReadFragment.onPreviousClick(fragment, v);
                break;
            default:
                NovelReadFragment.onNextClick(fragment, v);
                break;
        }
    }
}
