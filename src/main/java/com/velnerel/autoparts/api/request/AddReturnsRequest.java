/*
 * Request body for adding a return, built once by the constructor.
 */
package com.velnerel.autoparts.api.request;

public class AddReturnsRequest {

    private int orderItemId;
    private int quantity;
    private String memoApply;
    private String returnImage;

    /**
     * The constructor parameter return_image is stored in returnImage, and no getters or setters
     * are defined.
     */
    public AddReturnsRequest(int orderItemId, int quantity, String memoApply, String return_image) {
        this.orderItemId = orderItemId;
        this.quantity = quantity;
        this.memoApply = memoApply;
        this.returnImage = return_image;
    }
}
