/*
 * Adds parts to the member's parts list (配件清单) and reads the list's count for the toolbar badge
 * of the part detail screens (CarPartDetailActivity, PartDetailActivity) and the part-number
 * result screen (CarPartSearchResultActivity). The screens call it and implement its view under
 * different names (attachView/setView, loadCount/refreshCartCount/loadCollections;
 * showOrderCount/onCartCountChanged/setPage for the count); all of them are served, and every
 * view callback has an empty default so each screen implements only the ones it uses.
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

public class CarPartCollectionPresenter {

    public interface CarPartCollectionView {
        /**
         * The parts list count, for the order badge.
         */
        default void showOrderCount(int count) {}

        default void onCartCountChanged(int count) {}

        default void setPage(int count) {}

        /**
         * A part was added (true) or adding it failed (false).
         */
        default void onCollectionChanged(boolean isCollected) {}

        default void onCollectionAdded() {}

        /**
         * An add request is over; the flag tells whether it succeeded.
         */
        default void onRequestFinished(boolean success) {}

        default void onRequestFinished() {}

        /**
         * The count could not be read; the badge should go back to empty.
         */
        default void onDataCleared() {}

        default void onStateReset() {}
    }

    @Inject
    ApiClient apiService;

    private CarPartCollectionView view;
    private boolean loading;

    public CarPartCollectionPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void attachView(CarPartCollectionView view) {
        this.view = view;
    }

    public void setView(CarPartCollectionView view) {
        attachView(view);
    }

    public void addCollection(AddPartCollectionRequest request) {
        loading = true;
        apiService.addPartCollection(request).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                finished(true);
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                finished(false);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                finished(false);
            }
        });
    }

    private void finished(boolean success) {
        loading = false;
        if (view == null) {
            return;
        }
        view.onCollectionChanged(success);
        if (success) {
            view.onCollectionAdded();
        }
        view.onRequestFinished(success);
        view.onRequestFinished();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadCollections() {
        loadCount();
    }

    public void refreshCartCount() {
        loadCount();
    }

    public void loadCount() {
        apiService.getPartCollectionCount().subscribe(new ResponseSubscriber<GetPartCollectionCountResponse>() {
            @Override
            public void onSuccess(GetPartCollectionCountResponse response) {
                if (view == null) {
                    return;
                }
                if (response.getData() != null) {
                    int count = response.getData().getCount();
                    view.showOrderCount(count);
                    view.onCartCountChanged(count);
                    view.setPage(count);
                } else {
                    view.onDataCleared();
                    view.onStateReset();
                }
            }

            @Override
            public void onFailure(GetPartCollectionCountResponse response) {
                if (view != null) {
                    view.onDataCleared();
                    view.onStateReset();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onDataCleared();
                    view.onStateReset();
                }
            }
        });
    }
}
