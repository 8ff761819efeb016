/*
 * Request body that binds a device to a member.
 */
package com.velnerel.autoparts.api.request;

public class BindDeviceRequest {
    private String memberId;
    private String deviceToken;
    private int deviceType;

    /**
     * All three values are set at once in the constructor. deviceType is an int whose values are
     * not interpreted anywhere in this class.
     */
    public BindDeviceRequest(String memberId, String deviceToken, int deviceType) {
        this.memberId = memberId;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
