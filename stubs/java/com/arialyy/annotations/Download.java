// Stand-in for Aria's callback annotations (com.arialyy.annotations.Download, me.laoyuyu.aria:annotations,
// not served): a method of a registered object marked with one of these, taking a DownloadTask, is called
// on the main thread when a task reaches that point.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onWait {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onPre {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskStart {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskRunning {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskStop {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskCancel {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskFail {
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface onTaskComplete {
    }
}
