/*
 * Uploads a feedback request's attached images and then sends the feedback, started through run.
 * uploadImages resets the shared URL map and counter and launches one compressed upload per path,
 * and every upload outcome, whether success, failure or error, calls onUploadFinished. When the
 * count reaches the number of paths, the URLs are joined in path order into the request, the
 * feedback is submitted, and temporary files are cleared either way.
 */
package com.velnerel.autoparts.mine.feedback;

import com.kernal.smartvision.utils.TempFileUtil;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.request.CreateFeedBackRequest;
import com.velnerel.autoparts.api.response.CreateInvoicesResponse;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FeedbackSubmitter implements Runnable {
    List<String> imagePaths;
    CreateFeedBackRequest feedbackRequest;
    /**
     * Maps each local path to the URL the server returned; paths are the keys, so a repeated path
     * collapses into one entry.
     */
    private Map<String, String> uploadedUrls;
    /**
     * Counts finished uploads whatever their outcome, reset together with the map at the start of
     * each run.
     */
    private int uploadedCount;
    @Inject
    ApiClient apiService;

    public FeedbackSubmitter(List<String> imagePaths, CreateFeedBackRequest feedbackRequest) {
        this.imagePaths = imagePaths;
        this.feedbackRequest = feedbackRequest;
        // Injection fills apiService here, so it is set before run can be called.
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * With an empty path list no upload starts and onUploadFinished never runs, so the feedback is
     * sent at once without images.
     */
    private void uploadImages() {
        uploadedUrls = new HashMap<>();
        uploadedCount = 0;
        if (imagePaths.isEmpty()) {
            submitFeedback();
        }
        for (String path : imagePaths) {
            uploadImage(path);
        }
    }

    private void onUploadFinished() {
        uploadedCount++;
        // For example, with 3 paths where one upload fails, the third callback brings the count to
        // 3 but the map holds 2 URLs, so nothing is sent; with a repeated path the map never
        // reaches the list size either.
        if (uploadedCount >= imagePaths.size()) {
            // Feedback is only sent when every image got an uploaded URL
            if (uploadedUrls.size() == imagePaths.size()) {
                StringBuffer images = new StringBuffer();
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Walking imagePaths rather than the map keeps the URLs in the order the
                    // images were given, joined by commas with none after the last.
                    images.append(uploadedUrls.get(imagePaths.get(i)));
                    if (i < imagePaths.size() - 1) {
                        images.append(",");
                    }
                }
                feedbackRequest.setImages(images.toString());
                submitFeedback();
            }
            TempFileUtil.clear();
        }
    }

    private void submitFeedback() {
        apiService.createFeedback(feedbackRequest).subscribe(new ResponseSubscriber<CreateInvoicesResponse>() {
            @Override
            public void onSuccess(CreateInvoicesResponse createInvoicesResponse) {
                Logger.i2(AppState.userInfoKey, "反馈成功");
            }

            @Override
            public void onFailure(CreateInvoicesResponse createInvoicesResponse) {
                Logger.i2(AppState.userInfoKey, "反馈失败");
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                Logger.i2(AppState.userInfoKey, "反馈失败 网络异常");
            }
        });
    }

    public void uploadImage(final String path) {
        long time = System.currentTimeMillis();
        // The compressed copy is named after the text following the last slash; a path with no
        // slash uses the whole path as the name.
        String newPath = AppUtils.compressImage(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
        System.out.println(System.currentTimeMillis() - time);
        List<String> paths = new ArrayList<>();
        paths.add(newPath);
        apiService.uploadIcon("", paths).subscribe(new ResponseSubscriber<UploadIconResponse>() {
            @Override
            public void onSuccess(UploadIconResponse uploadIconResponse) {
                // A success without data still counts as finished but leaves no URL, so the
                // feedback is not sent.
                if (uploadIconResponse.getData() != null) {
                    uploadedUrls.put(path, uploadIconResponse.getData().getIcon());
                }
                onUploadFinished();
            }

            @Override
            public void onFailure(UploadIconResponse uploadIconResponse) {
                onUploadFinished();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                onUploadFinished();
            }
        });
    }

    @Override
    public void run() {
        uploadImages();
    }
}
