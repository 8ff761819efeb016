/*
 * Pages through VIN count history from ApiClient.getVinCountHistory, passing the fixed first
 * argument 2, and appends each page to a list that callers read through getVinCountHistories. Each
 * loadMore asks for the page after the last one the server reported. The loading flag drops calls
 * made while a request is in flight. Success, server failure and error all end by calling the
 * callback's needsTitleBarOffset and clearing the flag. The list only grows; nothing here resets
 * it.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.VinCountHistory;
import com.velnerel.autoparts.api.response.GetVinCountHistoryResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoadMoreVinCountPresenter {

    @Inject
    ApiClient api;

    private List<VinCountHistory> vinCountHistories = new ArrayList<>();

    private LoadMoreCallback callback;
    private boolean loading;

    /**
     * 0 before any load, so the first request asks for page 1.
     */
    private int pageIndex;
    private int totalCount;
    private int loadedCount;

    public LoadMoreVinCountPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        api.getVinCountHistory(2, pageIndex + 1)
                .subscribe(new ResponseSubscriber<GetVinCountHistoryResponse>() {
                    @Override
                    public void onSuccess(GetVinCountHistoryResponse response) {
                        // A response without data or items changes no counter, so the next
                        // loadMore asks for the same page again.
                        if (response.getData() != null && response.getData().getItems() != null) {
                            pageIndex = response.getData().getPagination().getPageIndex();
                            totalCount = response.getData().getPagination().getTotalCount();
                            // Example: with totalCount 25 and pages of 10, loadedCount goes 10,
                            // 20, 25, and isAllLoaded turns true on the third page.
                            loadedCount += response.getData().getItems().size();
                            vinCountHistories.addAll(response.getData().getItems());
                        }
                        if (callback != null) {
                            callback.needsTitleBarOffset();
                        }
                        loading = false;

                    }

                    @Override
                    public void onFailure(GetVinCountHistoryResponse response) {
                        if (callback != null) {
                            callback.needsTitleBarOffset();
                        }
                        loading = false;

                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.needsTitleBarOffset();
                        }
                        loading = false;

                    }
                });
    }

    public void setCallback(LoadMoreCallback callback) {
        this.callback = callback;
    }

    public List<VinCountHistory> getVinCountHistories() {
        return vinCountHistories;
    }

    /**
     * Also true before the first load, when both counts are 0.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    public interface LoadMoreCallback {
        void needsTitleBarOffset();
    }
}
