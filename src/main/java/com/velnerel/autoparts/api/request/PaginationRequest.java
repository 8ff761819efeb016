/*
 * Request body for paging. The constructor takes the page size first and the page index second.
 */
package com.velnerel.autoparts.api.request;

public class PaginationRequest {
    private int pageSize;
    private int pageIndex;
    public PaginationRequest(int pPageSize  , int pPageIndex){
        pageSize = pPageSize;
        pageIndex = pPageIndex;
    }
}
