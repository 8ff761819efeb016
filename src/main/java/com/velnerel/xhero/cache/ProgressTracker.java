/*
 * Reports upload progress and outcome to a ProgressListener on a Handler's thread.
 * ProgressRequestBody wraps another body, counts bytes as they reach the network sink and passes
 * running totals to the owner's callback. ProgressCallback takes OkHttp's result and, like
 * progress, posts each event to the handler. Both inner classes reach the shared handler, listener
 * and callback through their owner field.
 */
package com.velnerel.xhero.cache;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressTracker {

  private Handler handler;
  private ProgressListener listener;
  private ProgressCallback callback;

  private class ProgressCallback implements Callback {
    ProgressTracker owner;


    public void reportProgress(final long bytesWritten, final long contentLength) {
      owner.handler.post(new Runnable() {
        @Override
        public void run() {
          owner.listener.onProgress(bytesWritten, contentLength);
        }
      });
    }

    @Override public void onFailure(Call call, IOException e) {
      owner.handler.post(new Runnable() {
        @Override
        public void run() {
          owner.listener.onFailure();
        }
      });
    }

    @Override public void onResponse(Call call, final Response response) {
      // The body is closed before posting; isSuccessful only reads the status code, so the posted
      // check still works.
      response.close();
      owner.handler.post(new Runnable() {
        @Override
        public void run() {
          if (response.isSuccessful()) {
            owner.listener.onSuccess();
          } else {
            owner.listener.onFailure();
          }
        }
      });
    }
  }

  public class ProgressRequestBody extends RequestBody {
    ProgressTracker owner;
    private RequestBody delegate;
    private BufferedSink bufferedSink;

    private Sink wrapSink(Sink sink) {
      return new ForwardingSink(sink) {
        long total = 0;
        long written = 0;

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
          super.write(source, byteCount);
          if (total == 0) {
            // The length is read on the first write; a body reporting 0 is asked again on each
            // write, one reporting -1 keeps -1.
            total = ProgressRequestBody.this.contentLength();
          }
          // Writes of 8192, 8192 and 3616 bytes for a 20000-byte body report 8192/20000,
          // 16384/20000 and 20000/20000.
          written += byteCount;
          if (owner.callback != null) {
            owner.callback.reportProgress(written, total);
          }
        }
      };
    }

    @Override public MediaType contentType() {
      return delegate.contentType();
    }

    @Override public void writeTo(BufferedSink out) throws IOException {
      // Each call builds a new counting sink, so a repeated write reports from zero again.
      bufferedSink = Okio.buffer(wrapSink(out));
      delegate.writeTo(bufferedSink);
      // Flushing pushes the buffer's tail through the counting sink; without it the last bytes
      // would be neither sent nor reported before writeTo returns.
      bufferedSink.flush();
    }

    @Override public long contentLength() throws IOException {
      return delegate.contentLength();
    }

    public void writeToWithoutProgress(BufferedSink out) throws IOException {
      bufferedSink = Okio.buffer(new ForwardingSink(out) {
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
          super.write(source, byteCount);
        }
      });
      delegate.writeTo(bufferedSink);
      bufferedSink.flush();
    }
  }

  public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);

    void onSuccess();

    void onFailure();
  }
}
