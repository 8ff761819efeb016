/*
 * Wraps one page of draft enquiries: the items list plus the Pagination for that page; both are
 * plain fields that may be null.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class EnquiryDraftResponseData {
	private List<EnquiryDraftData> items;
	
	private Pagination pagination;

	public List<EnquiryDraftData> getItems() {
		return this.items;
	}

	public Pagination getPagination() {
		return this.pagination;
	}

	public void setItems(List<EnquiryDraftData> items) {
		this.items = items;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
}
