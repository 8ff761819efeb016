/*
 * Pages through the message center list and can mark every message read. loadMessages always
 * requests the page after the last one the server reported, appends its items to the public
 * messages list, and then calls needsTitleBarOffset. isAllLoaded compares the running item count
 * with the server total. A loading flag drops calls made while a request is in flight. initTabs
 * hands the server's unread count to setMsgCount.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Message;
import com.velnerel.autoparts.api.response.GetMsgListResponse;
import com.velnerel.autoparts.api.response.GetUnReadMsgResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息中心
 */
public abstract class MessageListActivity extends BaseActivity {

    @Inject
    ApiClient api;

    /**
     * Only grows; there is no refresh path, so the list keeps every page loaded since the activity
     * was created.
     */
    public List<Message> messages = new ArrayList<>();

    private int pageIndex;
    public int totalCount;
    private int loadedCount;

    private boolean loading;

    /**
     * Requests pageIndex + 1 and stores the page index the server returns. A response missing
     * data, pagination or items changes nothing, so the same page is requested again on the next
     * call.
     */
    public void loadMessages() {
        if (loading) {
            return;
        }
        loading = true;
        api.getMessages(pageIndex + 1)
                .subscribe(new ResponseSubscriber<GetMsgListResponse>() {
                    @Override
                    public void onSuccess(final GetMsgListResponse response) {
                        if (response.getData() != null && response.getData().getPagination() != null && response.getData().getItems() != null) {
                            totalCount = response.getData().getPagination().getTotalCount();
                            pageIndex = response.getData().getPagination().getPageIndex();
                            loadedCount += response.getData().getItems().size();
                            messages.addAll(response.getData().getItems());
                            needsTitleBarOffset();
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(final GetMsgListResponse response) {
                        loading = false;
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        loading = false;
                    }
                });
    }

    public abstract void needsTitleBarOffset();

    /**
     * True when the number of appended items equals the server total. It also returns true before
     * the first load, when both counts are 0.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    /**
     * Sends the reset request and ignores every outcome, so the local messages list is left
     * unchanged whatever the server does.
     */
    public void markAllRead() {
        api.resetMessages()
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(final UpdateUserInfoResponse response) {
                    }

                    @Override
                    public void onFailure(final UpdateUserInfoResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Asks the server for the unread count and hands it to setMsgCount; a failure leaves it unset.
     */
    public void initTabs() {
        api.getUnReadMsg()
                .subscribe(new ResponseSubscriber<GetUnReadMsgResponse>() {
                    @Override
                    public void onSuccess(final GetUnReadMsgResponse response) {
                        if (response.getData() != null) {
                            setMsgCount(response.getData().getUnread());
                        }
                    }

                    @Override
                    public void onFailure(final GetUnReadMsgResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Shows the unread count; a screen without a badge leaves it as is.
     */
    public void setMsgCount(int count) {
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

}
