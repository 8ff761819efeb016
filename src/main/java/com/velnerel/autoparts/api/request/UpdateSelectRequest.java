/*
 * Request body that carries a list of SelectItem entries, stored and returned as given.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.SelectItem;

import java.util.List;

public class UpdateSelectRequest {
    private List<SelectItem> data;

    public UpdateSelectRequest(List<SelectItem> data) {
        this.data = data;
    }

    public List<SelectItem> getData() {
        return data;
    }

    public void setData(List<SelectItem> data) {
        this.data = data;
    }
}
