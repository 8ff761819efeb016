package com.velnerel.autoparts.presenter;

import com.velnerel.autoparts.api.ApiCalls;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BankCard;
import com.velnerel.autoparts.api.entity.BindCardRequest;
import com.velnerel.autoparts.api.entity.BindSmsData;
import com.velnerel.autoparts.api.entity.HfActInfo;
import com.velnerel.autoparts.api.entity.PaySmsData;
import com.velnerel.autoparts.api.request.BindSmsRequest;
import com.velnerel.autoparts.api.request.PayRequest;
import com.velnerel.autoparts.api.request.PaySmsRequest;
import com.velnerel.autoparts.api.request.RePaySmsRequest;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the member's bound bank cards (the payment account): lists and unbinds cards, reads
 * the account holder already on file, and binds a new card in two steps, an SMS code first and the
 * code with that SMS order second. It also pays with them (收银台): an SMS code to the card's
 * mobile for an order or a credit bill, then the code checked with that SMS order; and pays an
 * order on the credit account with the payment password. Results go to the callback; null drops
 * them.
 */
public class BankCardPresenter {

    private BankCardService service = ServiceFactory.getInstance().getService(BankCardService.class);

    private BankCardCallback callback;

    /**
     * The last payment SMS asked for, PaySmsRequest or RePaySmsRequest, which resendCode repeats.
     */
    private Object lastSmsRequest;

    public void setCallback(BankCardCallback callback) {
        this.callback = callback;
    }

    /**
     * Failures report null, so the list screen still leaves its loading state.
     */
    public void loadCards() {
        service.getBankCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BankCardListResponse>() {
                    @Override
                    public void onSuccess(BankCardListResponse response) {
                        if (callback != null) {
                            callback.onCardsLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(BankCardListResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onCardsLoaded(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onCardsLoaded(null);
                        }
                    }
                });
    }

    public void deleteCard(String bindCardId) {
        service.deleteBankCard(bindCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        if (callback != null) {
                            callback.onDeleteResult(true);
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onDeleteResult(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onDeleteResult(false);
                        }
                    }
                });
    }

