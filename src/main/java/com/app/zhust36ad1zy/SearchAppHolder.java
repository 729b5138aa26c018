package com.app.zhust36ad1zy;

// The folder search screen a result row belongs to.
public final class SearchAppHolder {
    /**
     * Only the constructor sets it, always to a SearchAppActivity, which readers cast back.
     */
    public final Object activity;

    public SearchAppHolder(SearchAppActivity activity) {
        this.activity = activity;
    }
}
