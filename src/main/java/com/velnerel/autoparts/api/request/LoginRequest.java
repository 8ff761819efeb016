/*
 * Login body posted to "/token": the member code (the mobile number) and the password.
 */
package com.velnerel.autoparts.api.request;

public class LoginRequest extends BaseRequest {
    private String memberCode;
    private String password;

    public LoginRequest(String memberCode, String password) {
        this.memberCode = memberCode;
        this.password = password;
    }
}
