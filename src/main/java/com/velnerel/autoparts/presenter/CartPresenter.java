/*
 * Wraps one ApiService behind request methods that run each call through ApiCalls.run and hand the
 * outcome to whichever listener is set for it; a null response is read as failure in every
 * callback here. Cart changes report only success, so the screen reloads the cart itself. The
 * order and after-sales lists are kept here instead: loadOrders and loadReturns fill
 * presenter-owned lists page by page, and the screen reads them back through the getters once
 * notified. Each list pairs a state, a page index, a loading flag and a request counter, so
 * answers that are stale or for another state leave the list untouched.
 */
package com.velnerel.autoparts.presenter;

import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.ApiCalls;
import com.velnerel.autoparts.api.entity.CancelOrderRequest;
import com.velnerel.autoparts.api.entity.GetOrdersResponseData;
import com.velnerel.autoparts.api.entity.GetReturnsResponseData;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.OrderRequest;
import com.velnerel.autoparts.api.entity.OrderStatisticsItem;
import com.velnerel.autoparts.api.entity.Pagination;
import com.velnerel.autoparts.api.entity.SelectItem;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.api.entity.ShopReturnItem;
import com.velnerel.autoparts.api.request.AddReturnsRequest;
import com.velnerel.autoparts.api.request.UpdateSelectRequest;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.GetOrdersResponse;
import com.velnerel.autoparts.api.response.GetPartCollectionCountResponse;
import com.velnerel.autoparts.api.response.GetReturnDetailResponse;
import com.velnerel.autoparts.api.response.GetReturnsResponse;
import com.velnerel.autoparts.api.response.GetShopCartResponse;
import com.velnerel.autoparts.api.response.GetShopOrderResponse;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the shop cart, the shop orders and the after-sales requests (returns): the cart
 * with its quantities, selection and deletion, the cart count for toolbar badges and adding goods
 * (stock offers, quotations, special offers) to it; submitting an order, the paged order list
 * per state with its counts, one order, cancelling and confirming receipt; applying for
 * after-sales, the paged list per state with its counts, one request and cancelling it. Results go
 * to the listeners the screen set; detach drops them all.
 */
public class CartPresenter {

    /**
     * Used both as the page size asked of the server and by isLastPage, where a page with fewer
     * than 10 items ends the list.
     */
    private static final int PAGE_SIZE = 10;

    private ApiService service = ServiceFactory.getInstance().getService(ApiService.class);

    private CartView cartView;
    private CartRefreshView cartRefreshView;
    private CartBadgeListener cartBadgeListener;
    private CartCountListener cartCountListener;
    private OrderPresenterCallback orderCallback;
    private OrderStateView orderStateView;
    private OnLoadListener onLoadListener;
    private OnCancelListener onCancelListener;
    private OnConfirmListener onConfirmListener;
    private ReturnsListener returnsListener;
    private ReturnsListCallback returnsListCallback;
    private ReturnDetailListener returnDetailListener;
    private ReturnCancelListener returnCancelListener;

    /**
     * The loaded orders of orderState, pages appended in order; screens keep this same list.
     */
    private final List<ShopOrderItem> orders = new ArrayList<>();
    /**
     * The per-state counts from the last applied page; null until some page has been applied.
     */
    private List<OrderStatisticsItem> orderStatistics;
    /**
     * The state most recently asked for; an answer is applied only if its state still equals this.
     */
    private int orderState;
    /**
     * The last page applied, not the last one asked for, so a failed next-page request is retried
     * with the same index.
     */
    private int orderPageIndex;
    private boolean allOrdersLoaded;
    /**
     * Set by each request and cleared only by the answer to the newest one; while set, only
     * next-page requests are refused.
     */
    private boolean ordersLoading;
    /**
     * Incremented by every loadOrders call, and each answer compares its own number with it, so
     * only the newest request's answer is applied or clears the loading flag. For example, with
     * page 2 of state 1 on its way as number 5, a refresh of state 3 takes number 6, and the late
     * answer 5 changes nothing.
     */
    private int ordersRequest;

