package com.velnerel.autoparts.model;

import com.velnerel.autoparts.api.ApiCalls;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.entity.GetSPGoodsResponseData;
import com.velnerel.autoparts.api.entity.SPGood;
import com.velnerel.autoparts.api.entity.SPGoodDetail;
import com.velnerel.autoparts.api.response.GetSPGoodDetailResponse;
import com.velnerel.autoparts.api.response.GetSPGoodsResponse;
import com.velnerel.xhero.cache.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The special offers: the list page by page (its goods list is shared with the screen's adapter)
 * and one offer's detail. Results go to the listener; null drops them.
 */
public class SpGoodsModel {

    private static final int PAGE_SIZE = 10;

    private ApiService service = ServiceFactory.getInstance().getService(ApiService.class);
    private SpGoodsListener listener;
    private final List<SPGood> goods = new ArrayList<>();
    private int pageIndex;
    private boolean lastPage;
    private boolean loading;

    public void setListener(SpGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * refresh starts again at the first page; otherwise the next page is appended, unless the last
     * one is loaded. Nothing starts while a page is on its way.
     */
    public void loadGoods(final boolean refresh) {
        if (loading || (!refresh && lastPage)) {
            return;
        }
        final int page = refresh ? 1 : pageIndex + 1;
        setLoading(true);
        ApiCalls.run(service.getSpecialGoods(PAGE_SIZE, page), (GetSPGoodsResponse response) -> {
            GetSPGoodsResponseData data = response == null ? null : response.getData();
            if (data != null) {
                if (refresh) {
                    goods.clear();
                }
                if (data.getItems() != null) {
                    goods.addAll(data.getItems());
                }
                pageIndex = page;
                lastPage = data.getItems() == null || data.getItems().size() < PAGE_SIZE
                        || (data.getPagination() != null && page * PAGE_SIZE >= data.getPagination().getTotalCount());
            }
            setLoading(false);
        });
    }

    /**
     * Reports null when the offer could not be loaded.
     */
    public void loadDetail(int id) {
        ApiCalls.run(service.getSpecialGood(id), (GetSPGoodDetailResponse response) -> {
            if (listener != null) {
                listener.onDetailLoaded(response == null ? null : response.getData());
            }
        });
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
    }

    public List<SPGood> getGoods() {
        return goods;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * Screens override only the results they use; the others do nothing.
     */
    public static class SpGoodsListener {
        public void onLoadingChanged(boolean loading) {
        }

        public void onDetailLoaded(SPGoodDetail detail) {
        }
    }
}
