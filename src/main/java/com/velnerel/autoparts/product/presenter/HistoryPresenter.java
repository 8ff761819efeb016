/*
 * Records a viewed part in the member's part lookup history, and loads the stock offers of one
 * part (brand code + part code, replacements included) for the part detail and part stock
 * screens. Those screens take the offers under different callback names (onStocksLoaded,
 * showStocks); both are served, and every callback has an empty default.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.entity.StockPartReq;
import com.velnerel.autoparts.api.entity.StockResponseData;
import com.velnerel.autoparts.api.request.GetStocksRequest;
import com.velnerel.autoparts.api.response.GetStocksResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryPresenter {

    public interface HistoryView {
        /**
         * The stock offers of the part; an empty list when there are none or the request failed.
         */
        default void onStocksLoaded(List<Stock> stocks) {}

        default void showStocks(List<Stock> stocks) {}

        /**
         * The viewed part was recorded in the history (true) or not (false).
         */
        default void onFavoriteChanged(boolean isFavorited) {}
    }

    @Inject
    ApiClient apiService;

    private HistoryView view;

    public HistoryPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(HistoryView view) {
        this.view = view;
    }

    public void attachView(HistoryView view) {
        setView(view);
    }

    public void addHistory(String brandCode, String partCode) {
        apiService.addPartSearchHistory(brandCode, partCode).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (view != null) {
                    view.onFavoriteChanged(true);
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                if (view != null) {
                    view.onFavoriteChanged(false);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onFavoriteChanged(false);
                }
            }
        });
    }

    public void loadStocks(String brandCode, String partCode) {
        List<StockPartReq> parts = new ArrayList<>();
        parts.add(new StockPartReq(brandCode, partCode, true));
        apiService.getStocks(new GetStocksRequest(parts)).subscribe(new ResponseSubscriber<GetStocksResponse>() {
            @Override
            public void onSuccess(GetStocksResponse response) {
                List<Stock> stocks = new ArrayList<>();
                if (response.getData() != null) {
                    for (StockResponseData data : response.getData()) {
                        if (data.getStocks() != null) {
                            stocks.addAll(data.getStocks());
                        }
                    }
                }
                deliver(stocks);
            }

            @Override
            public void onFailure(GetStocksResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                deliver(new ArrayList<Stock>());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                deliver(new ArrayList<Stock>());
            }
        });
    }

    private void deliver(List<Stock> stocks) {
        if (view != null) {
            view.onStocksLoaded(stocks);
            view.showStocks(stocks);
        }
    }
}
