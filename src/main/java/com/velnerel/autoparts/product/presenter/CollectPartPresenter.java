/*
 * Adds parts to the member's parts list (配件清单) and reads the list's count for the toolbar badge,
 * for the maker's price screen (CarPratPriceActivity) and the replacement screen
 * (CarPartReplaceActivity). The two screens call the presenter and implement its view under
 * different names (setView/attachView, addPartCollection/addCollection, loadCartCount/refresh);
 * both sets are served, and every view callback has an empty default so each screen implements
 * only the ones it uses.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.api.response.GetPartCollectionCountResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;

import javax.inject.Inject;

public class CollectPartPresenter {

    public interface CollectPartView {
        /**
         * A request starts (true) or ends (false).
         */
        default void setLoading(boolean show) {}

        default void showLoading(boolean showLoadFaildFooter) {}

        default void hideLoading() {}

        /**
         * The parts list count, for the badge.
         */
        default void setBadgeCount(int count) {}

        default void setCartCount(int count) {}

        /**
         * A part was added.
         */
        default void onDataLoaded() {}

        /**
         * Adding a part failed.
         */
        default void onDataError() {}

        default void onError() {}
    }

    @Inject
    ApiClient apiService;

    private CollectPartView view;

    public CollectPartPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(CollectPartView view) {
        this.view = view;
    }

    public void attachView(CollectPartView view) {
        setView(view);
    }

    public void addCollection(AddPartCollectionRequest request) {
        addPartCollection(request);
    }

    public void addPartCollection(AddPartCollectionRequest request) {
        if (view != null) {
            view.setLoading(true);
            view.showLoading(false);
        }
        apiService.addPartCollection(request).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (view != null) {
                    view.setLoading(false);
                    view.hideLoading();
                    view.onDataLoaded();
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                failed();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                failed();
            }
        });
    }

    private void failed() {
        if (view != null) {
            view.setLoading(false);
            view.hideLoading();
            view.onDataError();
            view.onError();
        }
    }

    public void refresh() {
        loadCartCount();
    }

    /**
     * Failures leave the badge as it is.
     */
    public void loadCartCount() {
        apiService.getPartCollectionCount().subscribe(new ResponseSubscriber<GetPartCollectionCountResponse>() {
            @Override
            public void onSuccess(GetPartCollectionCountResponse response) {
                if (response.getData() != null && view != null) {
                    view.setBadgeCount(response.getData().getCount());
                    view.setCartCount(response.getData().getCount());
                }
            }

            @Override
            public void onFailure(GetPartCollectionCountResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }
}
