/*
 * Drives a part-number lookup screen: brand search, part search, query statistics and lookup
 * history. Two slots receive results: listener gets brand and part results, view gets statistic
 * and history callbacks. attachView fills both with one object, while setListener replaces only
 * listener. fetchSearchStatistic posts the statistic data on the default EventBus instead of
 * calling back, whereas loadStatistic hands it to the view. searchParts reorders the returned
 * parts to follow the comma-separated codes requested and adds a placeholder Part for each code
 * with no match.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarPartHistory;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.api.response.CarPartHistoryResponse;
import com.velnerel.autoparts.api.response.PartSearchStatisticResponse;
import com.velnerel.autoparts.api.response.SearchPartBrandsResponse;
import com.velnerel.autoparts.api.response.SearchPartsResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ValidateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartSearchPresenter {

    /**
     * Receives search results; success is false with null lists and a message for empty results,
     * server failures and network errors.
     */
    public interface PartSearchListener {
        void onBrandsLoaded(boolean success, List<Brand> brands, String errorMsg);
        void onPartsLoaded(boolean success, List<Part> parts, List<Hit> hits, String errorMsg);
    }

    /**
     * Package-private so PartSearchPresenterBinder can assign it; the constructor's inject call
     * must set it before any request.
     */
    ApiClient apiService;

    private PartSearchListener listener;

    /**
     * The part-number lookup screen (CarPartSearchActivity): besides the search results it shows
     * the recent lookups and the query allowance.
     */
    public interface PartSearchView extends PartSearchListener {
        void onStatisticLoaded(PartSearchStatisticResponseData data);

        void onSearchFinished();

        /**
         * getHistories changed; success is false when the history could not be read.
         */
        void refreshHistory(boolean success);
    }

    /**
     * Null until attachView, in which case statistic and history results are dropped without
     * notice.
     */
    private PartSearchView view;

    /**
     * Recent lookups, newest first; a sample entry stands in when there are none yet.
     */
    private List<CarPartHistory> histories;

    public PartSearchPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void fetchSearchStatistic() {
        apiService.getPartSearchStatistic().subscribe(new ResponseSubscriber < PartSearchStatisticResponse > () {
            @Override
            public void onSuccess(PartSearchStatisticResponse response) {
                if (response.getData() != null) {
                    // Only non-null data is posted; any EventBus subscriber to this data type
                    // receives it, with no reference to view or listener.
                    EventBus.getDefault().post(response.getData());
                }
            }

            @Override
            public void onFailure(PartSearchStatisticResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * The same object goes into both slots, so a later setListener call redirects only brand and
     * part results.
     */
    public void attachView(PartSearchView view) {
        this.view = view;
        this.listener = view;
    }

    /**
     * Reads today's query allowance for the view; failures leave the last figures shown.
     */
    public void loadStatistic() {
        apiService.getPartSearchStatistic().subscribe(new ResponseSubscriber<PartSearchStatisticResponse>() {
            @Override
            public void onSuccess(PartSearchStatisticResponse response) {
                if (response.getData() != null && view != null) {
                    view.onStatisticLoaded(response.getData());
                }
            }

            @Override
            public void onFailure(PartSearchStatisticResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Loads the six most recent lookups of all brands.
     */
    public void loadHistory() {
        apiService.getPartSearchHistory(6, 1, null).subscribe(new ResponseSubscriber<CarPartHistoryResponse>() {
            @Override
            public void onSuccess(CarPartHistoryResponse response) {
                // A fresh list on each success, so a list returned earlier by getHistories is not
                // changed by a reload.
                histories = new ArrayList<>();
                if (response.getData() != null && response.getData().getItems() != null) {
                    histories.addAll(response.getData().getItems());
                }
                // Runs after merging, so the sample is added only when the server returned no
                // items at all, and histories then holds exactly one entry.
                if (histories.size() == 0) {
                    histories.add(CarPartHistory.createSample());
                }
                if (view != null) {
                    view.refreshHistory(true);
                }
            }

            @Override
            public void onFailure(CarPartHistoryResponse response) {
                // Failure and error leave histories as it was, which is null if no load has
                // succeeded yet.
                if (view != null) {
                    view.refreshHistory(false);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.refreshHistory(false);
                }
            }
        });
    }

    public List<CarPartHistory> getHistories() {
        return histories;
    }

    public void setListener(PartSearchListener listener) {
        this.listener = listener;
    }

    public void searchBrands(String brand, String model) {
        apiService.searchPartBrands(brand, model).subscribe(new ResponseSubscriber<SearchPartBrandsResponse>() {
            @Override
            public void onSuccess(SearchPartBrandsResponse response) {
                // A null or empty brand list is reported as a failure with a fixed message rather
                // than as a successful empty result.
                if (response.getData() != null && response.getData().size() != 0) {
                    if (listener != null) {
                        listener.onBrandsLoaded(true, response.getData(), null);
                    }
                } else {
                    if (listener != null) {
                        listener.onBrandsLoaded(false, null, "未查询到相关配件");
                    }
                }
            }

            @Override
            public void onFailure(SearchPartBrandsResponse response) {
                if (listener != null) {
                    listener.onBrandsLoaded(false, null, response.getErrorMessage());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (listener != null) {
                    listener.onBrandsLoaded(false, null, "网络异常");
                }
            }
        });
    }

    /**
     * partCodes is final because the success callback reads it to decide whether to reorder the
     * results.
     */
    public void searchParts(final String brand, final String model, final String partCodes) {
        apiService.searchParts(brand, model, partCodes).subscribe(new ResponseSubscriber<SearchPartsResponse>() {
            @Override
            public void onSuccess(SearchPartsResponse response) {
                // Starts empty, so null data or null parts still reach the listener as a success
                // with an empty list.
                List<Part> parts = new ArrayList<>();
                if (response.getData() != null && response.getData().getParts() != null) {
                    // With no requested codes the parts keep the server's order unchanged.
                    if (ValidateUtils.isEmpty(partCodes)) {
                        parts.addAll(response.getData().getParts());
                    } else {
                        // Keep the order of the requested codes; codes without results get a placeholder part
                        Map<String, List<Part>> codeToPartsList = new HashMap<>();
                        List<Part> _parts = response.getData().getParts();
                        // Groups parts by code while keeping response order within each group.
                        for (Part p : _parts) {
                            List<Part> ps = codeToPartsList.get(p.getPartCode());
                            if (ps == null) {
                                ps = new ArrayList<>();
                                codeToPartsList.put(p.getPartCode(), ps);
                            }
                            ps.add(p);
                        }
                        // split does not trim, so in "A3, B7" the code " B7" matches no part code
                        // and gets a placeholder; trailing empty entries are dropped. Example:
                        // response codes B7, A3, B7 and request "A3,B7,C9" give the A3 part, both
                        // B7 parts, then a placeholder for C9.
                        String[] codeArr = partCodes.split(",");
                        for (int i = 0; i < codeArr.length; i++) {
                            List<Part> ps = codeToPartsList.get(codeArr[i]);
                            if (ps == null || ps.size() == 0) {
                                // The placeholder is built with -1 and the requested code; a code
                                // listed twice yields its parts or placeholder twice.
                                parts.add(new Part(-1, codeArr[i]));
                            } else {
                                parts.addAll(ps);
                            }
                        }
                    }

                }

                if (listener != null) {
                    // Reported as success even when parts is empty; hits is null when the response
                    // has no data.
                    listener.onPartsLoaded(true, parts, response.getData() != null ? response.getData().getHits() : null, null);
                }
            }

            @Override
            public void onFailure(SearchPartsResponse response) {
                // Status codes 605 and 606 both map to the same fixed message; any other code
                // forwards the server's error message.
                if ("605".equals(response.getStatusCode()) || "606".equals(response.getStatusCode())) {
                    if (listener != null) {
                        listener.onPartsLoaded(false, null, null, "限制");
                    }
                } else {
                    if (listener != null) {
                        listener.onPartsLoaded(false, null, null, response.getErrorMessage());
                    }
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (listener != null) {
                    // Network errors carry a fixed message and no result lists.
                    listener.onPartsLoaded(false, null, null, "网络异常");
                }
            }
        });
    }

}
