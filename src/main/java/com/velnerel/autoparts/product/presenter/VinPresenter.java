/*
 * VIN lookup for the screens that pick a vehicle while doing something else (publishing an
 * enquiry, searching parts for an enquiry, choosing a vehicle in the shop): the car for a VIN
 * (/api/epc/vin), optionally narrowed to one model of a VIN that matches several, and the six most
 * recent VINs looked up. The car comes back both as CarInfo (getCarInfo) and as the VinModel the
 * enquiry screens read; resCode keeps its meaning (0 found, 1 not decodable, 2 query allowance
 * used up, 3 server message). The screens implement the views under different names, so every
 * callback has an empty default.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.api.response.VinSearchHistoryResponse;
import com.velnerel.autoparts.api.response.VinSearchResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class VinPresenter {

    public interface VinSearchView {
        /**
         * The vehicle of the VIN; vinModel is null when the lookup failed, and name then holds
         * the error text.
         */
        default void onVinLoaded(VinModel vinModel, String name) {}

        /**
         * Same answer for a search started with search(); vinOrProductKey is the key searched, or
         * the error text when vinModel is null.
         */
        default void showVinResult(VinModel vinModel, String vinOrProductKey) {}

        /**
         * getCarInfo holds the answer of the last lookup.
         */
        default void onCarInfoLoaded() {}

        default void onLoadingChanged(boolean isLoading) {}

        default void setLoading(boolean isLoading) {}

        default void onLoadStarted() {}

        default void onLoadFinished() {}

        default void onSearchFinished() {}

        default void onLoadFailed() {}

        default void onVinHistoryLoaded(List<VinSearchHistory> list) {}

        default void onVinStatisticsLoaded(int total, List<VinSearchStatistic> statistics) {}
    }

    public interface VinHistoryView2 {
        default void onHistoryStart() {}

        default void showHistory(List<VinSearchHistory> list) {}

        default void showStatistics(int total, List<VinSearchStatistic> statistics) {}
    }

    @Inject
    ApiClient apiService;

    private VinSearchView searchView;
    private VinHistoryView2 historyView;
    private CarInfo carInfo;

    public VinPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setSearchView(VinSearchView searchView) {
        this.searchView = searchView;
    }

    public void attach(VinSearchView searchView) {
        setSearchView(searchView);
    }

    public void setHistoryView(VinHistoryView2 historyView) {
        this.historyView = historyView;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void searchVin(String vin) {
        lookUp(apiService.getVinSearch(vin), vin, false);
    }

    public void search(String vinOrProductKey) {
        lookUp(apiService.getVinSearch(vinOrProductKey), vinOrProductKey, true);
    }

    /**
     * Looks the VIN up again for one of the models it matches, given by that model's selector
     * values.
     */
    public void searchVinWithParams(String vin, Map<String, String> selectorParams) {
        lookUp(apiService.getVinSearch(vin, selectorParams), vin, false);
    }

    private void lookUp(Observable<VinSearchResponse> request, final String key, final boolean byKey) {
        if (searchView != null) {
            searchView.onLoadStarted();
            searchView.onLoadingChanged(true);
            searchView.setLoading(true);
        }
        request.subscribe(new ResponseSubscriber<VinSearchResponse>() {
            @Override
            public void onSuccess(VinSearchResponse response) {
                carInfo = response.getData();
                if (carInfo == null) {
                    failed("未查询到车辆信息", byKey);
                    return;
                }
                VinModel vinModel = new VinModel();
                vinModel.vin = carInfo.getVin() != null ? carInfo.getVin() : key;
                vinModel.setResCode(carInfo.getResCode());
                vinModel.setResMessage(carInfo.getResMessage());
                vinModel.setBrandCode(carInfo.getBrandCode());
                vinModel.setName(carInfo.getName());
                if (searchView != null) {
                    finished();
                    if (byKey) {
                        searchView.showVinResult(vinModel, key);
                    } else {
                        searchView.onVinLoaded(vinModel, carInfo.getName());
                    }
                    searchView.onCarInfoLoaded();
                }
            }

            @Override
            public void onFailure(VinSearchResponse response) {
                carInfo = null;
                failed(response != null ? response.getErrorMessage() : "服务异常", byKey);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                carInfo = null;
                failed("网络异常", byKey);
            }
        });
    }

    private void finished() {
        searchView.onLoadingChanged(false);
        searchView.setLoading(false);
        searchView.onLoadFinished();
        searchView.onSearchFinished();
    }

    private void failed(String message, boolean byKey) {
        if (searchView == null) {
            return;
        }
        finished();
        searchView.onLoadFailed();
        if (byKey) {
            searchView.showVinResult(null, message);
        } else {
            searchView.onVinLoaded(null, message);
        }
    }

    /**
     * The six most recent VIN lookups; a failure gives an empty list.
     */
    public void loadHistory() {
        if (historyView != null) {
            historyView.onHistoryStart();
        }
        apiService.getVinSearchHistory(6, 1, null).subscribe(new ResponseSubscriber<VinSearchHistoryResponse>() {
            @Override
            public void onSuccess(VinSearchHistoryResponse response) {
                historyLoaded(response.getData() != null && response.getData().getItems() != null
                        ? response.getData().getItems() : new ArrayList<VinSearchHistory>());
            }

            @Override
            public void onFailure(VinSearchHistoryResponse response) {
                historyLoaded(new ArrayList<VinSearchHistory>());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                historyLoaded(new ArrayList<VinSearchHistory>());
            }
        });
    }

    private void historyLoaded(List<VinSearchHistory> list) {
        if (searchView != null) {
            searchView.onVinHistoryLoaded(list);
        }
        if (historyView != null) {
            historyView.showHistory(list);
        }
    }
}
