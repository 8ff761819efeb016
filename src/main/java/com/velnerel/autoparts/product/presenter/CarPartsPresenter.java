/*
 * Loads the parts and the hot images (exploded diagrams with their points) of EPC sub-groups for
 * CarSubGroupDetailActivity, and caches both per sub-group under "mainGroupId_subGroupId", so
 * swiping back to a sub-group answers from memory. Every answer names the sub-group it belongs to,
 * because answers for sub-groups swiped past may still arrive. A refused parts request reports
 * the server's status code (e.g. "680", parts query not allowed) as its message.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ExResponseData;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.api.response.GetHotsResponse;
import com.velnerel.autoparts.api.response.GetPartsResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Both caches live as long as the presenter and nothing removes an entry; only non-null answers
 * are stored, so a failed or empty answer is asked for again next time.
 */
public class CarPartsPresenter {

    public interface CarPartsView {
        /**
         * msg is the status code of a refused request; exResponseData is not sent by this
         * endpoint and stays null.
         */
        void onPartsLoaded(boolean success, String msg, SubGroup subGroup, List<Part> parts, ExResponseData exResponseData);

        void onHotImagesLoaded(boolean success, String msg, SubGroup subGroup, List<HotImage> hotImages);
    }

    @Inject
    ApiClient apiService;

    private CarPartsView view;
    /**
     * An empty list is non-null and is cached, so it answers from memory like any other list.
     */
    private Map<String, List<Part>> cachedParts = new HashMap<>();
    private Map<String, List<HotImage>> cachedHotImages = new HashMap<>();

    public CarPartsPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(CarPartsView view) {
        this.view = view;
    }

    /**
     * Putting null under a key makes the next loadParts for it go to the server, because the check
     * is for a non-null entry.
     */
    public void setCachedParts(String key, List<Part> parts) {
        cachedParts.put(key, parts);
    }

    /**
     * Null when the images for that key were never loaded or the load failed.
     */
    public List<HotImage> getCachedHotImages(String key) {
        return cachedHotImages.get(key);
    }

    /**
     * Example: main group "12" and sub-group id "305" give "12_305"; a null main group gives
     * "null_305". subGroup must not be null.
     */
    private static String keyOf(String mainGroupId, SubGroup subGroup) {
        return mainGroupId + "_" + subGroup.getId();
    }

    public void loadParts(String brandCode, final SubGroup subGroup, String vin, String selectorId, String mainGroupId) {
        final String key = keyOf(mainGroupId, subGroup);
        // A cache hit answers at once, inside this call, and no request is made.
        if (cachedParts.get(key) != null) {
            if (view != null) {
                view.onPartsLoaded(true, null, subGroup, cachedParts.get(key), null);
            }
            return;
        }
        apiService.getParts(brandCode, subGroup.getId(), vin, selectorId, mainGroupId).subscribe(new ResponseSubscriber<GetPartsResponse>() {
            @Override
            public void onSuccess(GetPartsResponse response) {
                if (response.getData() != null) {
                    cachedParts.put(key, response.getData());
                }
                if (view != null) {
                    // A success without data is still reported as success, with null parts, and
                    // nothing is cached.
                    view.onPartsLoaded(true, null, subGroup, response.getData(), null);
                }
            }

            @Override
            public void onFailure(GetPartsResponse response) {
                if (view != null) {
                    // The status code, not the error message, is passed as msg; a missing response
                    // gives "服务异常".
                    view.onPartsLoaded(false, response != null ? response.getStatusCode() : "服务异常", subGroup, null, null);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onPartsLoaded(false, "网络异常", subGroup, null, null);
                }
            }
        });
    }

    public void loadHotImages(String brandCode, final SubGroup subGroup, String vin, String selectorId, String mainGroupId) {
        final String key = keyOf(mainGroupId, subGroup);
        if (cachedHotImages.get(key) != null) {
            if (view != null) {
                view.onHotImagesLoaded(true, null, subGroup, cachedHotImages.get(key));
            }
            return;
        }
        apiService.getHots(brandCode, subGroup.getId(), vin, selectorId, mainGroupId).subscribe(new ResponseSubscriber<GetHotsResponse>() {
            @Override
            public void onSuccess(GetHotsResponse response) {
                // Null when the answer has no data, and then nothing is cached.
                List<HotImage> images = response.getData() != null ? response.getData().getImgs() : null;
                if (images != null) {
                    // The pages match images to sub-groups through this field.
                    for (HotImage image : images) {
                        image.subGroup = subGroup;
                    }
                    // The cached images keep their subGroup, so a later cache hit delivers them
                    // already tagged.
                    cachedHotImages.put(key, images);
                }
                if (view != null) {
                    view.onHotImagesLoaded(true, null, subGroup, images);
                }
            }

            @Override
            public void onFailure(GetHotsResponse response) {
                if (view != null) {
                    view.onHotImagesLoaded(false, response != null ? response.getStatusCode() : "服务异常", subGroup, null);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    // Network errors carry the sub-group too, so the view can tell which page
                    // failed.
                    view.onHotImagesLoaded(false, "网络异常", subGroup, null);
                }
            }
        });
    }
}
