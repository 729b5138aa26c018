package callbacks;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.utils.ActivityRefWatcher;

import java.util.List;

/**
 * The answer to a storage permission request (kind 2: AppDetailsActivity's prompt, payload the
 * prompt's dialog): once access is granted the prompt closes. A refusal leaves it open.
 */
public final class HttpRequestFactory implements ActivityRefWatcher.OnPermissionCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public HttpRequestFactory(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * kind, target and all are not read, so a partial grant closes the prompt too; payload must be
     * an AlertDialog.
     */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        ((AlertDialog) payload).dismiss();
    }
}
