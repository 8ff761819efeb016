/*
 * Drives the credit account screens. Each public method sends one request through the
 * CreditService proxy, runs it on an IO thread and delivers the outcome on the main thread to the
 * single BillDetailCallback. Two pairs of reusable subscribers carry a small tag, either an action
 * number or an ofBill flag, and that tag decides which callback method gets the result. This way
 * the application and the bill confirmation share one result path, and the two trade lists share
 * another. Every failure path toasts a message before reporting false or null.
 */
package com.velnerel.autoparts.mine.credit;

import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BillMXItem;
import com.velnerel.autoparts.api.entity.BillMXResponseData;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.api.request.ApplyRequest;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the member's credit account (挂账): the account with its current bills, the
 * application for an account, the trade lines of the account or of one bill, and the member's
 * confirmation of a bill. Results go to the callback; null drops them.
 */
public class CreditPresenter {

    /**
     * Proxy for the CreditService interface below, taken from the shared ServiceFactory when the
     * presenter is created.
     */
    private CreditService service = ServiceFactory.getInstance().getService(CreditService.class);

    /**
     * The one receiver for every result. A later setCallback replaces it, and responses still in
     * flight then reach the new receiver.
     */
    private BillDetailCallback callback;

    public void setCallback(BillDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * No account, and every failure, report null, which leads to the application page.
     */
    public void loadCreditInfo() {
        // The request runs on an IO thread and the handlers run on the main thread, so the
        // callback may touch views. The second subscriber takes the stream's error, such as no
        // network, rather than a server reply.
        service.getCreditInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CreditInfoResponse>() {
                    @Override
                    public void onSuccess(CreditInfoResponse response) {
                        if (callback != null) {
                            callback.onCreditInfoLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(CreditInfoResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onCreditInfoLoaded(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onCreditInfoLoaded(null);
                        }
                    }
                });
    }

    public void applyCredit(ApplyRequest request) {
        // The request object is turned into a JSON string by GsonUtils and sent as the raw body.
        // Tag 0 routes the outcome to onApplyResult.
        service.applyCredit(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(0), new ResultErrorSubscriber(0));
    }

    /**
     * Trade lines of the whole account, one page; a failure reports null.
     */
    public void loadBillItems(int pageIndex) {
        // The false flag makes the subscribers deliver to onBillItemsLoaded. pageIndex goes to the
        // server as given, with no check, so the caller keeps track of paging.
        service.getCreditTrades(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemsSubscriber(false), new ItemsErrorSubscriber(false));
    }

    /**
     * Trade lines of one bill; a failure reports null.
     */
    public void loadBillDetail(int billId) {
        // With ofBill true the lines go to onBillDetailLoaded. billId is sent as the billId query
        // parameter.
        service.getBillTrades(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemsSubscriber(true), new ItemsErrorSubscriber(true));
    }

    /**
     * The member agrees to the bill's trade lines (对账), after which it can be repaid.
     */
    public void confirmBill(int billId) {
        // Shares the application's subscriber classes, and tag 1 sends the outcome to
        // onBillChecked. For example, confirmBill(5) refused by the server toasts its message and
        // then calls onBillChecked(false).
        service.confirmBill(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(1), new ResultErrorSubscriber(1));
    }

    /**
     * Toasts the server's message, or a generic service error when the response or its message is
     * null. Every onFailure path uses it, but the network error paths toast their own fixed text
     * instead.
     */
    private void showError(BaseResponse response) {
        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage());
    }

    /**
     * Action 0 is the application, 1 the bill confirmation.
     */
    private void notifyResult(int action, boolean success) {
        if (callback == null) {
            return;
        }
        // Any value other than 0 counts as the confirmation; only 0 and 1 are ever passed in.
        if (action == 0) {
            callback.onApplyResult(success);
        } else {
            callback.onBillChecked(success);
        }
    }

    private void notifyItems(boolean ofBill, List<BillMXItem> items) {
        if (callback == null) {
            return;
        }
        // true means the lines of one bill, false one page of the whole account's lines.
        if (ofBill) {
            callback.onBillDetailLoaded(items);
        } else {
            callback.onBillItemsLoaded(items);
        }
    }

    /**
     * Handles the reply of both write calls, which share UpdateUserInfoResponse. The action tag
     * given at construction picks the callback.
     */
    private class ResultSubscriber extends ResponseSubscriber<UpdateUserInfoResponse> {
        private int action;

        ResultSubscriber(int action) {
            this.action = action;
        }

        @Override
        public void onSuccess(UpdateUserInfoResponse response) {
            notifyResult(action, true);
        }

        @Override
        public void onFailure(UpdateUserInfoResponse response) {
            showError(response);
            notifyResult(action, false);
        }
    }

    private class ResultErrorSubscriber extends ErrorSubscriber {
        private int action;

        ResultErrorSubscriber(int action) {
            this.action = action;
        }

        @Override
        public void onError() {
            ToastUtils.show("网络异常");
            notifyResult(action, false);
        }
    }

    /**
     * Reads the item list out of the nested response data. A reply without data reports null, not
     * an empty list.
     */
    private class ItemsSubscriber extends ResponseSubscriber<BillItemsResponse> {
        private boolean ofBill;

        ItemsSubscriber(boolean ofBill) {
            this.ofBill = ofBill;
        }

        @Override
        public void onSuccess(BillItemsResponse response) {
            // Example: data holding items [a, b] delivers [a, b], while null data delivers null,
            // the same as a failure.
            notifyItems(ofBill, response.getData() == null ? null : response.getData().getItems());
        }

        @Override
        public void onFailure(BillItemsResponse response) {
            showError(response);
            notifyItems(ofBill, null);
        }
    }

    private class ItemsErrorSubscriber extends ErrorSubscriber {
        private boolean ofBill;

        ItemsErrorSubscriber(boolean ofBill) {
            this.ofBill = ofBill;
        }

        @Override
        public void onError() {
            ToastUtils.show("网络异常");
            notifyItems(ofBill, null);
        }
    }

    /**
     * Screens override only the results they use; the others do nothing.
     */
    public static class BillDetailCallback {
        /**
         * Also called with null whenever the server returns no data.
         */
        public void onCreditInfoLoaded(CreditInfo info) {
        }

        public void onApplyResult(boolean success) {
        }

        /**
         * Gets one page at a time, or null on failure; the presenter never merges pages.
         */
        public void onBillItemsLoaded(List<BillMXItem> items) {
        }

        public void onBillDetailLoaded(List<BillMXItem> items) {
        }

        public void onBillChecked(boolean success) {
        }
    }

    /**
     * Envelope for the account call. The error fields come from BaseResponse, and data holds the
     * account read by loadCreditInfo.
     */
    public static class CreditInfoResponse extends BaseResponse {
        private CreditInfo data;

        public CreditInfo getData() {
            return data;
        }

        public void setData(CreditInfo data) {
            this.data = data;
        }
    }

    /**
     * Envelope for both trade-line calls. The list sits one level down, inside BillMXResponseData.
     */
    public static class BillItemsResponse extends BaseResponse {
        private BillMXResponseData data;

        public BillMXResponseData getData() {
            return data;
        }

        public void setData(BillMXResponseData data) {
            this.data = data;
        }
    }

    /**
     * The credit account endpoints; bodies are JSON strings, as in ApiService.
     */
    interface CreditService {
        @GET("/api/account/credit/get")
        Observable<CreditInfoResponse> getCreditInfo();

        @POST("/api/account/credit/apply")
        Observable<UpdateUserInfoResponse> applyCredit(@Body String body);

        @GET("/api/account/credit/trades")
        Observable<BillItemsResponse> getCreditTrades(@Query("pageIndex") int pageIndex);

        @GET("/api/account/credit/bill/trades")
        Observable<BillItemsResponse> getBillTrades(@Query("billId") int billId);

        /**
         * The confirmation is a PUT with the bill id as a query parameter and no body.
         */
        @PUT("/api/account/credit/bill/confirm")
        Observable<UpdateUserInfoResponse> confirmBill(@Query("billId") int billId);
    }
}
