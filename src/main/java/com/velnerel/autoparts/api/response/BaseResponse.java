/*
 * Shared status part of the response classes: a string status code and an error message, plus
 * checks that compare the code with fixed string literals.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.xhero.util.ToastUtils;

public abstract class BaseResponse {

    /**
     * String成功的状态码是200
     */
    private String statusCode;

    /**
     * 请求错误时的错误信息
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isLoginOtherDevice() {
        return "402".equals(this.statusCode);
    }

    /**
     * True for 401, 402, 498 or 499; for 498 it first shows a toast, so every call with that code
     * has this visible side effect.
     */
    public boolean isLoginOut() {
        if ("498".equals(this.statusCode)) {
            ToastUtils.show("账户被禁用，请联系客服");
        }

        return "402".equals(this.statusCode) || "401".equals(this.statusCode)
                || "498".equals(this.statusCode) || "499".equals(this.statusCode);
    }

    /**
     * Because the literal is compared against the field, a null status code gives false instead of
     * throwing.
     */
    public boolean isSuccess() {
        return "200".equals(this.statusCode);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
