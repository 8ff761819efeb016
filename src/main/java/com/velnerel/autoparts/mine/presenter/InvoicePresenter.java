/*
 * Connects the invoice details screen to two endpoints: a GET that reads the stored details and a
 * PUT that saves an edited set as a JSON body. Both run on an IO thread and report on the main
 * thread to the single attached InvoiceView, each outcome carrying a success flag. Server refusals
 * toast the server's message, and network errors toast a fixed text, before failure is reported.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.InvoiceInfo;
import com.velnerel.autoparts.api.entity.SaveInvoiceRequest;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the member's stored invoice details (head, tax code, bank, receiver): loads them
 * and saves an edited copy. Results go to the attached view; after detachView they are dropped.
 */
public class InvoicePresenter {

    /**
     * Proxy for the InvoiceService interface below, taken from the shared ServiceFactory when the
     * presenter is created.
     */
    private InvoiceService service = ServiceFactory.getInstance().getService(InvoiceService.class);

    private InvoiceView view;

    /**
     * Replaces any earlier view, so requests already in flight report to the new one.
     */
    public void attachView(InvoiceView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * A member without stored details gets a success with null data; failures report false with
     * null.
     */
    public void loadInvoiceInfo() {
        // Handlers run on the main thread, so onInvoiceLoaded may update views directly. The
        // ErrorSubscriber receives stream errors such as no network.
        service.getInvoiceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<InvoiceInfoResponse>() {
                    @Override
                    public void onSuccess(InvoiceInfoResponse response) {
                        if (view != null) {
                            view.onInvoiceLoaded(true, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(InvoiceInfoResponse response) {
                        showError(response);
                        if (view != null) {
                            view.onInvoiceLoaded(false, null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (view != null) {
                            view.onInvoiceLoaded(false, null);
                        }
                    }
                });
    }

    public void saveInvoice(SaveInvoiceRequest request) {
        // The request is turned into a JSON string by GsonUtils and sent as the raw PUT body. The
        // outcome comes back only as a flag, with no data.
        service.saveInvoiceInfo(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        if (view != null) {
                            view.onSaveResult(true);
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        showError(response);
                        if (view != null) {
                            view.onSaveResult(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (view != null) {
                            view.onSaveResult(false);
                        }
                    }
                });
    }

    /**
     * Falls back to a generic service error when the response or its message is null.
     */
    private void showError(BaseResponse response) {
        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage());
    }

    /**
     * Both methods must be implemented. onSaveResult gets true only from the success path, and
     * onInvoiceLoaded gets true only with the server's data.
     */
    public interface InvoiceView {
        void onSaveResult(boolean ok);

        void onInvoiceLoaded(boolean ok, InvoiceInfo invoiceInfo);
    }

    /**
     * Envelope for the read call; data holds the stored details that loadInvoiceInfo passes to the
     * view.
     */
    public static class InvoiceInfoResponse extends BaseResponse {
        private InvoiceInfo data;

        public InvoiceInfo getData() {
            return data;
        }

        public void setData(InvoiceInfo data) {
            this.data = data;
        }
    }

    /**
     * The member invoice-details endpoints; bodies are JSON strings, as in ApiService.
     */
    interface InvoiceService {
        @GET("/api/member/invoice/info")
        Observable<InvoiceInfoResponse> getInvoiceInfo();

        @PUT("/api/member/invoice/info/save")
        Observable<UpdateUserInfoResponse> saveInvoiceInfo(@Body String body);
    }
}
