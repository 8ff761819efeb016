/*
 * Response of the cart: the member's cart goods grouped by company (ShopCompany).
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ShopCompany;

import java.util.List;

public class GetShopCartResponse extends BaseResponse {

    private List<ShopCompany> data;

    public List<ShopCompany> getData() {
        return data;
    }

    public void setData(List<ShopCompany> data) {
        this.data = data;
    }
}
