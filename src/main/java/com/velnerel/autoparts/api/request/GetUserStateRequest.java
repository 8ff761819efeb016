/*
 * Request body listing the accounts whose state is wanted. It is set only in the constructor.
 */
package com.velnerel.autoparts.api.request;

import java.util.List;

public class GetUserStateRequest {

    private List<String> To_Account;

    public GetUserStateRequest(List<String> to_Account) {
        To_Account = to_Account;
    }

}
