/*
 * Positive-button handler for a song quality dialog that queues a download with the Aria library.
 * When a row is checked, it builds the path storage root/app name/音频/name and refuses to continue
 * unless that path resolves inside the folder. It then creates an Aria task tagged as music and
 * shows a snackbar whose "前往" action is handled by FragmentClickListener code 22.
 */
package com.app.zhust36ad1zy.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.FragmentClickListener;
import com.app.zhust36ad1zy.R;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final String url;
    public final CoordinatorLayout layout;
    public final String name;

    public DownloadClickListener(FragmentActivity activity, String url,
                          String name, CoordinatorLayout layout) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A result of -1 means no row is checked, and in that case nothing is queued.
        if (((AlertDialog) dialogInterface).getListView()
                .getCheckedItemPosition() != -1) {
            Context context = activity;
            String folder = AppUtils.getStorageRoot() + "/" + context.getString(R.string.app_name) + "/音频";
            String filePath = folder + "/" + name;
            // A name such as "../a.mp3" resolves to the app folder itself, outside 音频, so the
            // method returns without queuing anything and without a message.
            if (!isInsideFolder(folder, filePath)) {
                return;
            }
            // "音乐" is the tag the download manager shows the music icon for.
            Aria.download(context).load(url).ignoreCheckPermissions().
                    ignoreFilePathOccupy().setExtendField("音乐")
                    .setFilePath(filePath).create();
            Snackbar bar = Snackbar.make(layout, "已添加到下载列表", Snackbar.LENGTH_LONG);
            bar.setAction("前往", new FragmentClickListener(22, context));
            bar.show();
        }
    }

    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling folder such as 音频2 from matching, and it also
            // rejects the folder path itself.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder.
            return false;
        }
    }


}
