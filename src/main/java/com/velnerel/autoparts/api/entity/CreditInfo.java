/*
 * Combines a Credit, a contract URL and a BillDetail page, and derives bill views from the page's
 * items according to their state codes. Each derived method tolerates a null page or a null item
 * list, returning 0 or an empty new list.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreditInfo implements Serializable {
	private Credit credit;

	private String creditContractUrl;

	private BillDetail page;

	public Credit getCredit() {
		return this.credit;
	}

	public String getCreditContractUrl() {
		if (this.creditContractUrl == null) {
			return "";
		}

		return this.creditContractUrl;
	}

	public float getCurBillTotalMoney() {
		if (this.page == null || this.page.getItems() == null) {
			return 0;
		}

		// Returns the consumption amount of the first item whose state is 1; any later state-1
		// items are ignored, and the result is 0 if there is none.
		for (BillDetailItem item : this.page.getItems()) {
			if (item.getState() == 1) {
				return item.getConsumptionAmount();
			}
		}

		return 0;
	}

	public List<BillDetailItem> getHistoryBillList() {
		List<BillDetailItem> list = new ArrayList<BillDetailItem>();
		if (this.page == null || this.page.getItems() == null) {
			return list;
		}

		for (BillDetailItem item : this.page.getItems()) {
			// Every item not in state 1 is added here, so items in states 2, 4 or 5 also appear in
			// getWaitBillList.
			if (item.getState() != 1) {
				list.add(item);
			}
		}

		return list;
	}

	public BillDetail getPage() {
		return page;
	}

	public List<BillDetailItem> getWaitBillList() {
		List<BillDetailItem> list = new ArrayList<BillDetailItem>();
		if (this.page == null || this.page.getItems() == null) {
			return list;
		}

		for (BillDetailItem item : this.page.getItems()) {
			if (item.getState() == 2 || item.getState() == 4 || item.getState() == 5) {
				list.add(item);
			}
		}

		return list;
	}

	public void setCredit(Credit credit) {
		this.credit = credit;
	}

	public void setCreditContractUrl(String creditContractUrl) {
		this.creditContractUrl = creditContractUrl;
	}

	public void setPage(BillDetail page) {
		this.page = page;
	}
}
