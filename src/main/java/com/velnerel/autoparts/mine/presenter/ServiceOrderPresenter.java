/*
 * Holds service orders as a paged list fetched from ApiClient.getServiceOrders, and deletes orders
 * through ApiClient.deleteOrder. loadServiceOrders either starts over at page 1 or fetches the
 * next page, and it replaces or extends serviceOrders only when a complete page arrives.
 * deleteOrder reloads from page 1 after a successful delete. Separate loading and deleting flags
 * make each operation drop calls while its own request is in flight, and every outcome reports to
 * the ServiceOrderCallback before its flag is cleared.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ServiceOrder;
import com.velnerel.autoparts.api.response.DeleteOrderResponse;
import com.velnerel.autoparts.api.response.GetServiceOrdersResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceOrderPresenter {

    @Inject
    ApiClient api;

    /**
     * Returned as is by getServiceOrders, so callers see clears and appends in the same list
     * object.
     */
    private List<ServiceOrder> serviceOrders = new ArrayList<>();
    private ServiceOrderCallback callback;
    private boolean loading;
    private boolean deleting;

    private int pageIndex;
    private int totalCount;
    private int loadedCount;

    public ServiceOrderPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public List<ServiceOrder> getServiceOrders() {
        return serviceOrders;
    }

    public void setCallback(ServiceOrderCallback callback) {
        this.callback = callback;
    }

    public void deleteOrder(String serviceOrderId) {
        if (deleting) {
            return;
        }
        deleting = true;
        api.deleteOrder(serviceOrderId)
                .subscribe(new ResponseSubscriber<DeleteOrderResponse>() {
                    @Override
                    public void onSuccess(DeleteOrderResponse response) {
                        // Reloads from page 1 so the list reflects the deletion; if a load is
                        // already in flight, this call returns at once and no reload is made.
                        loadServiceOrders(true);
                        if (callback != null) {
                            callback.onDeleteResult(true, "ok");
                        }
                        deleting = false;
                    }

                    @Override
                    public void onFailure(DeleteOrderResponse response) {
                        if (callback != null) {
                            // The server's own error message is passed on, while errors without a
                            // response get the fixed message below.
                            callback.onDeleteResult(false, response.getErrorMessage());
                        }
                        deleting = false;

                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onDeleteResult(false, "网络异常");
                        }
                        deleting = false;

                    }
                });
    }

    public void loadServiceOrders(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        // E.g. after pages 1 and 2, pageIndex is 2 and a plain load asks for page 3; refresh
        // always asks for page 1.
        api.getServiceOrders(refresh ? 1 : pageIndex + 1)
                .subscribe(new ResponseSubscriber<GetServiceOrdersResponse>() {
                    @Override
                    public void onSuccess(GetServiceOrdersResponse response) {
                        if (response.getData() != null
                                && response.getData().getPagination() != null
                                && response.getData().getItems() != null) {
                            // Old rows are dropped only here, after a complete page arrived, so a
                            // failed refresh keeps the previous list and counters.
                            if (refresh) {
                                serviceOrders.clear();
                                totalCount = 0;
                                loadedCount = 0;
                            }
                            pageIndex = response.getData().getPagination().getPageIndex();
                            totalCount = response.getData().getPagination().getTotalCount();
                            loadedCount += response.getData().getItems().size();
                            serviceOrders.addAll(response.getData().getItems());
                        }
                        // onLoaded runs on every outcome, even when the page was incomplete;
                        // isReset carries the refresh flag.
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(GetServiceOrdersResponse response) {
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;

                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onLoaded(refresh);
                        }
                        loading = false;

                    }
                });
    }

    /**
     * Also true before the first load, when both counts are 0.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    public interface ServiceOrderCallback {
        void onLoaded(boolean isReset);

        void onDeleteResult(boolean success, String errMsg);
    }
}
