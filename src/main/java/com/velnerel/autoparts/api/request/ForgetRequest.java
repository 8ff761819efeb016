package com.velnerel.autoparts.api.request;

/**
 * Request for a password reset; all three values come in through the constructor.
 */
public class ForgetRequest extends BaseRequest {


    /**
     * 构造函数
     * 
     * @param mobile
     * @param password
     * @param validationCode
     */
    public ForgetRequest(String mobile, String password, String validationCode) {
        this.mobile = mobile;
        this.password = password;
        this.validationCode = validationCode;
    }


    private String mobile; // string


    private String password; // string


    private String validationCode; // string

}
