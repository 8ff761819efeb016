/*
 * Loads the malls the member may choose. The answer also names the mall chosen before, which
 * becomes AppConfig.mall, so the list can mark it.
 */
package com.velnerel.autoparts.mall;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Mall;
import com.velnerel.autoparts.api.response.GetMallsResponse;
import com.velnerel.xhero.cache.ServiceFactory;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state but the callback; each loadMalls call starts a new request, and overlapping calls
 * report in the order their answers arrive.
 */
public class MallPresenter {

    private ApiService service = ServiceFactory.getInstance().getService(ApiService.class);
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Failures report null.
     */
    public void loadMalls() {
        // Fetched on the io scheduler and answered on the main thread, so the AppConfig write and
        // the callback run on the UI thread.
        service.getMalls()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GetMallsResponse>() {
                    @Override
                    public void onSuccess(GetMallsResponse response) {
                        // Only a non-null current mall overwrites AppConfig.mall, and it is
                        // written before the callback so the list can compare against it; a null
                        // current keeps whatever mall was set before.
                        if (response.getData() != null && response.getData().getCurrent() != null) {
                            AppConfig.mall = response.getData().getCurrent();
                        }
                        if (callback != null) {
                            // Missing data yields null just like a failure, so a null list cannot
                            // tell an empty answer from an error; items are passed on as the
                            // server sent them.
                            callback.onMallsLoaded(response.getData() == null ? null : response.getData().getItems());
                        }
                    }

                    @Override
                    public void onFailure(GetMallsResponse response) {
                        if (callback != null) {
                            // No toast here, unlike AccountApi; the screen decides what to show
                            // for a null list.
                            callback.onMallsLoaded(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onMallsLoaded(null);
                        }
                    }
                });
    }

    /**
     * Screens override the result they use.
     */
    public static class Callback {
        public void onMallsLoaded(List<Mall> malls) {
        }
    }
}
