/*
 * Drives two independent paged lists, brand parts for a craft and fitting models for a brand and
 * model, plus a one-shot part-detail fetch. Each paged loader requests the page after the last one
 * the server reported and adds the received item count to a running total. It then tells
 * PartListCallback whether that count has reached the server's total. A per-list loading flag
 * drops overlapping requests, and the setXProgress methods let a caller seed the counters from an
 * already shown list so paging continues from page 2.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.response.GetBrandPartsResponse;
import com.velnerel.autoparts.api.response.GetFitModleResponse;
import com.velnerel.autoparts.api.response.PartDetailResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.List;

import javax.inject.Inject;

public class PartListPresenter {

    @Inject
    ApiClient apiService;
    /**
     * Running counts compared against the server totals to decide when a list is complete; public,
     * so callers may read them directly.
     */
    public int fitModelLoaded;
    public int fitModelTotal;
    public int brandPartTotal;
    public int brandPartLoaded;
    /**
     * Last page index the server reported; 0 before any load, so the first request asks for page
     * 1.
     */
    private int brandPageIndex;
    private int fitPageIndex;
    /**
     * Separate flags let the two lists load at the same time while each rejects a duplicate
     * request of its own.
     */
    private boolean brandLoading;
    private boolean fitLoading;
    private PartDetail partDetail;
    private PartListCallback callback;

    public PartListPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setCallback(PartListCallback callback) {
        this.callback = callback;
    }

    public void loadBrandParts(String craftId) {
        if (brandLoading) return;
        brandLoading = true;
        // Requests the next page: after the server reported page 2, this asks for page 3.
        apiService.getBrandParts(craftId, brandPageIndex + 1).subscribe(new ResponseSubscriber<GetBrandPartsResponse>() {
            @Override
            public void handleResponse(GetBrandPartsResponse data) {
                // Cleared first here, so a callback that immediately asks for the next page is not
                // rejected.
                brandLoading = false;
                if (data.getData() != null && data.getData().getItems() != null && data.getData().getPagination() != null) {
                    brandPartTotal = data.getData().getPagination().getTotalCount();
                    // Takes the page index from the server rather than counting locally.
                    brandPageIndex = data.getData().getPagination().getPageIndex();
                    // Completion is exact equality: with a total of 45 and pages of 20, loaded
                    // goes 20, 40, 45, and only the last response reports allLoaded.
                    brandPartLoaded += data.getData().getItems().size();
                    if (callback != null) {
                        callback.onBrandPartsLoaded(data.getData().getItems(), brandPartLoaded == brandPartTotal, "ok");
                    }
                } else {
                    if (callback != null) {
                        // Any missing piece of the payload is reported as a failure with no items.
                        callback.onBrandPartsLoaded(null, false, "数据异常");
                    }
                }
            }

            @Override
            public void handleFailure(GetBrandPartsResponse data) {
                brandLoading = false;
                if (callback != null) {
                    String msg = "服务异常";
                    if (data != null) {
                        // Status code 607 replaces the default message with a different fixed
                        // text; other codes keep the default.
                        if ("607".equals(data.getStatusCode())) {
                            msg = "上限";
                        }
                    }
                    callback.onBrandPartsLoaded(null, false, msg);
                }
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                brandLoading = false;
                if (callback != null) {
                    callback.onBrandPartsLoaded(null, false, "网络异常");
                }
            }
        });
    }

    public void loadFitModels(String brandId, String modelId) {
        if (fitLoading) return;
        fitLoading = true;
        apiService.getFitModel(brandId, modelId, fitPageIndex + 1).subscribe(new ResponseSubscriber<GetFitModleResponse>() {
            @Override
            public void handleResponse(GetFitModleResponse data) {
                // Same paging rules as the brand list, but the callback carries no message.
                if (data.getData() != null && data.getData().getItems() != null && data.getData().getPagination() != null) {
                    fitModelTotal = data.getData().getPagination().getTotalCount();
                    fitPageIndex = data.getData().getPagination().getPageIndex();
                    fitModelLoaded += data.getData().getItems().size();
                    if (callback != null) {
                        callback.onFitModelsLoaded(data.getData().getItems(), fitModelLoaded == fitModelTotal);
                    }
                } else {
                    if (callback != null) {
                        callback.onFitModelsLoaded(null, false);
                    }
                }
                // Unlike the brand list, the flag is cleared only after the callback returns, so a
                // load started from inside onFitModelsLoaded is ignored.
                fitLoading = false;
            }

            @Override
            public void handleFailure(GetFitModleResponse data) {
                fitLoading = false;
                if (callback != null) {
                    callback.onFitModelsLoaded(null, false);
                }
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                fitLoading = false;
                if (callback != null) {
                    callback.onFitModelsLoaded(null, false);
                }
            }
        });
    }

    public void loadPartDetail(String vin,
                               String collectionCraftId,
                               String modelId,
                               String productId,
                               String itemId,
                               String brandId,
                               String maintainFavoriteId
    ) {
        apiService.getPartDetail(
                vin,
                collectionCraftId,
                modelId,
                productId,
                itemId,
                brandId,
                maintainFavoriteId
        ).subscribe(new ResponseSubscriber<PartDetailResponse>() {
            @Override
            public void handleResponse(PartDetailResponse data) {
                // Stored even when null, so getPartDetail mirrors the last successful response.
                partDetail = data.getData();
                if (callback != null) {
                    callback.onPartDetailLoaded(data.getData());
                }
            }

            @Override
            public void handleFailure(PartDetailResponse data) {
                // Failures are reported as a null detail, the same value a success without data
                // delivers.
                if (callback != null) {
                    callback.onPartDetailLoaded(null);
                }
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onPartDetailLoaded(null);
                }

            }
        });
    }

    /**
     * Seeds paging for a list that already shows one page: the next loadFitModels asks for page 2,
     * and completion compares against the given counts.
     */
    public void setFitModelProgress(int alreadyLoadedCount, int total) {
        this.fitPageIndex = 1;
        this.fitModelLoaded = alreadyLoadedCount;
        this.fitModelTotal = total;
    }

    /**
     * Same seeding for the brand list.
     */
    public void setBrandPartProgress(int alreadyLoadedCount, int total) {
        this.brandPageIndex = 1;
        this.brandPartLoaded = alreadyLoadedCount;
        this.brandPartTotal = total;
    }

    /**
     * This and isFitModelsEnded compare the same two counters; both are true before any load,
     * since 0 equals 0.
     */
    public boolean isFitModelsComplete() {
        return fitModelTotal == fitModelLoaded;
    }

    public boolean isBrandPartsComplete() {
        return brandPartTotal == brandPartLoaded;
    }

    public PartDetail getPartDetail() {
        return this.partDetail;
    }

    public int getFitModelTotal() {
        return this.fitModelTotal;
    }

    public boolean isFitModelsEnded() {
        return this.fitModelLoaded == fitModelTotal;
    }

    public int getBrandPartTotal() {
        return this.brandPartTotal;
    }

    public boolean isBrandPartsEnded() {
        return this.brandPartLoaded == brandPartTotal;
    }

    /**
     * Receives every outcome; on failure data is null and allLoaded is false.
     */
    public interface PartListCallback {
        void onBrandPartsLoaded(List<BrandPart> data, boolean allLoaded, String other);

        void onFitModelsLoaded(List<FitModle> data, boolean allLoaded);

        void onPartDetailLoaded(PartDetail data);
    }


}
