/*
 * Response of the company contact query: the company (one CompanyInfo for the id asked) with its
 * contacts and chat accounts.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CompanyInfo;

import java.util.List;

public class GetCompanyContactsResponse extends BaseResponse {

    private List<CompanyInfo> data;

    public List<CompanyInfo> getData() {
        return data;
    }
}
