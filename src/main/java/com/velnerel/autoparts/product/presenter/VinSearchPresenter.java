/*
 * Manages VIN lookup data: car info for one VIN, paged lookup history with date headers, per-brand
 * statistics and clearing of history. In loadHistory a loading flag drops overlapping calls, a
 * changed or null keyword restarts paging, and each page's items are appended after header entries
 * created whenever the date changes. currentGroupHistory carries over between pages, so a date
 * spanning two pages gets one header. On failure, failed restores the keyword and page index saved
 * before the call. refreshHistory and searchHistory request pages of 6 and 20; totalCount and
 * loadedCount drive hasLoadedAll.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.VinSearchHistoryResponse;
import com.velnerel.autoparts.api.response.VinSearchResponse;
import com.velnerel.autoparts.api.response.VinSearchStatisticResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VinSearchPresenter {

    /**
     * Package-private so VinSearchPresenterBinder can assign it; the constructor's inject call
     * must set it first.
     */
    ApiClient apiService;

    public interface VinSearchListener {
        void onHistoryLoaded(boolean reset);

        void onStatisticsLoaded(int totalCount, List<VinSearchStatistic> statistics);

        void needsTitleBarOffset();

        void onKeywordSaved();
    }

    private VinSearchListener listener;

    private CarInfo carInfo;

    /**
     * Mixes header entries and real items, so its size exceeds loadedCount whenever any header
     * exists.
     */
    private List<VinSearchHistory> histories = new ArrayList<>();
    public int totalCount;
    private String keyword = "";

    /**
     * Counts every item of each page, including items skipped for an empty date, but never
     * headers.
     */
    public int loadedCount;

    /**
     * The request asks for pageIndex + 1; if the server echoes the page it served, 0 asks for page
     * 1, the stored 1 then asks for page 2.
     */
    private int pageIndex;

    private boolean loading;

    private Boolean searchMode;

    /**
     * Last header added; kept across pages so an item with the same date as the previous page's
     * last item joins that group.
     */
    private VinSearchHistory currentGroupHistory;

    public VinSearchPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * Counts lookups per brand name, e.g. brands A, B, A give A with 2 and B with 1, then orders
     * them by VinSearchStatistic's own comparison; HashMap accepts a null brand name as one more
     * key.
     */
    private List<VinSearchStatistic> groupByBrand(List<VinSearchHistory> items) {
        List<VinSearchStatistic> statistics = new ArrayList<>();
        Map<String, VinSearchStatistic> brandMap = new HashMap<>();
        for (VinSearchHistory h : items) {
            VinSearchStatistic statistic = brandMap.get(h.getBrandName());
            if (statistic == null) {
                statistic = new VinSearchStatistic(h.getBrandName());
                brandMap.put(h.getBrandName(), statistic);
            }
            statistic.setCount(statistic.getCount() + 1);
        }
        Set<String> keys = brandMap.keySet();
        for (String key : keys) {
            statistics.add(brandMap.get(key));
        }
        Collections.sort(statistics);
        return statistics;
    }

    public void setListener(VinSearchListener listener) {
        this.listener = listener;
    }

    public void loadCarInfo(String vin) {
        apiService.getVinSearch(vin).subscribe(new ResponseSubscriber<VinSearchResponse>() {
            @Override
            public void onSuccess(VinSearchResponse response) {
                // A success with null data leaves carInfo null, like failure and error, and the
                // listener is called in every case.
                carInfo = response.getData();
                if (listener != null) {
                    listener.needsTitleBarOffset();
                }
            }

            @Override
            public void onFailure(VinSearchResponse response) {
                carInfo = null;
                if (listener != null) {
                    listener.needsTitleBarOffset();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                carInfo = null;
                if (listener != null) {
                    listener.needsTitleBarOffset();
                }
            }
        });
    }

    public void loadHistory(String keyword, int recordsPerPage) {
        // Calls during a request are dropped, not queued; failed or a success clears the flag.
        if (loading) {
            return;
        }
        loading = true;
        // Reset is true for a null or different keyword; with current "abc", passing "abc" loads
        // the next page and "abd" starts over.
        final boolean reset = keyword == null ? true : keyword.equals(this.keyword) ? false : true;
        // Snapshot taken before pageIndex and keyword change, so failed can put them back.
        final String lastKeyword = this.keyword;
        final int lastPageIndex = pageIndex;
        if (reset) {
            pageIndex = 0;
        }
        // A null keyword resets paging but keeps the current filter, so refreshHistory reloads the
        // active search from the first page.
        if (keyword != null) {
            this.keyword = keyword;
        }

        // An empty keyword is sent as null.
        apiService.getVinSearchHistory(recordsPerPage, pageIndex + 1, this.keyword != null && this.keyword.length() != 0 ? this.keyword : null).subscribe(new ResponseSubscriber<VinSearchHistoryResponse>() {
            @Override
            public void onSuccess(VinSearchHistoryResponse response) {
                if (response.getData() != null && response.getData().getPagination() != null && response.getData().getItems() != null) {
                    totalCount = response.getData().getPagination().getTotalCount();
                    pageIndex = response.getData().getPagination().getPageIndex();
                    // Old entries are cleared only here, so they stay in histories while the
                    // request runs and after it fails.
                    if (reset) {
                        histories.clear();
                        currentGroupHistory = null;
                        loadedCount = 0;
                    }
                    loadedCount = loadedCount + response.getData().getItems().size();
                    // A group header entry is inserted whenever the date changes
                    for (VinSearchHistory item : response.getData().getItems()) {
                        // Items without a date are left out of histories, though already counted
                        // in loadedCount.
                        if (ValidateUtils.isEmpty(item.getDate())) {
                            continue;
                        }
                        if (currentGroupHistory == null || (!item.getDate().equals(currentGroupHistory.group))) {
                            // Only the previous header is marked as not last when a new date
                            // starts.
                            if (currentGroupHistory != null) {
                                currentGroupHistory.isLast = false;
                            }
                            currentGroupHistory = new VinSearchHistory(item.getDate(), item.getDateStr(), item.getYear());
                            histories.add(currentGroupHistory);
                        }
                        item.groupHistory = currentGroupHistory;
                        histories.add(item);
                    }
                }
                if (listener != null) {
                    listener.onHistoryLoaded(reset);
                }
                // Cleared after the listener returns, so a loadHistory call made inside
                // onHistoryLoaded is dropped.
                loading = false;
            }

            @Override
            public void onFailure(VinSearchHistoryResponse response) {
                failed(reset, lastKeyword, lastPageIndex);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                failed(reset, lastKeyword, lastPageIndex);
            }
        });
    }

    private void failed(boolean reset, String lastKeyword, int lastPageIndex) {
        // Without reset the keyword and page index were never changed, so nothing needs restoring.
        if (reset) {
            keyword = lastKeyword;
            pageIndex = lastPageIndex;
        }
        if (listener != null) {
            listener.onHistoryLoaded(reset);
        }
        loading = false;
    }

    public boolean hasLoadedAll() {
        // Equality test: with totalCount 14 and pages of 6, loadedCount goes 6, 12, 14 and only
        // then returns true; both zero also returns true.
        return totalCount == loadedCount;
    }

    public void refreshHistory() {
        searchMode = false;
        loadHistory(null, 6);
    }

    public void searchHistory(String keywords) {
        searchMode = true;
        loadHistory(keywords, 20);
    }

    public void saveKeyword() {
        // Sends the current keyword, or null when it is empty.
        apiService.clearVinSearchHistory(ValidateUtils.isEmpty(keyword) ? null : keyword).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (listener != null) {
                    // The keyword is cleared only when a listener is set, so the next loadHistory
                    // call with any keyword counts as a reset.
                    keyword = null;
                    listener.onKeywordSaved();
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    public void loadSearchStatistics() {
        apiService.getVinSearchStatistic().subscribe(new ResponseSubscriber<VinSearchStatisticResponse>() {
            @Override
            public void onSuccess(VinSearchStatisticResponse response) {
                if (response.getData() != null) {
                    if (listener != null) {
                        // The total passed is the raw item count before grouping by brand.
                        listener.onStatisticsLoaded(response.getData().size(), groupByBrand(response.getData()));
                    }
                }
            }

            @Override
            public void onFailure(VinSearchStatisticResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    public List<VinSearchHistory> getHistories() {
        return histories;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }
}
