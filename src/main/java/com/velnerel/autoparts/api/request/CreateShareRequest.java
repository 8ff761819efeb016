/*
 * Request body with a single ids string, given at construction.
 */
package com.velnerel.autoparts.api.request;

public class CreateShareRequest {
    private String ids;

    public CreateShareRequest(String pIds ){
        ids = pIds;
    }
}
