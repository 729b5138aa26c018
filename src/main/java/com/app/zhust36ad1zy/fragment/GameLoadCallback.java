/*
 * Receives the response to a GameFragment list request. On success it ends the pull-to-refresh as
 * successful and queues a BackgroundTask on the executor, so the response text is parsed off the
 * calling thread. On failure it only ends the refresh as failed.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.BackgroundTask;
import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.concurrent.ExecutorService;

/**
 * GameFragment 列表请求回调，响应交给线程池在后台解析
 */
public final class GameLoadCallback extends ResponseReader {

    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public final ExecutorService executor;

    public GameLoadCallback(GameFragment fragment, FragmentMovieBinding binding, ExecutorService executor) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.executor = executor;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        // The indicator is closed before the task is queued, so it stops whatever the background
        // parse later does.
        binding.srl.finishRefresh(true);
        executor.execute(new BackgroundTask(this, response, binding, 8));
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
