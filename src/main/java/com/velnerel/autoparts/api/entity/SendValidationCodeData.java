/*
 * Exposes its int status only as a boolean through isSendSuccess; no setter is declared.
 */
package com.velnerel.autoparts.api.entity;

public class SendValidationCodeData {

    private int code;               // 发送状态。1：发送成功，其他：发送失败

    public boolean isSendSuccess() {
        return code == 1;
    }
}
