package factory;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.ShortVideoActivity;
import com.app.zhust36ad1zy.utils.ActivityRefWatcher;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;

import java.util.List;

import app.codec.first.HttpRequestBuilder;

/**
 * create() gives a form POST builder. An instance is ShortVideoActivity's download step: kind 6 is
 * run on the main thread to queue the video url (arg) for download under the current file name and
 * show the snackbar; kind 7 is the storage permission's outcome, which closes the permission
 * dialog (arg) once it is granted.
 */
public class HttpRequestFactory implements Runnable, ActivityRefWatcher.OnPermissionCallback {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public HttpRequestFactory(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public static HttpRequestBuilder create() {
        return new HttpRequestBuilder();
    }

    @Override
    public void run() {
        // owner must be a ShortVideoActivity and arg the url String, else ClassCastException.
        ShortVideoActivity activity = (ShortVideoActivity) owner;
        // Path is download dir/app name/视频/file name; e.g. app name Foo, file a.mp4 gives
        // <dir>/Foo/视频/a.mp4.
        Aria.download(activity).load((String) arg)
                .ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频")
                .setFilePath(AppUtils.getDownloadDir() + "/" + activity.getString(R.string.app_name)
                        + "/视频/" + ShortVideoActivity.getFileName(activity))
                .create();
        // Shown once the task is queued, not when the download finishes.
        ShortVideoActivity.dispatchShowDownloadSnackbar(activity);
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Only a full grant closes the dialog; a partial grant leaves it open.
        if (all) {
            ((AlertDialog) arg).dismiss();
        }
    }
}
