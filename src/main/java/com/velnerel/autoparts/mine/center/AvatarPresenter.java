/*
 * Uploads a chosen avatar image and then stores the returned icon URL in the current user's
 * profile, using two server calls in a chain. uploadIcon sends the single file path. If the reply
 * carries data, it passes the returned URL to updateIcon. updateIcon resends the user's existing
 * company name, display name and contact way together with the new URL, so only the icon changes
 * on the server. The api field is filled in onCreate, so both calls work only after onCreate has
 * run. Subclasses learn of a finished change through refreshUserInfo.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.kernal.smartvision.utils.TempFileUtil;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.request.UpdateUserInfoRequest;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class AvatarPresenter extends BaseActivity {
    @Inject
    ApiClient api;

    public abstract void refreshUserInfo();

    /**
     * The path is wrapped in a one-element list because the upload call takes a list. A failed
     * upload or a reply without data never reaches updateIcon, so refreshUserInfo is not called in
     * those cases.
     */
    public void uploadIcon(String avatarPath) {
        List<String> path = new ArrayList<>();
        path.add(avatarPath);
        api.uploadIcon("member", path)
                .subscribe(new ResponseSubscriber<UploadIconResponse>() {
                    @Override
                    public void onSuccess(UploadIconResponse response) {
                        if (response.getData() != null) {
                            String iconUrl = response.getData().getIcon();
                            updateIcon(iconUrl);
                        }
                        // Temporary files are cleared on every outcome: success with or without
                        // data, a server failure, or a transport error. This runs after updateIcon
                        // has only started its own request, so the clearing does not wait for the
                        // profile update.
                        TempFileUtil.clear();
                    }

                    @Override
                    public void onFailure(UploadIconResponse response) {
                        TempFileUtil.clear();
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        TempFileUtil.clear();
                    }
                });
    }

    /**
     * The whole profile is resent with the current AppState values, so the other fields keep their
     * stored values. AppState and the subclass are updated only after the server accepts. On
     * failure or error nothing happens and the caller gets no signal.
     */
    public void updateIcon(String iconUrl) {
        api.updateUserInfo(new UpdateUserInfoRequest(
                        AppState.currentUser.getCompanyName(),
                        AppState.currentUser.getDisplayName(),
                        AppState.currentUser.getContactWay(),
                        iconUrl
                )).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        // The local user is changed only here, so AppState.currentUser holds an
                        // icon URL only after the server has accepted it.
                        AppState.currentUser.setIconUrl(iconUrl);
                        refreshUserInfo();
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {

                    }
                },
                new ErrorSubscriber() {
                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }
}