    /**
     * The after-sales list and its paging state, kept exactly like the order fields above but
     * changed only by loadReturns.
     */
    private final List<ShopReturnItem> returnItems = new ArrayList<>();
    private List<OrderStatisticsItem> returnStatistics;
    private int returnState;
    private int returnPageIndex;
    private boolean returnsLastPage;
    private boolean returnsLoading;
    private int returnsRequest;

    public void setCartView(CartView cartView) {
        this.cartView = cartView;
    }

    public void setCartRefreshView(CartRefreshView cartRefreshView) {
        this.cartRefreshView = cartRefreshView;
    }

    public void setCartBadgeListener(CartBadgeListener cartBadgeListener) {
        this.cartBadgeListener = cartBadgeListener;
    }

    public void setCartCountListener(CartCountListener cartCountListener) {
        this.cartCountListener = cartCountListener;
    }

    public void attach(OrderPresenterCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public void setOrderStateView(OrderStateView orderStateView) {
        this.orderStateView = orderStateView;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setListener(ReturnsListener returnsListener) {
        this.returnsListener = returnsListener;
    }

    public void setReturnsListCallback(ReturnsListCallback returnsListCallback) {
        this.returnsListCallback = returnsListCallback;
    }

    public void setReturnDetailListener(ReturnDetailListener returnDetailListener) {
        this.returnDetailListener = returnDetailListener;
    }

    public void setReturnCancelListener(ReturnCancelListener returnCancelListener) {
        this.returnCancelListener = returnCancelListener;
    }

    /**
     * Drops every listener, so answers arriving after the screen is gone reach nobody.
     */
    public void detach() {
        // Only listeners are cleared; the loaded lists, page indexes and request counters stay, so
        // a screen that sets its listeners again still sees them.
        cartView = null;
        cartRefreshView = null;
        cartBadgeListener = null;
        cartCountListener = null;
        orderCallback = null;
        orderStateView = null;
        onLoadListener = null;
        onCancelListener = null;
        onConfirmListener = null;
        returnsListener = null;
        returnsListCallback = null;
        returnDetailListener = null;
        returnCancelListener = null;
    }

    // ---- cart ----------------------------------------------------------------------------

    /**
     * A failure shows an empty cart.
     */
    public void loadCart() {
        ApiCalls.run(service.getCart(), response -> {
            if (cartView != null) {
                // A missing data part also counts as empty, so showCompanies never receives null.
                cartView.showCompanies(response == null || response.getData() == null
                        ? new ArrayList<>() : response.getData());
            }
        });
    }

    public void updateQuantity(int goodId, int quantity) {
        // Like updateSelection and deleteGoods, the result goes only to cartRefreshView; none of
        // them reloads the cart here.
        ApiCalls.run(service.updateCartQuantity(goodId, quantity), this::onCartChanged);
    }

    public void updateSelection(List<SelectItem> items) {
        ApiCalls.run(service.updateCartSelection(GsonUtils.toJson2(new UpdateSelectRequest(items))), this::onCartChanged);
    }

    public void deleteGoods(List<Integer> ids) {
        // The ids become one comma-separated parameter, so [3, 7, 9] is sent as "3,7,9".
        StringBuilder joined = new StringBuilder();
        for (Integer id : ids) {
            joined.append(joined.length() > 0 ? "," : "").append(id);
        }
        ApiCalls.run(service.deleteCartGoods(joined.toString()), this::onCartChanged);
    }

    private void onCartChanged(BaseResponse response) {
        if (cartRefreshView != null) {
            cartRefreshView.onCartChanged(response != null);
        }
    }

    public void loadCartCount() {
        ApiCalls.run(service.getCartCount(), (GetPartCollectionCountResponse response) -> {
            if (cartBadgeListener != null) {
                // A response without data counts as a failure, and a failure reports a count of 0
                // so the badge still has a number.
                boolean success = response != null && response.getData() != null;
                cartBadgeListener.updateCartBadge(success, success ? response.getData().getCount() : 0);
            }
        });
    }

    public void addToCart(List<Good> goods) {
        ApiCalls.run(service.addToCart(GsonUtils.toJson2(goods)), response -> {
            // The toast confirms success only; a failure shows nothing here and only the listener
            // learns of it.
            if (response != null) {
                ToastUtils.show("已加入购物车");
            }
            if (cartCountListener != null) {
                cartCountListener.onCartRefreshed(response != null);
            }
        });
    }

    // ---- orders --------------------------------------------------------------------------

    public void submitOrder(OrderRequest request) {
        ApiCalls.run(service.createShopOrder(GsonUtils.toJson2(request)), response -> {
            if (orderCallback != null) {
                orderCallback.onOrderSubmitted(response != null);
            }
        });
    }

    /**
     * clear starts again at the first page of the state; otherwise the next page is appended.
     * An answer for a state other than the last one asked for changes no list. A next page asked
     * for while a page is on its way is dropped.
     */
    public void loadOrders(final int state, final boolean clear) {
        // A clear always goes ahead, even over a page on its way; its newer request number makes
        // that older answer ignored.
        if (!clear && ordersLoading) {
            return;
        }
        ordersLoading = true;
        orderState = state;
        // After pages 1 and 2 have been applied, the next call asks for page 3; a clear always
        // asks for page 1.
        final int pageIndex = clear ? 1 : orderPageIndex + 1;
        final int request = ++ordersRequest;
        ApiCalls.run(service.getShopOrders(state, PAGE_SIZE, pageIndex), (GetOrdersResponse response) -> {
            if (request == ordersRequest) {
                ordersLoading = false;
            }
            // A failed answer keeps the list as it was, even for a clear, so the old orders stay
            // visible.
            if (request == ordersRequest && state == orderState && response != null && response.getData() != null) {
                GetOrdersResponseData data = response.getData();
                // Clearing the same list instance rather than replacing it keeps the lists the
                // screens hold in step.
                if (clear) {
                    orders.clear();
                }
                if (data.getItems() != null) {
                    orders.addAll(data.getItems());
                }
                orderStatistics = data.getStateGroups();
                orderPageIndex = pageIndex;
                allOrdersLoaded = isLastPage(data.getPagination(), data.getItems());
            }
            // The view is told even when the answer was stale or failed, with that request's state
            // and clear, so it can compare the state with what it shows.
            if (orderStateView != null) {
                orderStateView.onOrdersLoaded(state, clear);
            }
        });
    }

    /**
     * Returns the presenter's own list, not a copy; it changes in place whenever a page is
     * applied.
     */
    public List<ShopOrderItem> getOrders() {
        return orders;
    }

    public List<OrderStatisticsItem> getOrderStatistics() {
        return orderStatistics;
    }

    public boolean isAllLoaded() {
        return allOrdersLoaded;
    }

    /**
     * Reports null when the order could not be loaded.
     */
    public void loadOrder(int id) {
        // Both a failed call and a success without data report null.
        ApiCalls.run(service.getShopOrder(id), (GetShopOrderResponse response) -> {
            if (onLoadListener != null) {
                onLoadListener.onOrderLoaded(response == null ? null : response.getData());
            }
        });
    }

    public void cancelOrder(int id, String reason) {
        ApiCalls.run(service.cancelShopOrder(GsonUtils.toJson2(new CancelOrderRequest(id, reason))), response -> {
            if (onCancelListener != null) {
                onCancelListener.onCancelResult(response != null);
            }
            // The order list view hears about cancels as well as the cancel listener, so a list
            // screen can refresh after either.
            onOrderRequestDone(response != null);
        });
    }

    public void confirmReceipt(int id) {
        ApiCalls.run(service.confirmShopOrderReceipt(id), response -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirmResult(response != null);
            }
            onOrderRequestDone(response != null);
        });
    }

