/*
 * Paged VIN query history for the maintenance history screen, optionally narrowed to one brand
 * ("" = all brands), 20 entries a page, with a date header entry inserted whenever the date
 * changes (as VinSearchPresenter does). clearHistory deletes the history of the current brand and
 * asks the view to go back to all brands.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.VinSearchHistoryResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MaintainVinSearchHistoryPresenter {

    public interface MaintainVinSearchHistoryView {
        /**
         * The history was cleared; the view goes back to all brands and reloads.
         */
        void resetBrand();

        void showLoading(boolean isLoading, String title, String message);

        /**
         * getHistories changed; initFetch is true for a first page (new brand or reload).
         */
        void onHistoryUpdated(boolean initFetch);

        /**
         * The entries of the page just loaded.
         */
        void onHistoryLoaded(List<VinSearchHistory> histories);
    }

    private static final int PAGE_SIZE = 20;

    @Inject
    ApiClient apiService;

    private MaintainVinSearchHistoryView view;
    private List<VinSearchHistory> histories = new ArrayList<>();
    private VinSearchHistory currentGroupHistory;
    private String brandCode;
    private int pageIndex;
    private int totalCount;
    private int loadedCount;
    private boolean loading;

    public MaintainVinSearchHistoryPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(MaintainVinSearchHistoryView view) {
        this.view = view;
    }

    public List<VinSearchHistory> getHistories() {
        return histories;
    }

    /**
     * True once every entry of the current brand is loaded.
     */
    public boolean isNoMore() {
        return loadedCount >= totalCount;
    }

    /**
     * A brand other than the last one starts again from page 1; the same brand loads the next
     * page. Calls made while a page is loading are dropped.
     */
    public void loadHistory(String brandCode) {
        if (loading) {
            return;
        }
        loading = true;
        final boolean initFetch = brandCode == null || !brandCode.equals(this.brandCode);
        if (initFetch) {
            pageIndex = 0;
        }
        this.brandCode = brandCode;
        if (view != null) {
            view.showLoading(true, null, null);
        }
        apiService.getVinSearchHistory(PAGE_SIZE, pageIndex + 1, ValidateUtils.isEmpty(brandCode) ? null : brandCode).subscribe(new ResponseSubscriber<VinSearchHistoryResponse>() {
            @Override
            public void onSuccess(VinSearchHistoryResponse response) {
                List<VinSearchHistory> page = new ArrayList<>();
                if (response.getData() != null && response.getData().getPagination() != null && response.getData().getItems() != null) {
                    totalCount = response.getData().getPagination().getTotalCount();
                    pageIndex = response.getData().getPagination().getPageIndex();
                    if (initFetch) {
                        histories.clear();
                        currentGroupHistory = null;
                        loadedCount = 0;
                    }
                    loadedCount += response.getData().getItems().size();
                    page = response.getData().getItems();
                    for (VinSearchHistory item : page) {
                        if (ValidateUtils.isEmpty(item.getDate())) {
                            continue;
                        }
                        if (currentGroupHistory == null || !item.getDate().equals(currentGroupHistory.group)) {
                            if (currentGroupHistory != null) {
                                currentGroupHistory.isLast = false;
                            }
                            currentGroupHistory = new VinSearchHistory(item.getDate(), item.getDateStr(), item.getYear());
                            histories.add(currentGroupHistory);
                        }
                        item.groupHistory = currentGroupHistory;
                        histories.add(item);
                    }
                } else if (initFetch) {
                    histories.clear();
                    totalCount = 0;
                    loadedCount = 0;
                }
                finished(initFetch, page);
            }

            @Override
            public void onFailure(VinSearchHistoryResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                finished(initFetch, null);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                finished(initFetch, null);
            }
        });
    }

    private void finished(boolean initFetch, List<VinSearchHistory> page) {
        loading = false;
        if (initFetch && page == null) {
            histories.clear();
            currentGroupHistory = null;
            totalCount = 0;
            loadedCount = 0;
        }
        if (view != null) {
            view.showLoading(false, null, null);
            if (page != null) {
                view.onHistoryLoaded(page);
            }
            view.onHistoryUpdated(initFetch);
        }
    }

    /**
     * Deletes the history of the brand last loaded (all brands when it is empty).
     */
    public void clearHistory() {
        apiService.clearVinSearchHistory(ValidateUtils.isEmpty(brandCode) ? null : brandCode).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                // Forces the reload that resetBrand asks for to start from page 1.
                brandCode = null;
                if (view != null) {
                    view.resetBrand();
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }
}
