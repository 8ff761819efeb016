package com.velnerel.autoparts.api;

import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.xhero.util.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs an ApiService call for the shop and trade presenters: on the io scheduler, with the answer
 * handed to the handler on the main thread, the response on success and null after a refusal (its
 * message shown) or a network error.
 */
public final class ApiCalls {

    private ApiCalls() {
    }

    public interface Handler<T> {
        void handle(T response);
    }

    public static <T extends BaseResponse> void run(Observable<T> call, final Handler<T> handler) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<T>() {
                    @Override
                    public void onSuccess(T response) {
                        handler.handle(response);
                    }

                    @Override
                    public void onFailure(T response) {
                        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                                : response.getErrorMessage());
                        handler.handle(null);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        handler.handle(null);
                    }
                });
    }
}
