/*
 * Loads what the EPC part detail screens show: the part detail (/api/epc/part), its brand parts
 * page by page and its fit models page by page. CarPartDetailActivity uses loadPartDetail and the
 * paged loads, PartDetailActivity uses loadDetail; the two report through different callbacks of
 * PartDetailView, which all have empty defaults so each screen implements only the ones it uses.
 * A brand-part page refused with status 607 (daily limit) is reported with the hint "上限", as
 * PartListPresenter does.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.response.GetBrandPartsResponse;
import com.velnerel.autoparts.api.response.GetFitModleResponse;
import com.velnerel.autoparts.api.response.PartDetailResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.List;

import javax.inject.Inject;

public class PartDetailPresenter {

    public interface PartDetailView {
        /**
         * loadPartDetail succeeded; detail may be null when the server sent none.
         */
        default void onPartDetailLoaded(PartDetail detail) {}

        /**
         * loadPartDetail failed with this message.
         */
        default void onPartDetailError(String msg) {}

        /**
         * loadPartDetail could not reach the server.
         */
        default void onRetry() {}

        /**
         * loadDetail finished; detail is null when it failed.
         */
        default void onDetailLoaded(PartDetail detail) {}

        default void onRequestFailed() {}

        /**
         * A page of brand parts, with the suppliers' contacts when the server sends them, whether
         * every brand part is loaded now, and a hint ("ok", "上限" for the daily limit, or an error).
         */
        default void onContactsLoaded(List<Contact> contacts, List<BrandPart> brandParts, boolean isLoadedAll, String hint) {}

        /**
         * A page of fit models (null when it failed) and whether every fit model is loaded now.
         */
        default void onFitModelsLoaded(List<FitModle> list, boolean isEnd) {}

        default void onLoadMoreFailed(boolean pagingable) {}
    }

    @Inject
    ApiClient apiService;

    private PartDetailView view;
    private PartDetail detail;

    /**
     * Server page index of the fit-model page loaded last (0 before the first page), and the
     * server's total.
     */
    public int fitModelPage;
    public int fitModelTotal;
    private int fitModelLoaded;
    private boolean fitLoading;

    private int brandPartPage;
    private int brandPartTotal;
    private int brandPartLoaded;
    private boolean brandLoading;

    public PartDetailPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void attachView(PartDetailView view) {
        this.view = view;
    }

    public void setView(PartDetailView view) {
        attachView(view);
    }

    public PartDetail getPartDetail() {
        return detail;
    }

    public PartDetail getDetail() {
        return detail;
    }

    public int getBrandPartTotal() {
        return brandPartTotal;
    }

    public boolean isBrandPartsLoadedAll() {
        return brandPartLoaded >= brandPartTotal;
    }

    public boolean isFitModelsLoadedAll() {
        return fitModelLoaded >= fitModelTotal;
    }

    public void loadPartDetail(String brandCode, String partId, String selectorId, String mainGroupId, String subGroupId, String partCode, String marketCode) {
        apiService.getPartDetail(brandCode, partId, selectorId, mainGroupId, subGroupId, partCode, marketCode).subscribe(new ResponseSubscriber<PartDetailResponse>() {
            @Override
            public void onSuccess(PartDetailResponse response) {
                detail = response.getData();
                if (view != null) {
                    view.onPartDetailLoaded(response.getData());
                }
            }

            @Override
            public void onFailure(PartDetailResponse response) {
                if (view != null) {
                    view.onPartDetailError(response != null ? response.getErrorMessage() : "服务异常");
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onPartDetailError("网络异常");
                    view.onRetry();
                }
            }
        });
    }

    public void loadDetail(String brandCode, String partId, String selectorId, String mainGroupId, String subGroupId, String partCode, String marketCode) {
        apiService.getPartDetail(brandCode, partId, selectorId, mainGroupId, subGroupId, partCode, marketCode).subscribe(new ResponseSubscriber<PartDetailResponse>() {
            @Override
            public void onSuccess(PartDetailResponse response) {
                detail = response.getData();
                if (view != null) {
                    view.onDetailLoaded(response.getData());
                }
            }

            @Override
            public void onFailure(PartDetailResponse response) {
                failed();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                failed();
            }
        });
    }

    private void failed() {
        if (view != null) {
            view.onRequestFailed();
            view.onDetailLoaded(null);
        }
    }

    /**
     * Loads the next page of brand parts for the part code; calls made while a page is loading are
     * dropped.
     */
    public void loadBrandParts(String partCode) {
        if (brandLoading) {
            return;
        }
        brandLoading = true;
        apiService.getBrandParts(partCode, brandPartPage + 1).subscribe(new ResponseSubscriber<GetBrandPartsResponse>() {
            @Override
            public void onSuccess(GetBrandPartsResponse response) {
                brandLoading = false;
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getPagination() != null) {
                    brandPartTotal = response.getData().getPagination().getTotalCount();
                    brandPartPage = response.getData().getPagination().getPageIndex();
                    brandPartLoaded += response.getData().getItems().size();
                    if (view != null) {
                        view.onContactsLoaded(null, response.getData().getItems(), isBrandPartsLoadedAll(), "ok");
                    }
                } else if (view != null) {
                    view.onContactsLoaded(null, null, false, "数据异常");
                }
            }

            @Override
            public void onFailure(GetBrandPartsResponse response) {
                brandLoading = false;
                if (view != null) {
                    view.onContactsLoaded(null, null, false,
                            response != null && "607".equals(response.getStatusCode()) ? "上限" : "服务异常");
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                brandLoading = false;
                if (view != null) {
                    view.onContactsLoaded(null, null, false, "网络异常");
                }
            }
        });
    }

    /**
     * Loads the next page of fit models; calls made while a page is loading are dropped.
     */
    public void loadFitModels(String brandCode, String partCode) {
        if (fitLoading) {
            return;
        }
        fitLoading = true;
        apiService.getFitModel(brandCode, partCode, fitModelPage + 1).subscribe(new ResponseSubscriber<GetFitModleResponse>() {
            @Override
            public void onSuccess(GetFitModleResponse response) {
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getPagination() != null) {
                    fitModelTotal = response.getData().getPagination().getTotalCount();
                    fitModelPage = response.getData().getPagination().getPageIndex();
                    fitModelLoaded += response.getData().getItems().size();
                    fitLoading = false;
                    if (view != null) {
                        view.onFitModelsLoaded(response.getData().getItems(), isFitModelsLoadedAll());
                    }
                } else {
                    fitLoading = false;
                    if (view != null) {
                        view.onFitModelsLoaded(null, true);
                    }
                }
            }

            @Override
            public void onFailure(GetFitModleResponse response) {
                fitFailed();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                fitFailed();
            }
        });
    }

    private void fitFailed() {
        fitLoading = false;
        if (view != null) {
            view.onLoadMoreFailed(true);
            view.onFitModelsLoaded(null, false);
        }
    }
}
