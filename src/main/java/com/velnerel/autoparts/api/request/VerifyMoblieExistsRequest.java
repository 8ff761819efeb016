/*
 * Request body carrying the mobile number whose registration is checked.
 */
package com.velnerel.autoparts.api.request;

public class VerifyMoblieExistsRequest extends BaseRequest {
    public VerifyMoblieExistsRequest(String pMoblie){
        mobile = pMoblie;
    }

    private String mobile;
}
