package com.velnerel.xhero.download;

import android.net.Uri;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads files over OkHttp into a directory. The file takes the last path segment of the URL
 * as its name ("download" when the URL has none); an existing file of that name is overwritten.
 */
public class DownloadManager {

    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    /**
     * dir must end with a separator. Returns the running download; its cancel() stops it.
     */
    public DownloadListener download(String url, String dir, DownloadListener.Callback callback) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) name = "download";
        DownloadListener listener = new DownloadListener(dir + name, callback);
        Call call = client.newCall(new Request.Builder().url(url).build());
        listener.setCall(call);
        call.enqueue(listener);
        return listener;
    }
}
