/*
 * The brand-part detail loader of the EPC part detail screen (CarPartDetailActivity), which names
 * ProductPresenter's detail members loadBrandPartDetail and getBrandPartDetail and takes the
 * result through SupplierView.onPartDetailError.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.entity.BPDetailResponseData;

public class SupplierPresenter extends ProductPresenter {

    public void loadBrandPartDetail(int supplierId, String articleNumber) {
        loadDetail(supplierId, articleNumber);
    }

    public BPDetailResponseData getBrandPartDetail() {
        return getDetail();
    }
}
