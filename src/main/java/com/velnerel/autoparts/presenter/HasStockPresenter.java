package com.velnerel.autoparts.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.HasStockRequestEntity;
import com.velnerel.autoparts.api.entity.HasStockResponseEntity;
import com.velnerel.autoparts.api.request.HasStockRequest;
import com.velnerel.autoparts.api.response.HasStockResponse;

import java.util.List;

/**
 * Asks which of the given parts (brand code and OE number) some company holds in stock, and how
 * many companies do, for the enquiry screens that then show a stock button on those parts.
 * Failures report nothing; a null view drops the answer.
 */
public class HasStockPresenter {

    public interface HasStockView {
        void onHasStockLoaded(List<HasStockResponseEntity> infos);
    }

    private ApiClient api = new ApiClient();
    private HasStockView view;

    public void setView(HasStockView view) {
        this.view = view;
    }

    public void attach(HasStockView view) {
        setView(view);
    }

    public void destroy() {
        view = null;
    }

    public void detach() {
        destroy();
    }

    public void queryHasStock(List<HasStockRequestEntity> parts) {
        checkStock(parts);
    }

    public void checkStock(List<HasStockRequestEntity> parts) {
        api.hasStock(new HasStockRequest(parts)).subscribe(new ResponseSubscriber<HasStockResponse>() {
            @Override
            public void onSuccess(HasStockResponse response) {
                if (view != null) {
                    view.onHasStockLoaded(response.getData());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
            }
        });
    }
}
