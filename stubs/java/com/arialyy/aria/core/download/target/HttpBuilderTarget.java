// Stand-in for Aria's new-task builder (com.arialyy.aria.core.download.target.HttpBuilderTarget,
// me.laoyuyu.aria:core, not served): collects URL, file path and extend field, then create() adds the
// task and starts it.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.download.DownloadQueue;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;
    private String extendField;
    private boolean ignoreOccupy;

    public HttpBuilderTarget(String url) {
        this.url = url;
    }

    /** There is no permission check in this stand-in. */
    public HttpBuilderTarget ignoreCheckPermissions() {
        return this;
    }

    /** A task already saving to the same path is removed instead of failing the new one. */
    public HttpBuilderTarget ignoreFilePathOccupy() {
        ignoreOccupy = true;
        return this;
    }

    public HttpBuilderTarget setExtendField(String str) {
        extendField = str;
        return this;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** The new task's id, or -1 when there is no URL or path, or the path is taken. */
    public long create() {
        return DownloadQueue.get().create(url, filePath, extendField, ignoreOccupy);
    }
}