    /**
     * Success goes to onRequestDone and failure to onRequestFailed, and each argument repeats the
     * outcome.
     */
    private void onOrderRequestDone(boolean success) {
        if (orderStateView != null) {
            if (success) {
                orderStateView.onRequestDone(true);
            } else {
                orderStateView.onRequestFailed(false);
            }
        }
    }

    // ---- after-sales ---------------------------------------------------------------------

    public void addReturns(AddReturnsRequest request) {
        ApiCalls.run(service.createReturns(GsonUtils.toJson2(request)), response -> {
            if (returnsListener != null) {
                returnsListener.onSubmitResult(response != null);
            }
        });
    }

    /**
     * Pages like loadOrders.
     */
    public void loadReturns(final int state, final boolean refresh) {
        // Same guards as loadOrders, applied to the after-sales fields; refresh plays the role of
        // clear.
        if (!refresh && returnsLoading) {
            return;
        }
        returnsLoading = true;
        returnState = state;
        final int pageIndex = refresh ? 1 : returnPageIndex + 1;
        final int request = ++returnsRequest;
        ApiCalls.run(service.getReturns(state, PAGE_SIZE, pageIndex), (GetReturnsResponse response) -> {
            if (request == returnsRequest) {
                returnsLoading = false;
            }
            if (request == returnsRequest && state == returnState && response != null && response.getData() != null) {
                GetReturnsResponseData data = response.getData();
                if (refresh) {
                    returnItems.clear();
                }
                if (data.getItems() != null) {
                    returnItems.addAll(data.getItems());
                }
                returnStatistics = data.getStateGroups();
                returnPageIndex = pageIndex;
                returnsLastPage = isLastPage(data.getPagination(), data.getItems());
            }
            if (returnsListCallback != null) {
                returnsListCallback.onListLoaded(state, refresh);
            }
        });
    }

