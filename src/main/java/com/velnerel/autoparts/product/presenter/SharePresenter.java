/*
 * Creates a share code for a VIN and pages through the share history. loadHistory either restarts
 * at page 1 for a refresh or asks for the page after the last reported one. It appends the items
 * to the histories list this object owns and notifies ShareCallback, while a loading flag drops
 * overlapping calls. syncUserInfo and updateUserInfo call the clearShareHistory and
 * deleteShareHistory endpoints, and when the response has data they reload the history from the
 * first page.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.SharePartHistory;
import com.velnerel.autoparts.api.request.CreateShareRequest;
import com.velnerel.autoparts.api.response.CreateShareResponse;
import com.velnerel.autoparts.api.response.GetSharePartHistoryResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharePresenter {

    @Inject
    ApiClient apiService;
    private String shareCode;
    private int pageIndex;
    private int loadedCount;
    private int totalCount;
    /**
     * Accumulated across pages and emptied on a successful refresh; getHistories hands out this
     * same list.
     */
    private List<SharePartHistory> histories = new ArrayList<>();
    /**
     * Set for the lifetime of one history request; each outcome clears it.
     */
    private boolean loading;
    private ShareCallback callback;

    public SharePresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void createShare(String vin) {

        apiService.createShare(new CreateShareRequest(vin)).subscribe(new ResponseSubscriber<CreateShareResponse>() {
            @Override
            public void handleResponse(CreateShareResponse data) {
                // Without data no code is stored and no callback fires.
                if (data.getData() != null) {
                    shareCode = data.getData().getCode();
                    if (callback != null) {
                        callback.onShareCodeReady();
                    }
                }
            }

            @Override
            public void handleFailure(CreateShareResponse data) {
                ToastUtils.show(data.getErrorMessage());
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                ToastUtils.show("服务异常");
            }
        });
    }

    public void loadHistory(final boolean refresh) {
        if (loading) return;
        loading = true;
        // A refresh requests page 1 without touching pageIndex, so a failed refresh keeps the
        // page index that matches the old list.
        apiService.getSharePartHistory(refresh ? 1 : pageIndex + 1).subscribe(new ResponseSubscriber<GetSharePartHistoryResponse>() {
            @Override
            public void handleResponse(GetSharePartHistoryResponse data) {
                // An incomplete payload leaves the list and counters as they were and fires no
                // callback.
                if (data.getData() != null && data.getData().getItems() != null && data.getData().getPagination() != null) {
                    totalCount = data.getData().getPagination().getTotalCount();
                    pageIndex = data.getData().getPagination().getPageIndex();
                    // Clearing waits for a successful response, so the old list stays in place if
                    // the refresh fails.
                    if (refresh) {
                        histories.clear();
                        loadedCount = 0;
                    }
                    // Counts items as they arrive: with a total of 25 and pages of 10, loadedCount
                    // goes 10, 20, 25, and isAllLoaded turns true at the last step.
                    loadedCount += data.getData().getItems().size();
                    histories.addAll(data.getData().getItems());
                    if (callback != null) {
                        callback.onHistoryLoaded(refresh);
                    }
                }
                loading = false;
            }

            // Failures only release the flag; there is no toast and no callback.
            @Override
            public void handleFailure(GetSharePartHistoryResponse data) {
                loading = false;
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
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


    public void syncUserInfo() {
        // Reloads from page 1 only when the response carries data; a failure changes nothing, and
        // if a history load is already running, its guard skips the reload.
        apiService.clearShareHistory().subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void handleResponse(UpdateUserInfoResponse data) {
                if (data.getData() != null) {
                    loadHistory(true);
                }
            }

            @Override
            public void handleFailure(UpdateUserInfoResponse data) {

            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {

            }
        });
    }

    public void updateUserInfo(String preference) {
        // Passes preference as the argument of deleteShareHistory; the reload rule is the same as
        // in syncUserInfo.
        apiService.deleteShareHistory(preference).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void handleResponse(UpdateUserInfoResponse data) {
                if (data.getData() != null) {
                    loadHistory(true);
                }
            }

            @Override
            public void handleFailure(UpdateUserInfoResponse data) {

            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Replaces null part lists with empty ones in place so callers can iterate parts without
     * checks; the returned list is the live internal one.
     */
    public List<SharePartHistory> getHistories() {
        if (histories == null) {
            histories = new ArrayList<>();
        }
        for (SharePartHistory history : histories) {
            if (history.getParts() == null) {
                history.setParts(new ArrayList<>());
            }
        }
        return histories;
    }

    public String getShareCode() {
        return shareCode;
    }

    /**
     * The flag passed to onHistoryLoaded tells the listener whether the list was replaced or
     * appended to.
     */
    public interface ShareCallback {
        void onShareCodeReady();

        void onHistoryLoaded(boolean refresh);
    }


}
