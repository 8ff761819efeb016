/*
 * The malls the member may choose and the one chosen; the payload may be null when the status is
 * not "200".
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Mall;

import java.util.List;

public class GetMallsResponse extends BaseResponse {
    private Malls data;

    public Malls getData() {
        return data;
    }

    public static class Malls {
        private List<Mall> items;
        private Mall current;

        public List<Mall> getItems() {
            return items;
        }

        public Mall getCurrent() {
            return current;
        }
    }
}
