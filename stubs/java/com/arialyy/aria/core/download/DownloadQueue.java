// Stand-in for Aria's task queue and HTTP downloader (me.laoyuyu.aria:core, not served): keeps the
// tasks (saved as JSON in the app's files folder, so the list outlives the process), downloads each over
// OkHttp on a background thread (two at a time, like Aria's default), resumes with a Range request, and
// tells the registered objects through their @Download methods on the main thread.
package com.arialyy.aria.core.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadQueue {
    private static final DownloadQueue INSTANCE = new DownloadQueue();

    private final List<DownloadEntity> tasks = new ArrayList<>();
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "aria-download");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private Handler main;
    private File store;
    private long nextId = 1;

    public static DownloadQueue get() {
        return INSTANCE;
    }

    /** Reads the saved tasks once; tasks that were under way when the process ended count as stopped. */
    synchronized void init(Context context) {
        if (store != null) return;
        main = new Handler(Looper.getMainLooper());
        store = new File(context.getApplicationContext().getFilesDir(), "aria_tasks.json");
        if (!store.isFile()) return;
        try (Reader in = new FileReader(store)) {
            List<DownloadEntity> saved = gson.fromJson(in, new TypeToken<List<DownloadEntity>>() {}.getType());
            if (saved == null) return;
            for (DownloadEntity e : saved) {
                if (e.state == IEntity.STATE_WAIT || e.state == IEntity.STATE_PRE || e.state == IEntity.STATE_RUNNING) {
                    e.state = IEntity.STATE_STOP;
                }
                tasks.add(e);
                nextId = Math.max(nextId, e.id + 1);
            }
        } catch (Exception e) {
            Log.w("Aria", "task list unreadable", e);
        }
    }

    public synchronized long create(String url, String filePath, String extend, boolean ignoreOccupy) {
        if (url == null || url.isEmpty() || filePath == null || filePath.isEmpty()) return -1;
        for (DownloadEntity old : new ArrayList<>(tasks)) {
            if (filePath.equals(old.filePath)) {
                if (!ignoreOccupy) return -1;
                cancel(old.id, false);
            }
        }
        DownloadEntity e = new DownloadEntity();
        e.id = nextId++;
        e.url = url;
        e.filePath = filePath;
        e.str = extend;
        tasks.add(e);
        start(e);
        return e.id;
    }

    synchronized List<AbsEntity> all() {
        return new ArrayList<>(tasks);
    }

    private DownloadEntity find(long id) {
        for (DownloadEntity e : tasks) {
            if (e.id == id) return e;
        }
        return null;
    }

    public synchronized void stop(long id) {
        DownloadEntity e = find(id);
        if (e == null || e.state == IEntity.STATE_COMPLETE || e.state == IEntity.STATE_STOP) return;
        halt(e);
        changed(e, IEntity.STATE_STOP, Download.onTaskStop.class);
    }

    public synchronized void resume(long id) {
        DownloadEntity e = find(id);
        if (e != null && e.state != IEntity.STATE_COMPLETE && e.state != IEntity.STATE_WAIT
                && e.state != IEntity.STATE_PRE && e.state != IEntity.STATE_RUNNING) {
            start(e);
        }
    }

    public synchronized void cancel(long id, boolean removeFile) {
        DownloadEntity e = find(id);
        if (e == null) return;
        halt(e);
        tasks.remove(e);
        if (removeFile) new File(e.filePath).delete();
        changed(e, IEntity.STATE_CANCEL, Download.onTaskCancel.class);
    }

    synchronized void stopAll() {
        for (DownloadEntity e : tasks) stop(e.id);
    }

    synchronized void resumeAll() {
        for (DownloadEntity e : tasks) resume(e.id);
    }

    synchronized void removeAll(boolean removeFile) {
        for (DownloadEntity e : new ArrayList<>(tasks)) cancel(e.id, removeFile);
    }

    void register(Object o) {
        if (!receivers.contains(o)) receivers.add(o);
    }

    void unRegister(Object o) {
        receivers.remove(o);
    }

    /** Ends the current run: its worker stops writing and its request is dropped. */
    private void halt(DownloadEntity e) {
        e.run++;
        if (e.call != null) e.call.cancel();
    }

    private void start(DownloadEntity e) {
        int run = ++e.run;
        changed(e, IEntity.STATE_WAIT, Download.onWait.class);
        pool.execute(() -> download(e, run));
    }

    /** Sets the state, saves the list and tells the receivers, if the start numbered run is still current. */
    private synchronized boolean step(DownloadEntity e, int run, int state, Class<? extends Annotation> event) {
        if (e.run != run) return false;
        changed(e, state, event);
        return true;
    }

    private void download(DownloadEntity e, int run) {
        if (!step(e, run, IEntity.STATE_PRE, Download.onPre.class)) return;
        File file = new File(e.filePath);
        long have = file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(e.url);
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        Call call = client.newCall(request.build());
        e.call = call;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            boolean append = have > 0 && response.code() == 206;
            if (!append) have = 0;
            long length = response.body().contentLength();
            e.fileSize = length < 0 ? 0 : have + length;
            e.currentProgress = have;
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            if (!step(e, run, IEntity.STATE_RUNNING, Download.onTaskStart.class)) return;
            long told = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (e.run != run) return;
                    out.write(buffer, 0, n);
                    e.currentProgress += n;
                    if (System.currentTimeMillis() - told >= 500) {
                        told = System.currentTimeMillis();
                        post(e, Download.onTaskRunning.class);
                    }
                }
            }
            synchronized (this) {
                if (e.run != run) return;
                e.fileSize = e.currentProgress;
                e.completeTime = System.currentTimeMillis();
                changed(e, IEntity.STATE_COMPLETE, Download.onTaskComplete.class);
            }
        } catch (Exception ex) {
            Log.w("Aria", "download failed: " + e.url, ex);
            step(e, run, IEntity.STATE_FAIL, Download.onTaskFail.class);
        }
    }

    private void changed(DownloadEntity e, int state, Class<? extends Annotation> event) {
        e.state = state;
        save();
        post(e, event);
    }

    private void save() {
        if (store == null) return;
        try (Writer out = new FileWriter(store)) {
            gson.toJson(tasks, out);
        } catch (IOException ex) {
            Log.w("Aria", "task list not saved", ex);
        }
    }

    private void post(DownloadEntity e, Class<? extends Annotation> event) {
        if (main == null) return;
        main.post(() -> {
            for (Object receiver : receivers) {
                for (Method m : receiver.getClass().getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(event)) continue;
                    try {
                        m.setAccessible(true);
                        m.invoke(receiver, new DownloadTask(e));
                    } catch (ReflectiveOperationException ex) {
                        Log.w("Aria", "callback failed: " + m, ex);
                    }
                }
            }
        });
    }
}
