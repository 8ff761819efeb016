/*
 * Callback for adding a part to a collection; it receives a view together with an
 * AddPartCollectionRequest.
 */
package com.velnerel.autoparts.product.listener;

import android.view.View;

import com.velnerel.autoparts.api.request.AddPartCollectionRequest;

public interface AddPartCollectionListener {
    void onAddToCollection(View view, AddPartCollectionRequest request);
}
