/*
 * The sub-group parts and hot-image loader under the name the enquiry parts search
 * (PartsSearchActivity) uses: CarPartsPresenter with attach and ImageCallback.
 */
package com.velnerel.autoparts.product.presenter;

public class ImagePresenter extends CarPartsPresenter {

    public interface ImageCallback extends CarPartsView {
    }

    public void attach(ImageCallback callback) {
        setView(callback);
    }
}
