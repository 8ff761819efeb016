/*
 * Loads VIN count history in pages from ApiClient.getVinCountHistory, passing the fixed first
 * argument 3, and exchanges score through ApiClient.scoreExchange. loadVinCountHistory either
 * restarts at page 1 or fetches the next page, and it replaces or extends vinCountHistories only
 * when a complete page arrives. exchangeScore reports the amount received back through the
 * callback. The loading and exchanging flags are independent, each dropping calls while its own
 * request runs, and every outcome reaches the VinCountCallback before the flag is cleared.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.VinCountHistory;
import com.velnerel.autoparts.api.request.ScoreExChangeRequest;
import com.velnerel.autoparts.api.response.GetVinCountHistoryResponse;
import com.velnerel.autoparts.api.response.ScoreExChangeResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VinCountHistoryPresenter {

    @Inject
    ApiClient api;

    /**
     * Returned as is by getVinCountHistories, so callers see clears and appends in the same list
     * object.
     */
    private List<VinCountHistory> vinCountHistories = new ArrayList<>();

    private VinCountCallback callback;
    private boolean loading;
    private boolean exchanging;

    private int pageIndex;
    private int totalCount;
    private int loadedCount;

    public VinCountHistoryPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public List<VinCountHistory> getVinCountHistories() {
        return vinCountHistories;
    }

    public void setCallback(VinCountCallback callback) {
        this.callback = callback;
    }

    public void exchangeScore(final int score) {
        if (exchanging) {
            return;
        }
        exchanging = true;
        // score is also kept by the callbacks below and passed back as onExchanged's first
        // argument.
        api.scoreExchange(new ScoreExChangeRequest(score))
                .subscribe(new ResponseSubscriber<ScoreExChangeResponse>() {
            @Override
            public void onSuccess(ScoreExChangeResponse response) {
                if (callback != null) {
                    if (response.getData() != null) {
                        // added is the server's getVinCountGet only here; missing data, server
                        // failure and errors all report 0.
                        callback.onExchanged(score, response.getData().getVinCountGet());
                    } else {
                        callback.onExchanged(score, 0);
                    }
                }
                exchanging = false;
            }

            @Override
            public void onFailure(ScoreExChangeResponse response) {
                if (callback != null) {
                    callback.onExchanged(score, 0);
                }
                exchanging = false;
            }
        }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onExchanged(score, 0);
                        }
                        exchanging = false;

                    }
                });
    }

    public void loadVinCountHistory(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        // Starts from the last page the server reported: with pageIndex 2 a plain load asks for
        // page 3, while refresh asks for page 1.
        int requestIndex = pageIndex;
        if (refresh) {
            // The list is left alone here and only cleared once a valid response arrives, so a
            // failed refresh keeps the old rows and the page index that matches them.
            requestIndex = 0;
        }
        api.getVinCountHistory(3, requestIndex + 1)
                .subscribe(new ResponseSubscriber<GetVinCountHistoryResponse>() {
                    @Override
                    public void onSuccess(GetVinCountHistoryResponse response) {
                        if (response.getData() != null
                                && response.getData().getPagination() != null
                                && response.getData().getItems() != null) {
                            if (refresh) {
                                vinCountHistories.clear();
                                // Counters restart so that loadedCount counts only rows of the new
                                // list; totalCount is overwritten just below.
                                totalCount = 0;
                                loadedCount = 0;
                            }
                            pageIndex = response.getData().getPagination().getPageIndex();
                            totalCount = response.getData().getPagination().getTotalCount();
                            // Example: totalCount 25 with pages of 10 gives loadedCount 10, 20,
                            // 25, and isAllLoaded turns true after the third page.
                            loadedCount += response.getData().getItems().size();
                            vinCountHistories.addAll(response.getData().getItems());
                        }
                        // onLoaded runs on every outcome, even when the page was incomplete;
                        // isReset carries the refresh flag.
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(GetVinCountHistoryResponse response) {
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;

                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;

                    }
                });
    }

    /**
     * Also true before the first load, when both counts are 0.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    /**
     * onLoaded receives the refresh flag of the load; onExchanged receives the requested score and
     * the amount added.
     */
    public interface VinCountCallback {
        void onLoaded(boolean isReset);

        void onExchanged(int origin, int added);
    }
}
