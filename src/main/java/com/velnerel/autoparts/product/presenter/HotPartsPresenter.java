/*
 * Loads the parts list and hot images for a vehicle selection and keeps them for a listener to
 * read. loadParts replaces parts only when the response carries data, and records the server
 * status code in refusal on failure. onPartsLoaded fires on failure, on error and on a success
 * with data, so the listener tells outcomes apart through getParts and getRefusal. A success with
 * null data clears refusal but notifies no one. loadHotImages keeps hotImages only for a non-empty
 * list and then calls needsTitleBarOffset, ignoring failures. getVinParts filters the last stored
 * parts by their VIN flag.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.response.GetHotsResponse;
import com.velnerel.autoparts.api.response.GetPartsResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

public class HotPartsPresenter {
    public interface HotPartsListener {
        void onPartsLoaded();

        void needsTitleBarOffset();
    }

    private HotPartsListener listener;

    private List<HotImage> hotImages;
    /**
     * Replaced only by a success with non-null data, so after a failure it still holds the
     * previous list.
     */
    private List<Part> parts;
    /**
     * The status code of the last parts request the server refused (e.g. "680"), null after a success.
     */
    private String refusal;

    /**
     * Package-private so HotPartsPresenterBinder can assign it; it must be set by the
     * constructor's inject call before loading.
     */
    ApiClient apiService;

    public HotPartsPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public List<HotImage> getHotImages() {
        return hotImages;
    }

    public void setListener(HotPartsListener listener) {
        this.listener = listener;
    }

    public void loadParts(String country, String brand, String year, String model, String prefer) {
        // The preference is sent as text: prefer + "" turns a null argument into the string
        // "null".
        apiService.getParts(country,
                brand,
                year,
                model,
                prefer + "").subscribe(new ResponseSubscriber<GetPartsResponse>() {
            @Override
            public void onSuccess(GetPartsResponse response) {
                // Cleared before the data check, so a success with null data still forgets an
                // earlier refusal.
                refusal = null;
                if (response.getData() != null) {
                    parts = response.getData();
                    if (listener != null) {
                        listener.onPartsLoaded();
                    }
                }
            }

            @Override
            public void onFailure(GetPartsResponse response) {
                // A null response records no code, which looks the same to getRefusal as a
                // success.
                refusal = response == null ? null : response.getStatusCode();
                if (listener != null) {
                    listener.onPartsLoaded();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                // A network error leaves refusal from the previous request untouched, so the
                // listener cannot tell it from a repeated outcome.
                if (listener != null) {
                    listener.onPartsLoaded();
                }
            }
        });
    }

    public String getRefusal() {
        return refusal;
    }

    public List<Part> getParts() {
        return parts;
    }

    public void loadHotImages(final String country, final String brand, String year, String model, String preferGoodQuality) {
        apiService.getHots(country,
                brand,
                year,
                model,
                preferGoodQuality + "").subscribe(new ResponseSubscriber<GetHotsResponse>() {
            @Override
            public void onSuccess(GetHotsResponse response) {
                // An empty or missing image list keeps the old hotImages and skips the listener
                // callback.
                if (response.getData() != null && response.getData().getImgs() != null && response.getData().getImgs().size() > 0) {
                    hotImages = response.getData().getImgs();
                    if (listener != null) {
                        listener.needsTitleBarOffset();
                    }
                }
            }

            @Override
            public void onFailure(GetHotsResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Builds a new list on each call, empty when nothing is loaded yet; e.g. stored flags true,
     * false, true yield the first and third parts in stored order.
     */
    public List<Part> getVinParts() {
        List<Part> vinParts = new ArrayList<>();
        if (parts != null) {
            for (Part p : parts) {
                if (p.getBelongToVin()) {
                    vinParts.add(p);
                }
            }
        }
        return vinParts;
    }
}
