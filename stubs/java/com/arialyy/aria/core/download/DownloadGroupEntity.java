// Stand-in for Aria's group-download record (com.arialyy.aria.core.download.DownloadGroupEntity,
// me.laoyuyu.aria:core, not served). This stand-in keeps no group tasks, so none is ever listed.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadGroupEntity extends AbsEntity {
    String alias;
    String groupHash;
    String dirPath;
    List<String> urls = new ArrayList<>();

    public String getAlias() {
        return alias;
    }

    /** The folder the group's files are saved in. */
    public String getDirPath() {
        return dirPath;
    }

    public String getGroupHash() {
        return groupHash;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public String getKey() {
        return groupHash;
    }

    @Override
    public int getTaskType() {
        return 2;
    }
}
