/*
 * Streams an OkHttp response body to a file on the OkHttp callback thread and relays the outcome
 * to a Callback on the main thread through one shared Handler. DownloadManager builds it with the
 * target path, attaches the Call with setCall and enqueues the call with this object as its OkHttp
 * callback. Two volatile flags link the threads: cancelled, set by cancel(), stops the copy loop
 * and suppresses later posts, and delivered, set just before onComplete or onError runs, keeps
 * cancel() from also sending onFinish. The checks run again inside each posted Runnable, because a
 * cancel can land between posting and running.
 */
package com.velnerel.xhero.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One running download, as DownloadManager.download returns it. It writes the response body to a
 * file and reports to its Callback on the main thread; cancel() stops it.
 */
public class DownloadListener implements okhttp3.Callback {

    /**
     * All calls come on the main thread. After onComplete or onError nothing more is called;
     * onFinish is called instead of either when the download was cancelled.
     */
    public interface Callback {
        void onError();

        void onProgress(long current, long max);

        void onComplete(String path);

        void onFinish();
    }

    /**
     * One Handler on the main looper for all downloads; its posts run in order, so a cancel's
     * onFinish runs after any progress post already queued.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String path;
    private final Callback callback;
    private Call call;
    private volatile boolean cancelled;
    /**
     * Set on the main thread just before onComplete or onError, so a later cancel() knows a final
     * callback has already gone out.
     */
    private volatile boolean delivered;

    DownloadListener(String path, Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    void setCall(Call call) {
        this.call = call;
    }

    public String getPath() {
        return path;
    }

    public void cancel() {
        // A repeat cancel returns here and posts no second onFinish.
        if (cancelled) return;
        cancelled = true;
        if (call != null) call.cancel();
        post(new Runnable() {
            @Override
            public void run() {
                // Skipped when onComplete or onError already ran; those Runnables check cancelled
                // first, so a cancel before they run leaves onFinish as the only final call.
                if (!delivered) callback.onFinish();
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        postError();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        // An HTTP error status such as 404 is reported through onError, the same way as a network
        // failure.
        if (!response.isSuccessful() || body == null) {
            response.close();
            postError();
            return;
        }
        // -1 when the length is unknown; percent then stays -1 and progress is posted for every
        // chunk.
        final long max = body.contentLength();
        InputStream in = null;
        OutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            // The result of mkdirs is not checked; if the directory cannot be made, the
            // FileOutputStream below throws and the error path runs.
            if (dir != null && !dir.exists()) dir.mkdirs();
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long current = 0;
            int lastPercent = -1;
            int read;
            // cancelled is checked before each read, so a cancel stops the copy within one
            // 8192-byte chunk; an IOException that call.cancel() causes here is dropped by
            // postError.
            while (!cancelled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // Progress goes out once per whole percent, or per chunk when the size is unknown.
                int percent = max > 0 ? (int) (current * 100 / max) : -1;
                // With max 200000, a total of 2000 bytes gives percent 1 and posts; reaching 3900
                // bytes still gives 1 and posts nothing. current * 100 is computed in long.
                if (percent != lastPercent || max <= 0) {
                    lastPercent = percent;
                    // A final copy for the Runnable, which runs later while current keeps growing.
                    final long cur = current;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) callback.onProgress(cur, max);
                        }
                    });
                }
            }
            out.flush();
            // After a cancel the partly written file stays in place and nothing is posted here,
            // since cancel() has already posted onFinish.
            if (cancelled) return;
            post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) return;
                    delivered = true;
                    callback.onComplete(path);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            postError();
        } finally {
            // Runs on every path, including the early return after a cancel.
            closeQuietly(in);
            closeQuietly(out);
            response.close();
        }
    }

    private void postError() {
        // Errors after a cancel are dropped, so the callback sees only onFinish.
        if (cancelled) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) return;
                delivered = true;
                callback.onError();
            }
        });
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
