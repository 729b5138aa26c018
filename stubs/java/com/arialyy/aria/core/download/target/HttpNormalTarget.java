// Stand-in for Aria's existing-task handle (com.arialyy.aria.core.download.target.HttpNormalTarget,
// me.laoyuyu.aria:core, not served): stop, resume, retry or cancel the task with this id.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.download.DownloadQueue;

public class HttpNormalTarget {
    private final long taskId;

    public HttpNormalTarget(long taskId) {
        this.taskId = taskId;
    }

    public HttpNormalTarget ignoreCheckPermissions() {
        return this;
    }

    public void stop() {
        DownloadQueue.get().stop(taskId);
    }

    /** Continues from the bytes already saved; newStart is accepted for Aria's signature. */
    public void resume(boolean newStart) {
        DownloadQueue.get().resume(taskId);
    }

    public void reTry() {
        DownloadQueue.get().resume(taskId);
    }

    public void cancel(boolean removeFile) {
        DownloadQueue.get().cancel(taskId, removeFile);
    }
}
