// Stand-in for Aria's entry point (com.arialyy.aria.core.Aria, me.laoyuyu.aria:core, not served):
// Aria.download(obj) hands out the receiver through which downloads are created, driven and listed.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public final class Aria {
    private Aria() {
    }

    /** obj is the caller (an Activity or other Context); it is the one register() subscribes. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
