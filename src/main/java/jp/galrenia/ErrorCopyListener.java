package jp.galrenia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Copies the error trace shown in debug mode to the clipboard.
 */
public class ErrorCopyListener implements DialogInterface.OnClickListener {

    private final String trace;

    /**
     * task is not kept; only the trace is stored.
     */
    public ErrorCopyListener(NoticeTask task, String trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Looks up the activity at click time, not at construction.
        ClipboardManager clipboard = (ClipboardManager) NoticeTask.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Null label; the clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, trace));
    }
}
