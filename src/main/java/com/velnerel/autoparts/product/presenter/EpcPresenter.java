/*
 * Fetches EPC models by id through an in-memory cache and looks up car info for a VIN, reporting
 * results to an EpcView. loadEpc answers from epcCache when it can; otherwise it requests the
 * model and caches any non-null result. searchVin calls back only when a car is found, and
 * loadPoints gives the hot spots of one part's diagrams.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.CyjPart;
import com.velnerel.autoparts.api.entity.EpcModel;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.response.EpcModelResponse;
import com.velnerel.autoparts.api.response.GetHotsResponse;
import com.velnerel.autoparts.api.response.VinSearchResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EpcPresenter {

    @Inject
    ApiClient apiService;

    private EpcView view;

    public EpcPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(EpcView view) {
        this.view = view;
    }

    public void attachView(EpcView view) {
        setView(view);
    }

    /**
     * Keyed by id alone, so a cached model is returned for that id whatever groupId is passed
     * later.
     */
    private Map<String, EpcModel> epcCache = new HashMap<>();

    public void loadEpc(String groupId, final String id) {
        // A cache hit calls onEpcLoaded at once, before loadEpc returns.
        if (epcCache.get(id) != null) {
            if (view != null) {
                view.onEpcLoaded(id, epcCache.get(id));
            }
            return;
        }

        // "#" is requested as an empty id
        apiService.getEpcModel(groupId, "#".equals(id) ? "" : id).subscribe(new ResponseSubscriber<EpcModelResponse>() {
            @Override
            public void onSuccess(EpcModelResponse response) {
                if (response.getData() != null) {
                    // Null data is not cached, so the next call for that id goes to the server
                    // again. The cache key stays "#" even though an empty id was sent.
                    epcCache.put(id, response.getData());
                }
                if (view != null) {
                    view.onEpcLoaded(id, response.getData());
                }
            }

            @Override
            public void onFailure(EpcModelResponse response) {
                ToastUtils.show(response.getErrorMessage());
                if (view != null) {
                    // Failures and network errors still reach the view, with a null model.
                    view.onEpcLoaded(id, null);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                if (view != null) {
                    view.onEpcLoaded(id, null);
                }
            }
        });
    }

    public void searchVin(String vin, String brandId) {
        apiService.getVinDetail(vin, brandId).subscribe(new ResponseSubscriber<VinSearchResponse>() {
            @Override
            public void onSuccess(VinSearchResponse response) {
                // The view hears nothing on failure, network error or empty data; a toast is shown
                // only for the first two.
                if (response.getData() != null && view != null) {
                    view.onVinSearched(response.getData());
                }
            }

            @Override
            public void onFailure(VinSearchResponse response) {
                ToastUtils.show(response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }

    /**
     * The hot spots of one catalogue part's diagrams (PartEpcActivity); a failure reports nothing.
     */
    public void loadPoints(String partId, String brandCode) {
        apiService.getEpcPartPoints(brandCode, partId).subscribe(new ResponseSubscriber<GetHotsResponse>() {
            @Override
            public void onSuccess(GetHotsResponse response) {
                if (response.getData() != null && view != null) {
                    view.showPoints(response.getData().getImgs());
                }
            }

            @Override
            public void onFailure(GetHotsResponse response) {
                ToastUtils.show(response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }

    /**
     * The diagrams of the part's sub-group with their hot spots (CarCyjPositionDialog); a failure
     * shows no images, so the dialog falls back to the part's own pictures.
     */
    public void loadPositions(CarInfo carInfo, CyjPart part) {
        String selectorId = StringUtil.isEmpty(part.getSelectorId()) ? carInfo.getSelectorId() : part.getSelectorId();
        apiService.getHots(carInfo.getBrandCode(), part.getSubGroupId(), carInfo.getVin(), selectorId, part.getMainGroupId())
                .subscribe(new ResponseSubscriber<GetHotsResponse>() {
            @Override
            public void onSuccess(GetHotsResponse response) {
                if (view != null) {
                    view.showImages(response.getData() == null ? null : response.getData().getImgs());
                }
            }

            @Override
            public void onFailure(GetHotsResponse response) {
                if (view != null) {
                    view.showImages(null);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.showImages(null);
                }
            }
        });
    }

    public void destroy() {
        view = null;
    }

    /**
     * Each screen overrides the results it asks for.
     */
    public interface EpcView {

        default void onEpcLoaded(String id, EpcModel model) {}

        default void onVinSearched(CarInfo carInfo) {}

        default void showPoints(List<HotImage> images) {}

        default void showImages(List<HotImage> images) {}
    }
}
