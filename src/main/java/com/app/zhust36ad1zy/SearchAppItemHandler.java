package com.app.zhust36ad1zy;

// What SearchResultItemClickListener reaches its screen through.
public final class SearchAppItemHandler {
    /**
     * Set once. It leads to the screen through its holder.
     */
    public final SearchAppHolder holder;

    public SearchAppItemHandler(SearchAppHolder holder) {
        this.holder = holder;
    }
}
