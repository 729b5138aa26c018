// Stand-in for Aria's task handle passed to the @Download callbacks (com.arialyy.aria.core.task.DownloadTask,
// me.laoyuyu.aria:core, not served).
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.download.DownloadEntity;

public class DownloadTask {
    private final DownloadEntity entity;

    public DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    public String getKey() {
        return entity.getKey();
    }
}
