// Stand-in for Aria's download receiver (com.arialyy.aria.core.download.DownloadReceiver,
// me.laoyuyu.aria:core, not served): loads a task by URL (to create it) or by id (to drive it),
// lists the tasks and (un)registers the caller for the @Download callbacks. Only HTTP tasks are
// kept, so the FTP and group loaders reach the same task by id.
package com.arialyy.aria.core.download;

import android.content.Context;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.target.HttpNormalTarget;

import java.util.List;

public class DownloadReceiver {
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
        if (obj instanceof Context) {
            DownloadQueue.get().init((Context) obj);
        }
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    public HttpNormalTarget load(long taskId) {
        return new HttpNormalTarget(taskId);
    }

    public HttpBuilderTarget loadFtp(String url) {
        return new HttpBuilderTarget(url);
    }

    public HttpNormalTarget loadFtp(long taskId) {
        return new HttpNormalTarget(taskId);
    }

    public HttpNormalTarget loadFtpDir(long taskId) {
        return new HttpNormalTarget(taskId);
    }

    public HttpNormalTarget loadGroup(long taskId) {
        return new HttpNormalTarget(taskId);
    }

    public GroupBuilderTarget loadGroup(List<String> urls) {
        return new GroupBuilderTarget(urls);
    }

    /** Every task, oldest first, as a new list the caller may change. */
    public List<AbsEntity> getTotalTaskList() {
        return DownloadQueue.get().all();
    }

    public void register() {
        DownloadQueue.get().register(obj);
    }

    public void unRegister() {
        DownloadQueue.get().unRegister(obj);
    }

    public void stopAllTask() {
        DownloadQueue.get().stopAll();
    }

    public void resumeAllTask() {
        DownloadQueue.get().resumeAll();
    }

    public void removeAllTask(boolean removeFile) {
        DownloadQueue.get().removeAll(removeFile);
    }
}
