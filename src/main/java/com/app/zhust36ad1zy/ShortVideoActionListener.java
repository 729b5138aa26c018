/*
 * Handles two buttons for a sniffed short-video URL. Action 0 copies the link to the clipboard and
 * shows a toast. Any other action queues the video with the Aria download library and shows a
 * Snackbar with a follow-up action. Both rebuild the full URL by stripping backslashes from the
 * stored text, prefixing "http" and passing the result through AppUtils.normalizeUrl. The holder's
 * target must be a ShortVideoHost whose activity is a ShortVideoActivity_tmp, or the casts throw.
 */
package com.app.zhust36ad1zy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ShortVideoActionListener implements View.OnClickListener {

    public final int action;

    public final SniffCallback holder;

    public final String url;

    public ShortVideoActionListener(SniffCallback holder, String url, int action) {

        this.action = action;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                String url = this.url;
                SniffCallback holder = this.holder;
                try {
                    String normalized = AppUtils.normalizeUrl("http" + url.replace("\\", ""));

                    ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                            ClipData.newPlainText("clipboard", normalized)
                    );

                    Toast.makeText(((ShortVideoActivity_tmp) ((ShortVideoHost) holder.target).activity).context,
                            "复制成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception in the copy path only prints a stack trace, and no toast is
                    // shown.
                    e.printStackTrace();
                }

                break;
            default:
                SniffCallback callback = this.holder;
                ShortVideoHost host = (ShortVideoHost) callback.target;
                // Permission and file-occupancy checks are skipped, so the path below must be
                // writable and unique: the name holds the date and the time down to milliseconds.
                HttpBuilderTarget downloadTarget = Aria.download(((ShortVideoActivity_tmp) host.activity).context).load(AppUtils.normalizeUrl("http" + this.url.replace("\\", "")))
                        .ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频");

                String fileName = AppUtils.getDownloadDir();
                ShortVideoActivity_tmp activity = (ShortVideoActivity_tmp) host.activity;
                // The path is the download dir, then the app name, then 视频, then
                // Video-<timestamp>.mp4. create() registers the task only after this path is set.
                downloadTarget.setFilePath(
                        fileName + "/" +
                activity.getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4"
                ).create();

                Snackbar messageBar = Snackbar.make(((ActivityShortVideoBinding) activity.binding).getRoot(),
                        "已添加到下载列表", Snackbar.LENGTH_LONG);
                // The Snackbar action hands the same callback to FragmentClickListener with code
                // 15.
                messageBar.setAction("前往", new FragmentClickListener(15, callback));
                messageBar.show();
        }
    }
}
