/*
 * Request to send a validation code to a mobile. The constructor always overwrites scene's default
 * of 1 with its argument.
 */
package com.velnerel.autoparts.api.request;

public class SendValidationCodeRequest extends BaseRequest {
    public SendValidationCodeRequest(String pMobile , int pScene) {
        mobile = pMobile;
        scene = pScene;
    }

    /** 场景 */
    private int scene = 1;

    private String mobile;
}
