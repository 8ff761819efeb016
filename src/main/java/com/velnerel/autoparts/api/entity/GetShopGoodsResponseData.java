/*
 * Carries a page of Stock items, its paging details and a list of brands, and inherits whatever
 * BaseResponse declares.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.api.response.BaseResponse;

import java.util.List;

public class GetShopGoodsResponseData extends BaseResponse {

    private List<Stock> items;
    private Pagination pagination;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly as
     * well as through getBrands.
     */
    List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Stock> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setItems(List<Stock> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
