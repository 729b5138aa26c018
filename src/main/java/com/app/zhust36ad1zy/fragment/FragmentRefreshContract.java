package com.app.zhust36ad1zy.fragment;

/** A refreshable page that also loads itself the first time its tab is selected. */
public interface FragmentRefreshContract extends RefreshableFragment {
    void triggerRefreshOnFirstLoad();
}
