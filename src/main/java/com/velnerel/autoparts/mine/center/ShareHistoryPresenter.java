/*
 * Loads share history one page at a time, appends each page to items, and notifies subclasses
 * through onShareHistoryLoaded. The loading flag keeps requests from overlapping. pageIndex is
 * taken from the server's reply, so each call asks for the page after the last one received.
 * loadedCount compared against the server's totalCount drives isAllLoaded. The api field is
 * injected in onCreate.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ShareHistory;
import com.velnerel.autoparts.api.response.GetShareListResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ShareHistoryPresenter extends BaseActivity {

    @Inject
    ApiClient api;

    public List<ShareHistory> items = new ArrayList<>();

    public abstract void onShareHistoryLoaded();

    /**
     * A call made while a request is pending is dropped rather than queued. For example, pageIndex
     * starts at 0, so page 1 is requested first. A reply with pageIndex 1, 20 items and a total of
     * 45 sets loadedCount to 20, and the next call asks for page 2.
     */
    public void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        api.getShareList(pageIndex + 1)
                .subscribe(new ResponseSubscriber<GetShareListResponse>() {
                    @Override
                    public void onSuccess(GetShareListResponse response) {
                        if (response.getData() != null
                                && response.getData().getPagination() != null
                                && response.getData().getItems() != null) {
                            // State changes only when pagination and items are both present.
                            // Otherwise the next call asks for the same page again.
                            totalCount = response.getData().getPagination().getTotalCount();
                            pageIndex = response.getData().getPagination().getPageIndex();
                            loadedCount += response.getData().getItems().size();
                            items.addAll(response.getData().getItems());
                            onShareHistoryLoaded();
                        }
                        // loading is cleared on every outcome. Without this, one failed request
                        // would block all later loads.
                        loading = false;
                    }

                    @Override
                    public void onFailure(GetShareListResponse response) {
                        loading = false;
                    }
                }, new ErrorSubscriber(){
                    @Override
                    public void onError() {
                        loading = false;
                    }
                });
    }

    /**
     * Uses exact equality of the two counts. Before the first successful load both are 0, so this
     * returns true.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    /**
     * pageIndex is the last page number the server reported, loadedCount is the number of items
     * appended so far, and loading is true while a request is pending.
     */
    private int pageIndex;
    public int totalCount;
    private int loadedCount;
    private boolean loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }
}
