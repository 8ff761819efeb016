/*
 * Flat login result holding user identity and profile fields, the token pair, and its own status
 * code and error message. It does not extend BaseResponse, so none of the isSuccess or logout
 * checks exist here and callers must read getStatusCode and compare it themselves.
 */
package com.velnerel.autoparts.api.response;

public class LoginResponse {
    /**
     * 别名
     */
    private String alias;

    /**
     * 用户Id
     */
    private int id;

    /**
     * 姓名
     */
    private String name;

    /**
     * 用户类型
     */
    private int role;

    /**
     * 请求令牌
     */
    private String access_token;

    /**
     * 令牌类型
     */
    private String token_type;

    /**
     * 用户头像地址
     */
    private String iconUrl;

    /**
     * Kept as a single string; nothing in this class splits or parses it.
     */
    private String brandCodes;

    private String brandIds;

    private String address;

    /**
     * Stored and returned unchanged; this class gives it no meaning beyond the string itself.
     */
    private String rongId;

    private String rongCloudToken;


    /**
     * Declared directly rather than inherited, so this status code and the error message below
     * must be kept in step with BaseResponse by hand if its rules change.
     */
    private String statusCode;

    private String errorMessage;


    public String getAccess_token() {
        return access_token;
    }


    public String getAddress() {
        return address;
    }


    public String getAlias() {
        return alias;
    }


    public String getBrandCodes() {
        return brandCodes;
    }


    public String getBrandIds() {
        return brandIds;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * As an int, an id or role that was never set reads as 0, not null, so 0 cannot be told apart
     * from a missing value.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public String getRongId() {
        return rongId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBrandCodes(String brandCodes) {
        this.brandCodes = brandCodes;
    }


    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public void setRongId(String rongId) {
        this.rongId = rongId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    @Override
    public String toString() {
        // The label reads LoginResultData, not the class name, and statusCode and errorMessage are
        // left out, so a printed failed login shows no reason. Both access_token and
        // rongCloudToken are written out in full, so any log of this string carries those values.
        return "LoginResultData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", role=" + role +
                ", alias='" + alias + '\'' +
                ", access_token='" + access_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", brandCodes='" + brandCodes + '\'' +
                ", brandIds='" + brandIds + '\'' +
                ", address='" + address + '\'' +
                ", rongId='" + rongId + '\'' +
                ", rongCloudToken='" + rongCloudToken + '\'' +
                '}';
    }
}
