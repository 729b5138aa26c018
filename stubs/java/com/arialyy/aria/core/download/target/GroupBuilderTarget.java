// Stand-in for Aria's group builder (com.arialyy.aria.core.download.target.GroupBuilderTarget,
// me.laoyuyu.aria:core, not served). Like Aria without a folder set (setDirPath), create() fails;
// this stand-in keeps no group tasks.
package com.arialyy.aria.core.download.target;

import android.util.Log;

import java.util.List;

public class GroupBuilderTarget {
    private final List<String> urls;

    public GroupBuilderTarget(List<String> urls) {
        this.urls = urls;
    }

    public GroupBuilderTarget ignoreCheckPermissions() {
        return this;
    }

    public long create() {
        Log.w("Aria", "group task not created, no folder for " + urls);
        return -1;
    }
}
