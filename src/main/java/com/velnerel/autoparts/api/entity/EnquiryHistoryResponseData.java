/*
 * Carries one page of past enquiries, each an EnquiryRequset, together with its Pagination. It
 * extends BaseResponse, so it also has that class's members, and adds only these two plain fields.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.api.response.BaseResponse;

import java.util.List;

public class EnquiryHistoryResponseData extends BaseResponse {
	private List<EnquiryRequset> items;

	private Pagination pagination;

	public List<EnquiryRequset> getItems() {
		return this.items;
	}

	public Pagination getPagination() {
		return this.pagination;
	}

	public void setItems(List<EnquiryRequset> items) {
		this.items = items;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
}
