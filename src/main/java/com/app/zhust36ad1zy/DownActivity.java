package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.adapter.DownAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityDownBinding;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Download manager: lists every Aria task in a DownAdapter and follows the tasks' progress and state
 * while the screen is open. The bar holds back, start/pause all, and delete all.
 */
public class DownActivity extends BaseActivity<ActivityDownBinding> {
    private DownAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        List<AbsEntity> tasks = Aria.download(this).getTotalTaskList();
        // The adapter gets its own copy of the task list, so changes it makes are not seen in
        // Aria's list.
        adapter = new DownAdapter(new ArrayList<>(tasks));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerview.setAdapter(adapter);
        binding.switchClose.setOnClickListener(new DownActivityClickListener(this, 0));
        binding.deleteAll.setOnClickListener(new DownActivityClickListener(this, 1));
        binding.back.setOnClickListener(new DownActivityClickListener(this, 2));
        // Registered only after the adapter exists, so the annotated callbacks below never see a
        // null adapter.
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no task callback reaches the adapter of a
        // finished screen.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Runs repeatedly while a task downloads and only moves its progress; state changes go through
     * onTaskState.
     */
    @Download.onTaskRunning
    void onTaskRunning(DownloadTask task) {
        adapter.setProgress(task.getEntity());
    }

    @Download.onWait
    @Download.onPre
    @Download.onTaskStart
    @Download.onTaskStop
    @Download.onTaskCancel
    @Download.onTaskFail
    @Download.onTaskComplete
    void onTaskState(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    /** Pauses every task while any is waiting or downloading, else starts them all. */
    public static void onSwitchCloseClick(DownActivity activity, View view) {
        // One waiting, preparing or running task is enough to pause everything. Only when none is
        // active are all resumed, and with no tasks at all resumeAllTask is still called.
        for (AbsEntity entity : Aria.download(activity).getTotalTaskList()) {
            int state = entity.getState();
            if (state == IEntity.STATE_WAIT || state == IEntity.STATE_PRE || state == IEntity.STATE_RUNNING) {
                Aria.download(activity).stopAllTask();
                return;
            }
        }
        Aria.download(activity).resumeAllTask();
    }

    /** Asks first; then removes every task, with or without its file, as the row dialog does. */
    public static void onDeleteAllClick(DownActivity activity, View view) {
        // The positive button keeps the files (removeAllTask(false)); the negative one deletes
        // them too.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage("确定要删除全部任务吗？")
                .setPositiveButton("仅删除任务", (d, which) -> Aria.download(activity).removeAllTask(false))
                .setNegativeButton("删除任务与文件", (d, which) -> Aria.download(activity).removeAllTask(true))
                .create();
        dialog.show();
    }

    public static void onBackButtonClick(DownActivity activity, View view) {
        activity.finish();
    }

    /** A menu row does what the bar button at the same place does: start/pause all, delete all, back. */
    public static void onMenuItemClick(DownActivity activity, String[] menu, View view, HashMap item, int position) {
        // position is used as the click kind, so the menu rows must stay in the order 0
        // start/pause, 1 delete all, 2 back.
        new DownActivityClickListener(activity, position).onClick(view);
    }
}
