/*
 * Reloads the signed-in member through an ApiClient whose dependencies the app component injects,
 * and writes the result into the shared AppState.currentUser and AppConfig.authenticated, which
 * other code reads. attachView must come before refresh for the loading indicator and results to
 * reach a screen. refresh shows loading, and each outcome (success, server failure or network
 * error) ends in finish, which hides it and calls onComplete.
 */
package com.velnerel.autoparts.presenter;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.response.GetUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

/**
 * Presenter of the service order confirmation: refresh reloads the member, so the points on offer
 * match the account, and takes back a points deduction the member can no longer afford (under
 * 100 points). Results go to the attached view; null drops them.
 */
public class BuyServicePresenter {

    private ApiClient api;
    private BuyServiceView view;

    /**
     * inject runs in the constructor, so AutoPartsComponentHolder must already hold a component
     * when the presenter is created.
     */
    public BuyServicePresenter() {
        api = new ApiClient();
        AutoPartsComponentHolder.getComponent().inject(api);
    }

    public void attachView(BuyServiceView view) {
        this.view = view;
    }

    public void refresh() {
        if (view != null) {
            view.showLoading(true);
        }
        api.getUserInfo()
                .subscribe(new ResponseSubscriber<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse response) {
                        // With no data the stored member is left as it was, and finish still runs.
                        if (response.getData() != null) {
                            AppState.currentUser = response.getData();
                            // Only an approval value of exactly 1 sets the flag; any other value
                            // clears it.
                            AppConfig.authenticated = AppState.currentUser.getApproval() == 1;
                            if (view != null && AppState.currentUser.getScore() < 100) {
                                view.cancelIntegral();
                            }
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(GetUserInfoResponse response) {
                        finish();
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        finish();
                    }
                });
    }

    private void finish() {
        if (view != null) {
            view.showLoading(false);
            view.onComplete();
        }
    }

    public interface BuyServiceView {
        void cancelIntegral();

        void showLoading(boolean isLoading);

        void onComplete();
    }
}
