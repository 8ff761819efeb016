package com.velnerel.autoparts.shop;

import com.velnerel.autoparts.api.ApiCalls;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.GetShopGoodsResponseData;
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.response.GetShopGoodsResponse;
import com.velnerel.xhero.cache.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the parts mall (ShopActivity): the standard-part tree, and the stock goods of a
 * query (brand, VIN, keywords) page by page, with the brands found for the query. The goods list
 * is this presenter's own and is shared with the screen's adapter; an answer to a query that a
 * newer one replaced is dropped.
 */
public class ShopPresenter {

    private static final int PAGE_SIZE = 10;

    private ApiService service = ServiceFactory.getInstance().getService(ApiService.class);
    private ShopView view;
    private ShopPresenterCallback callback;

    private final List<Stock> goods = new ArrayList<>();
    private List<Brand> brands = new ArrayList<>();
    private int pageIndex;
    private boolean lastPage;
    private boolean loading;
    /**
     * Counts the queries started with clear, so answers of an older query are told apart.
     */
    private int query;

    public void setView(ShopView view) {
        this.view = view;
    }

    public void setCallback(ShopPresenterCallback callback) {
        this.callback = callback;
    }

    /**
     * The standard-part tree; a failure reports null.
     */
    public void loadData() {
        ApiCalls.run(service.getStandardParts(), response -> {
            if (view != null) {
                view.onPartsLoaded(response == null ? null : response.getData());
            }
        });
    }

    /**
     * clear starts the query at its first page; otherwise the next page is appended, unless the
     * last one is loaded or a page is still on its way.
     */
    public void queryGoods(String brandCode, String vin, String keywords, boolean isStdKeyword, final boolean clear) {
        if (clear) {
            query++;
            pageIndex = 0;
            lastPage = false;
        } else if (lastPage || loading) {
            return;
        }
        final int thisQuery = query;
        final int page = pageIndex + 1;
        loading = true;
        ApiCalls.run(service.getShopGoods(brandCode, vin, keywords, isStdKeyword, PAGE_SIZE, page), (GetShopGoodsResponse response) -> {
            if (thisQuery != query) {
                return;
            }
            loading = false;
            if (clear) {
                goods.clear();
            }
            GetShopGoodsResponseData data = response == null ? null : response.getData();
            if (data != null) {
                pageIndex = page;
                if (data.getItems() != null) {
                    goods.addAll(data.getItems());
                }
                if (data.getBrands() != null) {
                    brands = data.getBrands();
                }
                lastPage = data.getItems() == null || data.getItems().size() < PAGE_SIZE
                        || (data.getPagination() != null && page * PAGE_SIZE >= data.getPagination().getTotalCount());
            }
            if (callback != null) {
                callback.onGoodsLoaded(clear);
            }
        });
    }

    public List<Stock> getGoods() {
        return goods;
    }

    /**
     * The brands among the last query's goods, for the brand filter.
     */
    public List<Brand> getBrands() {
        return brands;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void destroy() {
        view = null;
        callback = null;
    }

    public interface ShopView {
        void onPartsLoaded(List<StandardPartEntity> partTree);
    }

    public interface ShopPresenterCallback {
        void onGoodsLoaded(boolean clear);
    }
}
