/*
 * Pairs one enquiry with all the quotations received for it and totals the selection across them.
 * Count, goods and money each delegate to every EnquiryQuotation, which in turn sums over its
 * QuotationItem lines. A null quotations list yields 0, 0.0 or an empty new list.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.api.request.EnquiryRequset;

import java.util.ArrayList;
import java.util.List;

public class EnquiryQuotationData {
	private EnquiryRequset inquiry;

	private List<EnquiryQuotation> quotations;

	public EnquiryRequset getInquiry() {
		return this.inquiry;
	}

	public List<EnquiryQuotation> getQuotations() {
		return this.quotations;
	}

	public int getSelectedCount() {
		int result = 0;

		if (this.quotations != null) {
			for (EnquiryQuotation quotation : this.quotations) {
				result += quotation.getSelectedCount();
			}
		}

		return result;
	}

	public List<Good> getSelectedGoods() {
		List<Good> goods = new ArrayList<Good>();

		if (quotations != null) {
			for (EnquiryQuotation item : quotations) {
				// Goods keep quotation order, and within each quotation the order of its lines.
				goods.addAll(item.getSelectedGoods());
			}
		}

		return goods;
	}

	public float getSelectedMoney() {
		float result = 0;

		if (this.quotations != null) {
			for (EnquiryQuotation quotation : this.quotations) {
				result += quotation.getSelectedMoney();
			}
		}

		return result;
	}

	public void setInquiry(EnquiryRequset inquiry) {
		this.inquiry = inquiry;
	}

	public void setQuotations(List<EnquiryQuotation> quotations) {
		this.quotations = quotations;
	}
}
