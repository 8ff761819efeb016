/*
 * Holds one supplier's quotation for an enquiry: quoter identity and location, contacts, invoice
 * and express details, an expiry time string and a list of QuotationItem lines. The selection
 * methods sum over those lines, so count, goods and money always reflect the selection state
 * currently held in each QuotationItem. getDeadTimeLeft turns expiryTime into a countdown string
 * measured from the current clock, so its result changes between calls.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnquiryQuotation implements Serializable {
	private List<CompanyContact> contacts;

	private String expiryTime;

	private String express;

	private float expressFee;

	private int id;

	private String invoice;

	private int invoiceId;

	private List<QuotationItem> quotations;

	private String quoteTime;

	private String quoterCity;

	private String quoterCompanyName;

	private String quoterFrom;

	private int quoterId;

	private String quoterName;

	private String quoterProvince;

	public List<CompanyContact> getContacts() {
		return this.contacts;
	}

	public String getDeadTimeLeft() {
		long curTime = (new Date()).getTime();
		// expiryTime must be in yyyy-MM-dd HH:mm:ss form for DateUtil.parse; it is then compared
		// in milliseconds against the current time.
		long time = DateUtil.parse(this.expiryTime, "yyyy-MM-dd HH:mm:ss").getTime();
		if (time <= curTime) {
			return "";
		}

		int second = (int) ((time - curTime) / 1000);
		// A gap of under one second truncates to 0 seconds, so it also returns an empty string.
		if (second <= 0) {
			return "";
		}

		String result = "";
		// Example: 90061 seconds gives day 1, hour 1, min 1, sec 1 and the text "1天 01:01:01". 61
		// seconds gives "01:01", because zero days and zero hours are left out while minutes and
		// seconds always show two digits.
		int day = second / 24 / 60 / 60;
		int day2 = second - (day * 24 * 60 * 60);
		if (day > 0) {
			result += day + "天 ";
		}

		int hour = day2 / 60 / 60;
		int hour2 = day2 - (hour * 60 * 60);
		if (day > 0 || hour > 0) {
			result += (hour > 9 ? hour : "0" + hour) + ":";
		}

		int min = hour2 / 60;
		int min2 = hour2 - (min * 60);
		result += (min > 9 ? min : "0" + min) + ":";

		int sec = min2;
		result += sec > 9 ? sec : "0" + sec;

		return result;
	}

	public String getExpiryTime() {
		return this.expiryTime;
	}

	public String getExpress() {
		return this.express;
	}

	public float getExpressFee() {
		return this.expressFee;
	}

	public int getId() {
		return this.id;
	}

	public String getInvoice() {
		return this.invoice;
	}

	public int getInvoiceId() {
		return this.invoiceId;
	}

	public List<QuotationItem> getQuotations() {
		return this.quotations;
	}

	public String getQuoteTime() {
		return this.quoteTime;
	}

	public String getQuoterCity() {
		if (StringUtil.isEmpty(this.quoterCity)) {
			return "";
		}

		// The literal city value 市辖区 is shown as empty, just like a null or empty city.
		if ("市辖区".equals(this.quoterCity)) {
			return "";
		}

		return this.quoterCity;
	}

	public String getQuoterCompanyName() {
		return this.quoterCompanyName;
	}

	public String getQuoterFrom() {
		return this.quoterFrom;
	}

	public int getQuoterId() {
		return this.quoterId;
	}

	public String getQuoterName() {
		return this.quoterName;
	}

	public String getQuoterProvince() {
		return this.quoterProvince;
	}

	public int getSelectedCount() {
		int result = 0;

		if (this.quotations != null) {
			for (QuotationItem item : this.quotations) {
				// Each line reports its own selected count; a null quotations list gives 0.
				result += item.getSelectedCount();
			}
		}

		return result;
	}

	public List<Good> getSelectedGoods() {
		List<Good> goods = new ArrayList<Good>();

		if (this.quotations != null) {
			for (QuotationItem item : this.quotations) {
				// Goods are appended in line order into a new list on every call.
				goods.addAll(item.getSelectedGoods());
			}
		}

		return goods;
	}

	public float getSelectedMoney() {
		float result = 0;

		if (this.quotations != null) {
			for (QuotationItem item : this.quotations) {
				// This is a float sum of each line's selected money; expressFee is not added.
				result += item.getSelectedMoney();
			}
		}

		return result;
	}

	public void setContacts(List<CompanyContact> contacts) {
		this.contacts = contacts;
	}

	public void setExpiryTime(String expiryTime) {
		this.expiryTime = expiryTime;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public void setExpressFee(float expressFee) {
		this.expressFee = expressFee;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setInvoiceId(int invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setQuotations(List<QuotationItem> quotations) {
		this.quotations = quotations;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}

	public void setQuoterCity(String quoterCity) {
		this.quoterCity = quoterCity;
	}

	public void setQuoterCompanyName(String quoterCompanyName) {
		this.quoterCompanyName = quoterCompanyName;
	}

	public void setQuoterFrom(String quoterFrom) {
		this.quoterFrom = quoterFrom;
	}

	public void setQuoterId(int quoterId) {
		this.quoterId = quoterId;
	}

	public void setQuoterName(String quoterName) {
		this.quoterName = quoterName;
	}

	public void setQuoterProvince(String quoterProvince) {
		this.quoterProvince = quoterProvince;
	}
}
