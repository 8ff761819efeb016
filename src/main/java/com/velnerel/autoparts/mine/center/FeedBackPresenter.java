/*
 * Loads the list of feedback types and submits feedback with its image paths. loadFeedBackTypes
 * stores the server's list in feedBackTypes and notifies subclasses through onFeedBackTypesLoaded.
 * submitFeedBack passes the image paths and the request to a FeedbackSubmitter run through
 * RxUtils.runOnIo. The api field is injected in onCreate before any load.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.FeedBackType;
import com.velnerel.autoparts.api.request.CreateFeedBackRequest;
import com.velnerel.autoparts.api.response.GetFeedBackTypesResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.mine.feedback.FeedbackSubmitter;
import com.velnerel.xhero.util.RxUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public abstract class FeedBackPresenter extends BaseActivity {

    @Inject
    ApiClient api;

    public List<String> imagePaths = new LinkedList<>();

    /**
     * Stays null until the first successful load that returns data.
     */
    public List<FeedBackType> feedBackTypes;

    public abstract void onFeedBackTypesLoaded();

    public void submitFeedBack(CreateFeedBackRequest request) {
        // List.remove(Object) drops only the first "#" entry, and it changes imagePaths itself, so
        // the entry is also gone for later use of the list.
        imagePaths.remove("#");
        // No result comes back to this class, so subclasses get no callback for the submission.
        RxUtils.runOnIo(new FeedbackSubmitter(imagePaths, request));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * A failure, an error or an empty reply leaves feedBackTypes as it was, and
     * onFeedBackTypesLoaded is not called.
     */
    public void loadFeedBackTypes() {
        api.getFeedBackTypes()
                .subscribe(new ResponseSubscriber<GetFeedBackTypesResponse>() {
                    @Override
                    public void onSuccess(GetFeedBackTypesResponse response) {
                        if (response.getData() != null) {
                            feedBackTypes = response.getData();
                            onFeedBackTypesLoaded();
                        }
                    }

                    @Override
                    public void onFailure(GetFeedBackTypesResponse response) {

                    }
                }, new ErrorSubscriber(){
                    @Override
                    public void onError() {

                    }
                });
    }
}
