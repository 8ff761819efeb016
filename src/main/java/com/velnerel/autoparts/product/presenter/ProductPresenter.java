/*
 * Brand parts (aftermarket parts) by part number: a paged search over every supplier, and the
 * detail of one supplier's article. search keeps the rows of all pages loaded since the last
 * refresh; loadDetail keeps one detail for getDetail. A detail refused with status 607 (the
 * brand-part query service is used up or not bought) is reported as "受限", which the screens
 * answer with ForbiddenDialog type 8. Every view callback has an empty default, so each screen
 * implements only the ones it uses.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BPDetailResponseData;
import com.velnerel.autoparts.api.entity.BPItem;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.api.response.BPDetailResponse;
import com.velnerel.autoparts.api.response.BPSearchResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductPresenter {

    public interface SupplierView {
        /**
         * A search request starts (true) or ends (false).
         */
        default void onLoadingChanged(boolean loading) {}

        /**
         * getItems changed; isNew is true when it holds a first page.
         */
        default void onListUpdated(boolean isNew) {}

        default void onSuppliersLoaded(int total, List<BPartSupplier> suppliers) {}

        /**
         * loadDetail finished: getDetail holds the detail, or is null and err tells why ("受限"
         * when the brand-part service refuses).
         */
        default void onItemLoaded(String err) {}

        default void onPartDetailError(String msg) {}
    }

    @Inject
    ApiClient apiService;

    private SupplierView view;
    private List<BPItem> items = new ArrayList<>();
    private int pageIndex;
    private int totalCount;
    private int loadedCount;
    private boolean loading;
    private int searchSeq;
    private BPDetailResponseData detail;

    public ProductPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void attachView(SupplierView view) {
        this.view = view;
    }

    public List<BPItem> getItems() {
        return items;
    }

    public boolean isAllLoaded() {
        return loadedCount >= totalCount;
    }

    public BPDetailResponseData getDetail() {
        return detail;
    }

    /**
     * refresh starts from page 1 and replaces the rows once the answer is in; otherwise the next
     * page is added. An empty keyword empties the list without asking the server. Calls made
     * while a page is loading are dropped, except a refresh, which is sent anyway so the newest
     * keyword wins.
     */
    public void search(final String keyword, final boolean refresh) {
        if (ValidateUtils.isEmpty(keyword)) {
            items.clear();
            totalCount = 0;
            loadedCount = 0;
            if (view != null) {
                view.onListUpdated(true);
            }
            return;
        }
        if (loading && !refresh) {
            return;
        }
        loading = true;
        final int seq = ++searchSeq;
        if (view != null) {
            view.onLoadingChanged(true);
        }
        // 0 asks for every supplier and every manufacturer.
        apiService.searchBP(keyword, refresh ? 1 : pageIndex + 1, 0, 0).subscribe(new ResponseSubscriber<BPSearchResponse>() {
            @Override
            public void onSuccess(BPSearchResponse response) {
                if (seq != searchSeq) {
                    return;
                }
                if (response.getData() != null && response.getData().getItems() != null
                        && response.getData().getPagination() != null) {
                    if (refresh) {
                        items.clear();
                        loadedCount = 0;
                    }
                    pageIndex = response.getData().getPagination().getPageIndex();
                    totalCount = response.getData().getPagination().getTotalCount();
                    loadedCount += response.getData().getItems().size();
                    items.addAll(response.getData().getItems());
                }
                finished(refresh);
            }

            @Override
            public void onFailure(BPSearchResponse response) {
                if (seq != searchSeq) {
                    return;
                }
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                finished(refresh);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (seq != searchSeq) {
                    return;
                }
                ToastUtils.show("网络异常");
                finished(refresh);
            }
        });
    }

    private void finished(boolean refresh) {
        loading = false;
        if (view != null) {
            view.onLoadingChanged(false);
            view.onListUpdated(refresh);
        }
    }

    public void loadDetail(int supplierId, String articleNo) {
        apiService.getBPDetail(supplierId, articleNo).subscribe(new ResponseSubscriber<BPDetailResponse>() {
            @Override
            public void onSuccess(BPDetailResponse response) {
                detail = response.getData();
                detailLoaded(detail == null ? "暂无相关数据" : null);
            }

            @Override
            public void onFailure(BPDetailResponse response) {
                detail = null;
                if (response != null && "607".equals(response.getStatusCode())) {
                    detailLoaded("受限");
                } else {
                    detailLoaded(response != null ? response.getErrorMessage() : "服务异常");
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                detail = null;
                detailLoaded("网络异常");
            }
        });
    }

    private void detailLoaded(String err) {
        if (view != null) {
            view.onItemLoaded(err);
            view.onPartDetailError(err);
        }
    }
}
