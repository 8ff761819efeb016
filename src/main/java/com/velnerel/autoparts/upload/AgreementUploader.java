package com.velnerel.autoparts.upload;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads pictures one at a time under a category (for example "agreement" or "order_returns")
 * and reports each one to the listener, success or not, with the caller's type and local path. A
 * failed upload reports a null URL. upload may be called off the main thread; results arrive on
 * it.
 */
public class AgreementUploader {

    private ApiClient api;
    private UploadListener listener;

    public AgreementUploader() {
        api = new ApiClient();
        AutoPartsComponentHolder.getComponent().inject(api);
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * The picture is compressed under its own file name before it is sent.
     */
    public void upload(final int type, String category, final String path) {
        String compressed = AppUtils.compressImage(path,
                path.substring(path.lastIndexOf("/") + 1, path.length()));
        List<String> paths = new ArrayList<>();
        paths.add(compressed == null ? path : compressed);
        api.uploadIcon(category, paths)
                .subscribe(new ResponseSubscriber<UploadIconResponse>() {
                    @Override
                    public void onSuccess(UploadIconResponse response) {
                        notifyListener(type, path,
                                response.getData() == null ? null : response.getData().getIcon());
                    }

                    @Override
                    public void onFailure(UploadIconResponse response) {
                        notifyListener(type, path, null);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        notifyListener(type, path, null);
                    }
                });
    }

    private void notifyListener(int type, String path, String url) {
        if (listener != null) {
            listener.onUploadResult(type, path, url);
        }
    }

    public interface UploadListener {
        /**
         * @param type the caller's type, passed back unchanged
         * @param path the local file that was sent
         * @param url  the uploaded address, or null when the upload failed
         */
        void onUploadResult(int type, String path, String url);
    }
}
