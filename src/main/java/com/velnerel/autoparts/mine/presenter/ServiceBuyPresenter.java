package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.OrderInfo;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.api.request.WxPayParam;
import com.velnerel.autoparts.api.response.GetServiceListResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the service purchase list: loads every service type with its services and reports
 * the outcome to the view.
 */
public class ServiceBuyPresenter {

    @Inject
    ApiClient api;

    /**
     * Replaced as a whole by each successful load, and handed out by reference.
     */
    private List<ServiceType> serviceTypes = new ArrayList<>();
    private ServiceBuyView view;
    private boolean loading;

    public ServiceBuyPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(ServiceBuyView view) {
        this.view = view;
    }

    public List<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    /**
     * A call made while a load is running is dropped. A reply without data counts as a failure.
     */
    public void loadServices() {
        if (loading) {
            return;
        }
        loading = true;
        api.getServiceList()
                .subscribe(new ResponseSubscriber<GetServiceListResponse>() {
                    @Override
                    public void onSuccess(GetServiceListResponse response) {
                        loading = false;
                        if (response.getData() != null) {
                            serviceTypes = response.getData();
                            if (view != null) {
                                view.onServicesLoaded(true, null);
                            }
                        } else if (view != null) {
                            view.onServicesLoaded(false, "服务异常");
                        }
                    }

                    @Override
                    public void onFailure(GetServiceListResponse response) {
                        loading = false;
                        if (view != null) {
                            view.onServicesLoaded(false, response == null ? "服务异常" : response.getErrorMessage());
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        loading = false;
                        if (view != null) {
                            view.onServicesLoaded(false, "网络异常");
                        }
                    }
                });
    }

    /**
     * The screen of the service list; the order and pay results belong to the same purchase flow.
     */
    public interface ServiceBuyView {
        void onServicesLoaded(boolean success, String errorMsg);

        void onOrderCreated(OrderInfo orderInfo, String errorMsg);

        void onPayParamReceived(WxPayParam wxPayParam, String errorMsg);

        void onPayFailed(String orderSN, String errorMsg);

        void onPayResult(String orderSN, boolean success, String message);
    }
}
