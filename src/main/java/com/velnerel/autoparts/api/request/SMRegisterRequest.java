/*
 * Registration request that extends BaseRequest and carries name, mobile, password, validation
 * code, mall code and invite code.
 */
package com.velnerel.autoparts.api.request;

public class SMRegisterRequest extends BaseRequest {

    private String name;
    private String mobile;
    private String password;
    private String validationCode;
    private String mallCode;
    private String inviteCode;

    /**
     * All six values are set only here, because the class defines no getters or setters.
     */
    public SMRegisterRequest(String name, String mobile, String password, String validationCode, String mallCode, String inviteCode) {
        this.name = name;
        this.mobile = mobile;
        this.password = password;
        this.validationCode = validationCode;
        this.mallCode = mallCode;
        this.inviteCode = inviteCode;
    }
}
