/*
 * Request body that carries a list of HasStockRequestEntity parts.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.HasStockRequestEntity;

import java.util.List;

public class HasStockRequest {

    /**
     * Package-private field, so classes in this package can access it without the getter or
     * setter.
     */
    List<HasStockRequestEntity> parts;

    public HasStockRequest(List<HasStockRequestEntity> parts) {
        this.parts = parts;
    }

    public List<HasStockRequestEntity> getParts() {
        return parts;
    }

    public void setParts(List<HasStockRequestEntity> parts) {
        this.parts = parts;
    }

}
