// Stand-in for Aria's task record (com.arialyy.aria.core.common.AbsEntity, me.laoyuyu.aria:core, not
// served): id, state, sizes, completion time and the caller's extend field of one task.
package com.arialyy.aria.core.common;

import com.arialyy.aria.core.inf.IEntity;

public abstract class AbsEntity implements IEntity {
    public long id = -1;
    public volatile int state = STATE_OTHER;
    public volatile long fileSize;
    public volatile long currentProgress;
    public long completeTime;
    public String str;

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    /** The extend field given at creation (setExtendField). */
    public String getStr() {
        return str;
    }

    /** The task's key: the URL of a single download, the hash of a group. */
    public abstract String getKey();

    /** 1 HTTP, 2 HTTP group, 3 FTP, 4 FTP folder, 7 m3u8. */
    public abstract int getTaskType();
}
