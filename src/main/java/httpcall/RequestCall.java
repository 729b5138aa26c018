package httpcall;

import com.app.zhust36ad1zy.utils.ResponseReader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run on OkHttp's threads: timeout (ms, 0 = the client's) bounds the whole call;
 * a response that is not 2xx counts as a failure.
 */
public class RequestCall {
    /**
     * One shared client, so every call reuses its connection pool and threads.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public final Request request;
    public long timeout;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void enqueue(ResponseReader reader) {
        // newBuilder gives a copy that shares CLIENT's pool; CLIENT itself keeps its own timeout.
        OkHttpClient client = timeout > 0
                ? CLIENT.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build() : CLIENT;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; a failure delivers a null result with the exception.
                reader.deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, freeing its connection.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // Turns non-2xx into an IOException so it reaches deliver as a failure.
                        throw new IOException("HTTP " + r.code() + " " + request.url());
                    }
                    // Mode 0 reads headers only, with "" and "-1" standing in when absent; other
                    // modes read the body.
                    reader.deliver(reader.mode == 0
                            ? new String[]{r.header("Content-Type", ""), r.header("Content-Length", "-1")}
                            : r.body().string(), null);
                } catch (IOException e) {
                    reader.deliver(null, e);
                }
            }
        });
    }
}
