/*
 * Plain record of the stored session: version, mobile, token, rongId, rongCloudToken, jsAuth and
 * id. MainApplication.initUserInfo copies it into AppState at start-up, and
 * AppState.resetUserState rewrites it keeping only mobile.
 */
package com.velnerel.autoparts;

import net.nashlegend.anypref.annotations.PrefModel;

@PrefModel(a = "autoparts_sp")
public class AutoPartsSp {

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String version;

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String mobile;

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String token;

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String rongId;

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String rongCloudToken;

    @net.nashlegend.anypref.annotations.b_2(d = "")
    public String jsAuth;

    /**
     * Unlike the string fields, id carries no annotation; initUserInfo copies it into
     * AppState.userId.
     */
    public int id;

    @Override
    public String toString() {
        // initUserInfo prints this, so only version, mobile and token appear in that log line.
        return "AutoPartsSp{" +
                "version='" + version + '\'' +
                ", mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
