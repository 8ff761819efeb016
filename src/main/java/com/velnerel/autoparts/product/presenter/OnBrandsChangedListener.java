/*
 * BrandListPresenter calls this after replacing brands; type is 1 or -1.
 */
package com.velnerel.autoparts.product.presenter;

public interface OnBrandsChangedListener {

    void onBrandsChanged(int type);
}
