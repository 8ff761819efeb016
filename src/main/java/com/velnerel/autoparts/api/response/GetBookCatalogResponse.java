/*
 * Response wrapper whose data field carries a repair manual's catalogue tree (its top-level
 * Catalog nodes) on top of the BaseResponse fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Catalog;

import java.util.List;

public class GetBookCatalogResponse extends BaseResponse {
    private List<Catalog> data;

    public List<Catalog> getData() {
        return data;
    }
}
