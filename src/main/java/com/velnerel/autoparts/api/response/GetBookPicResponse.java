/*
 * Response wrapper whose data field carries a list of BookPic entries on top of the BaseResponse
 * fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.BookPic;

import java.util.List;

public class GetBookPicResponse extends BaseResponse {
    private List<BookPic> data;

    public List<BookPic> getData() {
        return data;
    }

    public void setData(List<BookPic> data) {
        this.data = data;
    }
}
