/*
 * Request body for profile edits. The constructor turns each null argument into "", so after
 * construction companyName, displayName, contactWay and iconUrl are never null.
 */
package com.velnerel.autoparts.api.request;

public class UpdateUserInfoRequest {

    public UpdateUserInfoRequest(String pCompanyName, String pDisplayName, String pContactWay ,String pIconUrl){
        companyName = pCompanyName==null?"":pCompanyName;
        displayName = pDisplayName==null?"":pDisplayName;
        contactWay = pContactWay==null?"":pContactWay;
        iconUrl = pIconUrl==null?"":pIconUrl;
    }

    private String companyName;
    private String displayName;
    private String contactWay;
    private String iconUrl;

}
