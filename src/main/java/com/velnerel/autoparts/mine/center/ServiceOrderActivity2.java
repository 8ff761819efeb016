/*
 * Drives the purchase of a service. It loads the service types and a notice for a subclass to
 * show, creates a service order, pays for it through Alipay or WeChat, and polls the order
 * afterwards. createOrder stores the returned order number and hands it to requestAlipayPayment or
 * requestWxPayment. Those fetch the pay data and pass it to payWithAlipay or startWxPay, and
 * pollOrderStatus later reads the same stored number. The loading flag covers that whole chain:
 * createOrder sets it, and whichever step ends the chain, by failing or by handing off to a
 * payment SDK, clears it. All display goes through the abstract show methods.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.OrderInfo;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.api.request.CreateServiceOrderRequest;
import com.velnerel.autoparts.api.request.GetPaymentRequest;
import com.velnerel.autoparts.api.request.WxPayParam;
import com.velnerel.autoparts.api.response.GetOrderDetailResponse;
import com.velnerel.autoparts.api.response.GetOrderInfoResponse;
import com.velnerel.autoparts.api.response.GetPayMentResponse;
import com.velnerel.autoparts.api.response.GetServiceListResponse;
import com.velnerel.autoparts.api.response.GetServiceNoticeResponse;
import com.velnerel.autoparts.api.response.GetWXPayMentResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.pay.PayMethod;
import com.velnerel.autoparts.pay.PayResult;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.RxUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class ServiceOrderActivity2 extends BaseActivity {

    /**
     * The component fills this in onCreate, or ServiceOrderInjector sets it directly. Every load
     * and pay method needs it set first.
     */
    @Inject
    ApiClient api;

    /**
     * Guards against overlapping order flows. It stays true from createOrder until the payment
     * chain ends or fails, so createOrder calls made in between are dropped.
     */
    protected boolean loading;
    /**
     * Only a successful createOrder, or a subclass's own order call, sets this. pollOrderStatus
     * queries it, so polling needs an order to have been created first.
     */
    protected String orderNo;

    /**
     * Only pollOrderStatus changes this field in this class. It adds one per unpaid response and
     * stops polling once the count reaches 10.
     */
    public int retryCount;

    /**
     * Fetches the service types. Non-null data goes to showServiceTypes. Null data, a failure
     * response or a network error shows a toast and hides the spinner. This method never touches
     * the loading flag.
     */
    public void loadServiceTypes() {
        api.getServiceList()
                .subscribe(new ResponseSubscriber<GetServiceListResponse>() {
                    @Override
                    public void onSuccess(final GetServiceListResponse response) {
                        if (response.getData() != null) {
                            showServiceTypes(response.getData());
                        } else {
                            ToastUtils.show("服务异常");
                            showLoading(false);
                        }

                    }

                    @Override
                    public void onFailure(final GetServiceListResponse response) {
                        ToastUtils.show("服务异常");
                        showLoading(false);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        showLoading(false);
                    }
                });

    }

    public abstract void showServiceTypes(List<ServiceType> types);

    /**
     * Starts the order chain. The service id, serviceMap and payType go into one create request.
     * On success the flag stays set and the spinner stays visible, because the payment step that
     * follows is responsible for clearing both.
     */
    public void createOrder(final int payType, final Service service, final int serviceMap) {
        if (loading) {
            return;
        }
        loading = true;
        showLoading(true);
        api.createServiceOrder(new CreateServiceOrderRequest(service.getId(), serviceMap, payType))
                .subscribe(new ResponseSubscriber<GetOrderInfoResponse>() {
                    @Override
                    public void onSuccess(final GetOrderInfoResponse response) {
                        // An order counts as created only when the data is present and the order
                        // number is non-empty. Otherwise there is nothing to pay for, so the chain
                        // stops here.
                        if (response.getData() != null && !ValidateUtils.isEmpty(response.getData().getOrderNo())) {
                            orderNo = response.getData().getOrderNo();
                            // A payType of 1 selects Alipay. Every other value, including 0 or
                            // negative numbers, selects WeChat.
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
                    public void onFailure(final GetOrderInfoResponse response) {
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
     * Loads the notice text and passes it to showPrepayData only when data is present. Failures
     * and network errors are ignored silently, so the subclass keeps whatever it showed before.
     */
    public void loadServiceNotice() {
        api.getServiceNotice()
                .subscribe(new ResponseSubscriber<GetServiceNoticeResponse>() {
                    @Override
                    public void onSuccess(final GetServiceNoticeResponse response) {
                        if (response.getData() != null) {
                            showPrepayData(response.getData().getServiceNotice());
                        }
                    }

                    @Override
                    public void onFailure(final GetServiceNoticeResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }

    public abstract void showPrepayData(String prepayData);

    /**
     * Second step of the Alipay path. It trades the order number for a pay-data string. Only a
     * non-empty string continues to payWithAlipay; every other outcome resets loading and hides
     * the spinner.
     */
    public void requestAlipayPayment(final String orderNo) {
        api.getPayment(new GetPaymentRequest(orderNo))
                .subscribe(new ResponseSubscriber<GetPayMentResponse>() {
                    @Override
                    public void onSuccess(final GetPayMentResponse response) {
                        if (response.getData() != null && !ValidateUtils.isEmpty(response.getData().getPayData())) {
                            payWithAlipay(response.getData().getPayData());
                        } else {
                            ToastUtils.show("下单失败");
                            loading = false;
                            showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(final GetPayMentResponse response) {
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

    public void payWithAlipay(final String payData) {

        // PayTask.payV2 blocks until the Alipay screen returns a result map, so the call runs
        // inside RxUtils.runOnIo instead of on the calling thread.
        RxUtils.runOnIo(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(ServiceOrderActivity2.this).payV2(payData, false);
                String status = result.get("resultStatus");
                // Each listed resultStatus maps to a fixed outcome. Three branches pass a
                // PayMethod code to EventBus.getDefault().post: 0, -2, or -1 for any unlisted
                // status. The other two branches only show a toast.
                if ("9000".equals(status)) {
                    EventBus.getDefault().post(new PayMethod(0));
                } else if ("5000".equals(status)) {
                    ToastUtils.show("重复支付");
                } else if ("6001".equals(status)) {
                    EventBus.getDefault().post(new PayMethod(-2));
                } else if ("6002".equals(status)) {
                    ToastUtils.show("网络异常");
                } else {
                    EventBus.getDefault().post(new PayMethod(-1));
                }
                // This is cleared on every branch, but only after payV2 returns. So another
                // createOrder is ignored for as long as the Alipay screen is open.
                loading = false;
            }
        });
        // This runs right after the task is scheduled, not after payment. The spinner therefore
        // disappears while loading is still true.
        showLoading(false);
    }

    public abstract void showLoading(boolean loading);

    /**
     * Second step of the WeChat path. It trades the order number for a WxPayParam. Non-null data
     * goes to startWxPay; every other outcome resets loading and hides the spinner.
     */
    public void requestWxPayment(final String orderNo) {
        api.getWXPayment(new GetPaymentRequest(orderNo))
                .subscribe(new ResponseSubscriber<GetWXPayMentResponse>() {
                    @Override
                    public void onSuccess(final GetWXPayMentResponse response) {
                        // The pay data here is an object, so only a null check applies. This
                        // differs from the empty-string check on the Alipay path.
                        if (response.getData() != null && response.getData().getPayData() != null) {
                            startWxPay(response.getData().getPayData());
                        } else {
                            ToastUtils.show("下单失败");
                            loading = false;
                            showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(final GetWXPayMentResponse response) {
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
     * Queries the stored order until it reports status 2 or the retry limit is hit, then builds a
     * PayResult for showPayResult. Each unpaid response reschedules this same method through
     * RxUtils. Each call shows the spinner again.
     */
    public void pollOrderStatus() {
        showLoading(true);
        api.getOrderDetail(orderNo)
                .subscribe(new ResponseSubscriber<GetOrderDetailResponse>() {
                    @Override
                    public void onSuccess(final GetOrderDetailResponse response) {
                        OrderInfo orderInfo = response.getData();
                        if (orderInfo != null) {
                            // 订单状态为 2 或重试次数用尽时结束轮询
                            if (orderInfo.getOrderStatus() == 2 || retryCount >= 10) {
                                // When polling stops because of the retry limit, paid is false.
                                // For example, starting from retryCount 0 with the status never
                                // reaching 2, responses 1 to 10 each add one. The eleventh
                                // response sees 10 and reports failure, using that response's
                                // order data.
                                boolean paid = orderInfo.getOrderStatus() == 2;
                                PayResult payResult = new PayResult();
                                payResult.setSuccess(paid);
                                payResult.setOrderNo(orderInfo.getSn());
                                payResult.setPayMoney(AppUtils.formatDecimal(orderInfo.getAmount()));
                                // The pay time falls back to the creation time when payAt is
                                // empty, so an unpaid result still carries a date.
                                payResult.setPayDate(AppUtils.formatDateTime(ValidateUtils.isEmpty(orderInfo.getPayAt()) ? orderInfo.getCreatedAt() : orderInfo.getPayAt()));
                                payResult.setPayType(orderInfo.getPayType());
                                showPayResult(paid, payResult);
                            } else {
                                // The return below skips showLoading(false), so the spinner stays
                                // visible between attempts.
                                retryCount++;
                                RxUtils.runOnMainDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollOrderStatus();
                                    }
                                }, 1000);
                                return;
                            }
                        } else {
                            // Null order data ends polling without calling showPayResult. Only the
                            // spinner is hidden.
                            ToastUtils.show("订单查询失败");
                        }
                        showLoading(false);
                    }

                    @Override
                    public void onFailure(final GetOrderDetailResponse response) {
                        ToastUtils.show(response.getErrorMessage());
                        showLoading(false);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        showLoading(false);
                    }
                });
    }

    public abstract void showPayResult(final boolean success, final PayResult payResult);//订单号、类型、日期、金额

    /**
     * Last step of the WeChat path. It registers the app id, checks that WeChat can take the
     * request, and sends a PayReq built from the server parameters. Within this method, the local
     * IWXAPI named api shadows the injected ApiClient field.
     */
    public void startWxPay(final WxPayParam param) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(ServiceOrderActivity2.this, param.getAppid());
        api.registerApp(param.getAppid());
        // If WeChat is not installed, or reports a support level below 570425345, a toast is shown
        // and the flags are reset. No request is sent in either case.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            loading = false;
            showLoading(false);
            return;
        } else if (api.getWXAppSupportAPI() < 570425345) {
            ToastUtils.show("微信版本过低");
            loading = false;
            showLoading(false);
            return;
        }

        PayReq request = new PayReq();
        request.appId = param.getAppid();
        request.partnerId = param.getMch_id();
        request.prepayId = param.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = param.getNonce_str();
        request.timeStamp = param.getTimestamp();
        // The sign field receives the concatenated key=value string of the fields set above, with
        // keys in alphabetical order. It uses the same literal package value.
        request.sign = "appid=" + request.appId + "&noncestr=" + request.nonceStr + "&package=Sign=WXPay&partnerid=" + request.partnerId + "&prepayid=" + request.prepayId + "&timestamp=" + request.timeStamp;
        api.sendReq(request);

        // These are cleared as soon as the request is handed to WeChat. This method does not wait
        // for the payment outcome.
        loading = false;
        showLoading(false);
    }

    /**
     * Injection runs right after super.onCreate, so api is available to any load method a subclass
     * calls later in its own onCreate.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

}
