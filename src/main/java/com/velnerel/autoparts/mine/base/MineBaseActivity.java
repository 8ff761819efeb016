/*
 * Base of the screens that confirm and pay a service order made of several services (a service
 * with its add-ons) and an optional points deduction. pay() creates that order and then runs the
 * payment chain of ServiceOrderActivity2: pay data, Alipay or WeChat, and on a paid PayMethod the
 * order-status poll, whose result opens PayResultActivity. The service-list callbacks of the
 * parent are not used by these screens.
 */
package com.velnerel.autoparts.mine.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.api.response.GetOrderInfoResponse;
import com.velnerel.autoparts.mine.center.ServiceOrderActivity2;
import com.velnerel.autoparts.pay.PayMethod;
import com.velnerel.autoparts.pay.PayResult;
import com.velnerel.autoparts.pay.PayResultActivity;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MineBaseActivity extends ServiceOrderActivity2 {

    private OrderService service = ServiceFactory.getInstance().getService(OrderService.class);

    /**
     * Orders serviceIds ("12,34": the service, then its chosen add-ons) with score points taken
     * off, and pays it with payType (1 Alipay, otherwise WeChat). Like createOrder, it is dropped
     * while another order is running, and the payment step clears the flag.
     */
    public void pay(final int payType, String serviceIds, int score, boolean quickBuy) {
        if (loading) {
            return;
        }
        loading = true;
        showLoading(true);
        service.createOrder(GsonUtils.toJson2(new ServicesOrderRequest(serviceIds, score, payType, quickBuy)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GetOrderInfoResponse>() {
                    @Override
                    public void onSuccess(GetOrderInfoResponse response) {
                        if (response.getData() != null && !ValidateUtils.isEmpty(response.getData().getOrderNo())) {
                            orderNo = response.getData().getOrderNo();
                            if (payType == 1) {
                                requestAlipayPayment(orderNo);
                            } else {
                                requestWxPayment(orderNo);
                            }
                        } else {
                            ToastUtils.show("订单生成失败");
                            loading = false;
                            showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(GetOrderInfoResponse response) {
                        ToastUtils.show(response.getErrorMessage());
                        loading = false;
                        showLoading(false);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        loading = false;
                        showLoading(false);
                    }
                });
    }

    /**
     * -2: cancelled by the user, 0: paid, which is then checked with the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayMethod payMethod) {
        loading = false;
        if (payMethod.type == -2) {
            ToastUtils.show("用户取消支付");
        } else if (payMethod.type == 0) {
            retryCount = 0;
            pollOrderStatus();
        } else {
            ToastUtils.show("支付失败");
        }
    }

    @Override
    public void showServiceTypes(List<ServiceType> types) {
    }

    @Override
    public void showPrepayData(String prepayData) {
    }

    @Override
    public void showPayResult(boolean success, PayResult payResult) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("result", payResult);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Body of the order: the service ids, the points to deduct, the pay type, and whether the
     * order comes from the quick-buy path.
     */
    static class ServicesOrderRequest {
        private String serviceIds;
        private int score;
        private int payType;
        private boolean quickBuy;

        ServicesOrderRequest(String serviceIds, int score, int payType, boolean quickBuy) {
            this.serviceIds = serviceIds;
            this.score = score;
            this.payType = payType;
            this.quickBuy = quickBuy;
        }
    }

    /**
     * The order endpoint for several services; the body is a JSON string, as in ApiService.
     */
    interface OrderService {
        @POST("/api/service/order/create/multi")
        Observable<GetOrderInfoResponse> createOrder(@Body String body);
    }
}
