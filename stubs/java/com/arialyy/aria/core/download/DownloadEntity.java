// Stand-in for Aria's single-download record (com.arialyy.aria.core.download.DownloadEntity,
// me.laoyuyu.aria:core, not served).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;

import java.io.File;

public class DownloadEntity extends AbsEntity {
    String url;
    String filePath;
    /** Bumped on every start, so a worker left from an earlier start stops writing. */
    transient int run;
    /** The request under way, cancelled by stop and cancel so its thread is freed at once. */
    transient volatile okhttp3.Call call;

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return filePath == null ? null : new File(filePath).getName();
    }

    @Override
    public String getKey() {
        return url;
    }

    @Override
    public int getTaskType() {
        return 1;
    }
}
