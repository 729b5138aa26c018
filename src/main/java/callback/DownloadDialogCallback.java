package callback;

import android.content.DialogInterface;

import com.app.zhust36ad1zy.RandomBeautiesActivity;

/**
 * The confirm button of the download dialog (AppUtils.showDownloadDialog): kind 1 downloads the
 * video playing on the RandomBeautiesActivity held in target.
 */
public final class DownloadDialogCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DownloadDialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither kind nor which is checked; every click downloads, and target must be a
        // RandomBeautiesActivity or the cast throws.
        RandomBeautiesActivity.downloadVideo((RandomBeautiesActivity) target);
    }
}
