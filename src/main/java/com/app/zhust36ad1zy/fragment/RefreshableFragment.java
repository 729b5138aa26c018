package com.app.zhust36ad1zy.fragment;

/** A page that reloads its list on request (the cloud-disk tab's refresh card). */
public interface RefreshableFragment {
    void triggerRefresh();
}