    /**
     * Null means no holder is on file yet, so name and ID number must be entered; a failure
     * reports null too.
     */
    public void loadHfActInfo() {
        service.getHfActInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<HfActInfoResponse>() {
                    @Override
                    public void onSuccess(HfActInfoResponse response) {
                        if (callback != null) {
                            callback.onHfActInfo(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(HfActInfoResponse response) {
                        if (callback != null) {
                            callback.onHfActInfo(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onHfActInfo(null);
                        }
                    }
                });
    }

    /**
     * Reports the SMS order data, or null when no code was sent.
     */
    public void sendBindSms(BindSmsRequest request) {
        service.sendBindSms(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BindSmsResponse>() {
                    @Override
                    public void onSuccess(BindSmsResponse response) {
                        if (callback != null) {
                            callback.onSmsData(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(BindSmsResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onSmsData(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onSmsData(null);
                        }
                    }
                });
    }

    public void bindCard(BindCardRequest request) {
        service.bindCard(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        if (callback != null) {
                            callback.onBindResult(true);
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onBindResult(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onBindResult(false);
                        }
                    }
                });
    }

    /**
     * Reports the SMS order data for the order's payment, or null when no code was sent.
     */
    public void sendPaySms(PaySmsRequest request) {
        lastSmsRequest = request;
        ApiCalls.run(service.sendPaySms(GsonUtils.toJson2(request)), (PaySmsResponse response) -> {
            if (callback != null) {
                callback.onSmsSent(response == null ? null : response.getData());
            }
        });
    }

    /**
     * Reports the SMS order data for repaying the bill, or null when no code was sent.
     */
    public void sendRePaySms(RePaySmsRequest request) {
        lastSmsRequest = request;
        ApiCalls.run(service.sendRePaySms(GsonUtils.toJson2(request)), (PaySmsResponse response) -> {
            if (callback != null) {
                callback.onRepaySmsSent(response == null ? null : response.getData());
            }
        });
    }

    /**
     * Sends the last payment SMS again; reports whether it was sent.
     */
    public void resendCode() {
        if (lastSmsRequest == null) {
            if (callback != null) {
                callback.onRepaySent(false);
            }
            return;
        }
        ApiCalls.run(lastSmsRequest instanceof PaySmsRequest ? service.sendPaySms(GsonUtils.toJson2(lastSmsRequest))
                : service.sendRePaySms(GsonUtils.toJson2(lastSmsRequest)), (PaySmsResponse response) -> {
            if (callback != null) {
                callback.onRepaySent(response != null);
            }
        });
    }

    /**
     * Checks the SMS code with its SMS order; true means the bank took the payment request, not
     * that it is paid: the order or bill shows that when it is loaded again.
     */
    public void payWithRequest(PayRequest request) {
        ApiCalls.run(service.pay(GsonUtils.toJson2(request)), response -> {
            if (callback != null) {
                callback.onPayChecked(response != null);
            }
        });
    }

    /**
     * Pays the order on the credit account (挂账) with the payment password.
     */
    public void payOrder(int orderId, String payPassword) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        body.put("payPassword", payPassword);
        ApiCalls.run(service.payByCredit(GsonUtils.toJson2(body)), response -> {
            if (callback != null) {
                callback.onPaid(response != null);
            }
        });
    }

    private void showError(BaseResponse response) {
        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage());
    }

    /**
     * Screens override only the results they use; the others do nothing.
     */
    public static class BankCardCallback {
        public void onCardsLoaded(List<BankCard> cards) {
        }

        public void onDeleteResult(boolean isSuccess) {
        }

        public void onSmsData(BindSmsData smsData) {
        }

        public void onHfActInfo(HfActInfo hfActInfo) {
        }

        public void onBindResult(boolean isSuccess) {
        }

        public void onSmsSent(PaySmsData data) {
        }

        public void onRepaySmsSent(PaySmsData data) {
        }

        public void onRepaySent(boolean success) {
        }

        public void onPayChecked(boolean check) {
        }

        public void onPaid(boolean success) {
        }
    }

    public static class PaySmsResponse extends BaseResponse {
        private PaySmsData data;

        public PaySmsData getData() {
            return data;
        }

        public void setData(PaySmsData data) {
            this.data = data;
        }
    }

    public static class BankCardListResponse extends BaseResponse {
        private List<BankCard> data;

        public List<BankCard> getData() {
            return data;
        }

        public void setData(List<BankCard> data) {
            this.data = data;
        }
    }

    public static class HfActInfoResponse extends BaseResponse {
        private HfActInfo data;

        public HfActInfo getData() {
            return data;
        }

        public void setData(HfActInfo data) {
            this.data = data;
        }
    }

    public static class BindSmsResponse extends BaseResponse {
        private BindSmsData data;

        public BindSmsData getData() {
            return data;
        }

        public void setData(BindSmsData data) {
            this.data = data;
        }
    }

    /**
     * The payment-account endpoints; bodies are JSON strings, as in ApiService.
     */
    interface BankCardService {
        @GET("/api/account/bankcard/list")
        Observable<BankCardListResponse> getBankCards();

        @DELETE("/api/account/bankcard/delete")
        Observable<UpdateUserInfoResponse> deleteBankCard(@Query("bindCardId") String bindCardId);

        @GET("/api/account/bankcard/holder")
        Observable<HfActInfoResponse> getHfActInfo();

        @POST("/api/account/bankcard/bind/sms")
        Observable<BindSmsResponse> sendBindSms(@Body String body);

        @POST("/api/account/bankcard/bind")
        Observable<UpdateUserInfoResponse> bindCard(@Body String body);

        @POST("/api/shop/order/pay/sms")
        Observable<PaySmsResponse> sendPaySms(@Body String body);

        @POST("/api/account/credit/repay/sms")
        Observable<PaySmsResponse> sendRePaySms(@Body String body);

        @POST("/api/account/bankcard/pay")
        Observable<UpdateUserInfoResponse> pay(@Body String body);

        @POST("/api/shop/order/pay/credit")
        Observable<UpdateUserInfoResponse> payByCredit(@Body String body);
    }
}