    public List<ShopReturnItem> getReturnItems() {
        return returnItems;
    }

    public List<OrderStatisticsItem> getReturnStatistics() {
        return returnStatistics;
    }

    /**
     * Reports the end of the after-sales list only; the order list's end is isAllLoaded.
     */
    public boolean isLastPage() {
        return returnsLastPage;
    }

    /**
     * Reports null when the request could not be loaded.
     */
    public void loadReturnDetail(int id) {
        ApiCalls.run(service.getReturnDetail(id), (GetReturnDetailResponse response) -> {
            if (returnDetailListener != null) {
                returnDetailListener.onReturnItemLoaded(response == null ? null : response.getData());
            }
        });
    }

    public void cancelReturn(int id) {
        ApiCalls.run(service.cancelReturns(id), response -> {
            if (returnCancelListener != null) {
                returnCancelListener.onCancelResult(response != null);
            }
        });
    }

    /**
     * Decides the end of a list from one page. A missing or short page ends it at once, and a full
     * page ends it only if the pages so far cover the total. With page 3 of size 10 and a total of
     * 30, 3 × 10 = 30 reaches it, while a total of 31 leaves more. A full page without pagination
     * is not the end.
     */
    private static boolean isLastPage(Pagination pagination, List<?> items) {
        if (items == null || items.size() < PAGE_SIZE) {
            return true;
        }
        return pagination != null && pagination.getPageIndex() * pagination.getPageSize() >= pagination.getTotalCount();
    }

    // ---- listeners -----------------------------------------------------------------------

    public interface CartView {
        void showCompanies(List<ShopCompany> companies);
    }

    /**
     * After a quantity, selection or deletion change: true when the server took it, so the cart
     * should be reloaded.
     */
    public interface CartRefreshView {
        void onCartChanged(boolean needRefresh);
    }

    /**
     * The cart count for a badge; success is false when it could not be loaded.
     */
    public interface CartBadgeListener {
        void updateCartBadge(boolean success, int count);
    }

    /**
     * After adding goods to the cart: true when they were added.
     */
    public interface CartCountListener {
        void onCartRefreshed(boolean success);
    }

    public interface OrderPresenterCallback {
        void onOrderSubmitted(boolean success);
    }

    /**
     * The order list: a page of a state loaded (or failed: the list is unchanged), and the end of
     * a cancel or confirm-receipt request.
     */
    public interface OrderStateView {
        /**
         * clearOld repeats the clear flag of the request that answered.
         */
        void onOrdersLoaded(int state, boolean clearOld);

        void onRequestDone(boolean success);

        void onRequestFailed(boolean success);
    }

    public interface OnLoadListener {
        void onOrderLoaded(ShopOrderItem order);
    }

    public interface OnCancelListener {
        void onCancelResult(boolean success);
    }

    public interface OnConfirmListener {
        void onConfirmResult(boolean success);
    }

    public interface ReturnsListener {
        void onSubmitResult(boolean success);
    }

    public interface ReturnsListCallback {
        void onListLoaded(int state, boolean refresh);
    }

    public interface ReturnDetailListener {
        void onReturnItemLoaded(ShopReturnItem returnItem);
    }

    public interface ReturnCancelListener {
        void onCancelResult(boolean success);
    }
}
