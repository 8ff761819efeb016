/*
 * Request body with the old password and the new password, both fixed at construction.
 */
package com.velnerel.autoparts.api.request;

public class UpdatePwdRequest {

    public UpdatePwdRequest(String pOldPassword , String pPassword){
        oldPassword = pOldPassword;
        password = pPassword;
    }

    private String oldPassword;
    private String password;
}
