/*
 * Edits the current user's company name, display name, QQ and "微信" contacts, and password, each
 * through one server call. Contacts are kept as a JSON array of ContactWay entries in a single
 * string. getContactInfo reads one entry from it, and setQqContact and setWechatContact rewrite
 * the array. Every profile change goes through saveContactInfo. That method resends all three
 * fields plus the current icon URL, and copies them into AppState.currentUser only after the
 * server accepts, then reports through onInfoSaved. Password changes report through
 * onPasswordResult with a message. The api field is injected in onCreate, which must run before
 * any call.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ContactWay;
import com.velnerel.autoparts.api.request.UpdatePwdRequest;
import com.velnerel.autoparts.api.request.UpdateUserInfoRequest;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ContactPresenter extends BaseActivity {
    @Inject
    ApiClient api;

    public abstract void onInfoSaved(boolean success);

    public abstract void onPasswordResult(boolean success, String resultMessage);

    /**
     * Parses the JSON and returns the info of the first entry whose way is "QQ" when isQq is true,
     * or "微信" otherwise. Empty input, a null parse result or no matching entry all give "". For
     * example, a list holding one "QQ" entry with info 123 returns "123" for isQq true and "" for
     * false.
     */
    public String getContactInfo(String contactWay, boolean isQq) {
        if (ValidateUtils.isEmpty(contactWay)) {
            return "";
        }
        List<ContactWay> contacts = GsonUtils.getGson()
                .fromJson(contactWay, new TypeToken<List<ContactWay>>(){}.getType());
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                if (isQq ?
                        "QQ".equals(contacts.get(i).getWay()) :
                        "微信".equals(contacts.get(i).getWay())) {
                    return contacts.get(i).getInfo();
                }
            }
        }
        return "";
    }

    /**
     * Only the company name changes. The display name and contact string come from AppState, so
     * resaving keeps their stored values.
     */
    public void updateCompanyName(String companyName) {
        saveContactInfo(
                companyName,
                AppState.currentUser.getDisplayName(),
            AppState.currentUser.getContactWay()
        );
    }

    /**
     * Only the display name changes. The other two fields are resent unchanged from AppState.
     */
    public void updateDisplayName(String displayName) {
        saveContactInfo(
                AppState.currentUser.getCompanyName(),
                displayName,
            AppState.currentUser.getContactWay()
        );
    }

    /**
     * Starts from the stored contacts, or from an empty list when none are stored. The loop has no
     * break, so every "QQ" entry receives the new value, including duplicates.
     */
    public void setQqContact(String qq) {
        List<ContactWay> contacts;
        if (ValidateUtils.isEmpty(AppState.currentUser.getContactWay())) {
            contacts = new ArrayList<>();
        } else {
            contacts = GsonUtils.getGson()
                    .fromJson(AppState.currentUser.getContactWay(), new TypeToken<List<ContactWay>>(){}.getType());
        }
        boolean set = false;
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                if ("QQ".equals(contacts.get(i).getWay())) {
                    contacts.get(i).setInfo(qq);
                    set = true;
                }
            }
        }
        // When no "QQ" entry existed, one is appended, so the saved list always holds at least
        // one.
        if (!set) {
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            contacts.add(new ContactWay("QQ", qq));
        }
        // The list is serialised back into the contact string. AppState keeps the old string until
        // saveContactInfo succeeds.
        saveContactInfo(
                AppState.currentUser.getCompanyName(),
                AppState.currentUser.getDisplayName(),
                GsonUtils.toJson2(contacts)
        );
    }

    /**
     * Works like setQqContact, but for entries whose way is "微信": it updates all matches, or
     * appends one entry when none match.
     */
    public void setWechatContact(String wx) {
        List<ContactWay> contacts;
        if (ValidateUtils.isEmpty(AppState.currentUser.getContactWay())) {
            contacts = new ArrayList<>();
        } else {
            contacts = GsonUtils.getGson()
                    .fromJson(AppState.currentUser.getContactWay(), new TypeToken<List<ContactWay>>(){}.getType());
        }
        boolean set = false;
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                if ("微信".equals(contacts.get(i).getWay())) {
                    contacts.get(i).setInfo(wx);
                    set = true;
                }
            }
        }
        if (!set) {
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            contacts.add(new ContactWay("微信", wx));
        }
        saveContactInfo(
                AppState.currentUser.getCompanyName(),
                AppState.currentUser.getDisplayName(),
                GsonUtils.toJson2(contacts)
        );
    }

    /**
     * Outcomes map to onPasswordResult as follows: success gives true and "ok"; a server failure
     * gives false with the response's error message, or "数据异常" when the response is null; a
     * transport error gives false and "网络异常".
     */
    public void updatePassword(String oldPassword, final String newPassword) {
        api.updatePassword(new UpdatePwdRequest(
                oldPassword,
                newPassword
        )).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                onPasswordResult(true, "ok");
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                onPasswordResult(false, response == null ? "数据异常" : response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                onPasswordResult(false, "网络异常");
            }
        });
    }

    /**
     * The icon URL is taken from AppState so that a contact edit leaves the avatar unchanged. The
     * parameters are final because the success callback copies them into AppState.
     */
    private void saveContactInfo(final String companyName, final String displayName, final String contactWay) {
        api.updateUserInfo(new UpdateUserInfoRequest(
                        companyName,
                        displayName,
                        contactWay,
                        AppState.currentUser.getIconUrl()
                ))
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        // The new values are written locally only after success. A failed or
                        // errored save leaves AppState matching the last accepted profile.
                        AppState.currentUser.setDisplayName(displayName);
                        AppState.currentUser.setCompanyName(companyName);
                        AppState.currentUser.setContactWay(contactWay);
                        onInfoSaved(true);
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        onInfoSaved(false);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        onInfoSaved(false);
                    }
                });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }
}
