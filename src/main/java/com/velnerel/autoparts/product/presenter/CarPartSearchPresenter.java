/*
 * Part-number lookup ("零件查询"): the parts and the matching brands for one code
 * (CarPartSearchResultActivity), and the paged lookup history by brand with its clearing
 * (CarPartSearchHistoryActivity). History pages hold a date title entry whenever the date changes,
 * as the VIN history does. The view callbacks have empty defaults so each screen implements only
 * the ones it uses.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarPartHistory;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.OEHistory;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.api.response.CarPartHistoryResponse;
import com.velnerel.autoparts.api.response.SearchPartBrandsResponse;
import com.velnerel.autoparts.api.response.SearchPartsResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Only the history methods share the paging fields below; loadParts and loadBrands keep no state
 * and just pass each answer to the view.
 */
public class CarPartSearchPresenter {

    public interface CarPartSearchView {
        default void onStatisticLoaded(PartSearchStatisticResponseData data) {}

        default void onHistoryLoaded(List<OEHistory> list) {}

        /**
         * getHistoryList changed; isNewList is true when it holds a first page.
         */
        default void onHistoryChanged(boolean isNewList) {}

        default void onBrandsLoaded(boolean isSuccess, List<Brand> list, String msg) {}

        /**
         * msg is "限制" when the query allowance is used up (status 605 or 606).
         */
        default void onPartsLoaded(boolean isSuccess, List<Part> list, List<Hit> hits, String msg) {}

        default void onListUpdated() {}

        /**
         * A parts request starts (false) or is over (true).
         */
        default void onLoadingChanged(boolean isLoadingFinish) {}

        /**
         * The history of the chosen brand was cleared; the view goes back to all brands.
         */
        default void resetFilter() {}
    }

    /**
     * Entries asked per history page; the page number sent with it is pageIndex + 1.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    ApiClient apiService;

    private CarPartSearchView view;
    /**
     * Date title entries and history entries in display order. getHistoryList hands out this same
     * list object, and it is cleared in place when a new list arrives.
     */
    private List<CarPartHistory> histories = new ArrayList<>();
    /**
     * The title entry of the last date added. It is kept across pages, so a page that goes on with
     * the same date adds no second title.
     */
    private CarPartHistory currentGroupHistory;
    /**
     * Brand of the history list held; null or empty means all brands and is sent as null.
     */
    private String brandCode;
    /**
     * Last page number the server reported, not a count of calls.
     */
    private int pageIndex;
    private int totalCount;
    /**
     * Counts every item received, including those skipped for having no date, so it can be
     * compared with the server's totalCount.
     */
    private int loadedCount;
    private boolean loading;

    public CarPartSearchPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(CarPartSearchView view) {
        this.view = view;
    }

    /**
     * The view gets onLoadingChanged(false) before the request and onLoadingChanged(true) before
     * the result, whatever the outcome.
     */
    public void loadParts(String brandCode, String keyword, String codes) {
        if (view != null) {
            view.onLoadingChanged(false);
        }
        apiService.searchParts(brandCode, keyword, codes).subscribe(new ResponseSubscriber<SearchPartsResponse>() {
            @Override
            public void onSuccess(SearchPartsResponse response) {
                if (view != null) {
                    view.onLoadingChanged(true);
                    // A success without data still reports success, with null parts and hits.
                    view.onPartsLoaded(true,
                            response.getData() != null ? response.getData().getParts() : null,
                            response.getData() != null ? response.getData().getHits() : null, null);
                }
            }

            @Override
            public void onFailure(SearchPartsResponse response) {
                if (view == null) {
                    return;
                }
                view.onLoadingChanged(true);
                // Same mapping as PartSearchPresenter: 605 and 606 mean the allowance is used up.
                if (response != null && ("605".equals(response.getStatusCode()) || "606".equals(response.getStatusCode()))) {
                    view.onPartsLoaded(false, null, null, "限制");
                } else {
                    // A failure without a response object gets "服务异常" as its message.
                    view.onPartsLoaded(false, null, null, response != null ? response.getErrorMessage() : "服务异常");
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onLoadingChanged(true);
                    view.onPartsLoaded(false, null, null, "网络异常");
                }
            }
        });
    }

    public void loadBrands(String keyword, String codes) {
        apiService.searchPartBrands(keyword, codes).subscribe(new ResponseSubscriber<SearchPartBrandsResponse>() {
            @Override
            public void onSuccess(SearchPartBrandsResponse response) {
                if (view != null) {
                    // The brand list is passed on as it came and may be null.
                    view.onBrandsLoaded(true, response.getData(), null);
                }
            }

            @Override
            public void onFailure(SearchPartBrandsResponse response) {
                if (view != null) {
                    view.onBrandsLoaded(false, null, response != null ? response.getErrorMessage() : "服务异常");
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onBrandsLoaded(false, null, "网络异常");
                }
            }
        });
    }

