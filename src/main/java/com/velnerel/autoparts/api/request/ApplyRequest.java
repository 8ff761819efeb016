/*
 * Request body that carries a list of ApplyImage entries, stored and returned as given.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.ApplyImage;

import java.util.List;

public class ApplyRequest {
    private List<ApplyImage> images;

    public ApplyRequest(List<ApplyImage> images) {
        this.images = images;
    }

    public List<ApplyImage> getImages() {
        return images;
    }

    public void setImages(List<ApplyImage> images) {
        this.images = images;
    }
}
