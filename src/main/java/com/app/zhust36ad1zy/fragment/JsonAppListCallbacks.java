package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.utils.ItemChosenCallback;

// JsonAppListFragment 的列表与选择回调
public final class JsonAppListCallbacks implements itemevents.ItemEventListener, itemevents.ItemChangeListener, ItemChosenCallback {
    public final JsonAppListFragment fragment;

    /**
     * Forwards list and choice events to static helpers on the given fragment.
     */
    public JsonAppListCallbacks(JsonAppListFragment f) {
        fragment = f;
    }

    @Override
    public void onItemSelected(listitem.ListItem item) {
        JsonAppListFragment.onLoadMoreRequested(fragment, item);
    }

    @Override
    public void onItemRemoved(listitem.ListItem item) {
        JsonAppListFragment.handleRefresh(fragment, item);
    }

    @Override
    public void onChosen(String value) {
        // The chosen string is passed on as a URL to open in a browser.
        JsonAppListFragment.openBrowserUrl(fragment, value);
    }
}