    public List<CarPartHistory> getHistoryList() {
        return histories;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Before any page has loaded both counts are 0, so this already answers true.
     */
    public boolean isNoMore() {
        return loadedCount >= totalCount;
    }

    /**
     * A brand other than the last one starts from page 1; the same brand loads the next page, and
     * nothing once every entry is loaded. Calls made while a page is loading are dropped.
     */
    public void loadHistory(String brandCode) {
        if (loading) {
            return;
        }
        // A null code always counts as new, so loading all brands by null starts from page 1 on
        // every call; an empty code equal to the previous one continues paging.
        final boolean newList = brandCode == null || !brandCode.equals(this.brandCode);
        if (!newList && isNoMore()) {
            return;
        }
        loading = true;
        // Saved so that a failed first page can restore the previous brand and page; the old list
        // itself is not touched until a success.
        final String lastBrandCode = this.brandCode;
        final int lastPageIndex = pageIndex;
        if (newList) {
            // Reset before the request so that page 1 is the one asked for.
            pageIndex = 0;
        }
        this.brandCode = brandCode;
        // Example: after the server reported page 2, the next call for the same brand asks for
        // page 3.
        apiService.getPartSearchHistory(PAGE_SIZE, pageIndex + 1, ValidateUtils.isEmpty(brandCode) ? null : brandCode).subscribe(new ResponseSubscriber<CarPartHistoryResponse>() {
            @Override
            public void onSuccess(CarPartHistoryResponse response) {
                // The old list is cleared only once the new first page has arrived, so a failure
                // leaves it on screen.
                if (newList) {
                    histories.clear();
                    currentGroupHistory = null;
                    loadedCount = 0;
                    totalCount = 0;
                }
                // If data, items or pagination is missing, a new list stays empty with both counts
                // at 0, so isNoMore is true and later calls for that brand do nothing.
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getPagination() != null) {
                    totalCount = response.getData().getPagination().getTotalCount();
                    pageIndex = response.getData().getPagination().getPageIndex();
                    // Example: totalCount 45 and pages of 20; after two pages 40 < 45 so more
                    // remain, and the third page of 5 brings it to 45, the end.
                    loadedCount += response.getData().getItems().size();
                    for (CarPartHistory item : response.getData().getItems()) {
                        // Items without a date get neither a title nor a row.
                        if (ValidateUtils.isEmpty(item.getDate())) {
                            continue;
                        }
                        // Example: dates A, A, B give title A, item, item, title B, item; the
                        // title for A gets isLast false once B follows it.
                        if (currentGroupHistory == null || !item.getDate().equals(currentGroupHistory.group)) {
                            if (currentGroupHistory != null) {
                                currentGroupHistory.isLast = false;
                            }
                            currentGroupHistory = new CarPartHistory(item.getDate(), item.getDateStr(), item.getYear());
                            histories.add(currentGroupHistory);
                        }
                        // Each entry keeps a link to its date title.
                        item.groupHistory = currentGroupHistory;
                        histories.add(item);
                    }
                }
                finished(newList);
            }

            @Override
            public void onFailure(CarPartHistoryResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                // Both failure paths go through failed, so loading is released and the view is
                // told either way.
                failed(newList, lastBrandCode, lastPageIndex);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                failed(newList, lastBrandCode, lastPageIndex);
            }
        });
    }

    /**
     * Only a failed first page restores brand and page. A failed next page never changed
     * pageIndex, so the next call asks for the same page again.
     */
    private void failed(boolean newList, String lastBrandCode, int lastPageIndex) {
        if (newList) {
            brandCode = lastBrandCode;
            pageIndex = lastPageIndex;
        }
        finished(newList);
    }

    /**
     * loading is cleared before the callback so that the view can ask for the next page from
     * inside onHistoryChanged.
     */
    private void finished(boolean newList) {
        loading = false;
        if (view != null) {
            view.onHistoryChanged(newList);
        }
    }

    /**
     * Deletes the history of the brand last loaded (all brands when it is empty).
     */
    public void deleteHistory() {
        // Nothing local is cleared here; histories keeps its entries until the reload that
        // resetFilter leads to.
        apiService.clearPartSearchHistory(ValidateUtils.isEmpty(brandCode) ? null : brandCode).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                // Forces the reload that resetFilter asks for to start from page 1.
                brandCode = null;
                if (view != null) {
                    view.resetFilter();
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                // On failure the view gets no callback, only the toast.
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
