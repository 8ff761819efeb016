/*
 * Reply data of creating a share: the share code put into the shared link.
 */
package com.velnerel.autoparts.api.entity;

public class CreateShareResultData {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
