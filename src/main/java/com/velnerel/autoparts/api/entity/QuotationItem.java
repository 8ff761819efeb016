/*
 * Describes one inquiry item and the quotations returned for it, and totals the quotations the
 * user has selected. Selection is stored in each QuotationItemItem's public selected flag. The
 * four selection methods walk the quotations list, read that flag, and treat a null list as having
 * no selection. Each selected quotation is counted at this item's quantity, not at its own
 * quantity.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 询价单报价项信息
 * 
 */
public class QuotationItem implements Serializable {
	/** 询价项ID */
	private int inquiryItemId;
	/** 渠道编号 */
	private String marketCode;
	/** 渠道名称 */
	private String marketName;
	/** 配件名字 */
	private String name;
	/** 配件数量 */
	private int quantity;

	/** 询价使用的原厂编号 */
	private String oeNoInquiry;

	/** 报价返回的原厂编号 */
	private String oeNoQuotation;

	/** 报价列表 */
	private List<QuotationItemItem> quotations;

	/** 排序所用的 */
	public int idx;

	/** 选中 */
	public boolean selected;

	/** 隐藏选择框 */
	public boolean hideSelected;

	public int getInquiryItemId() {
		return inquiryItemId;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public String getMarketName() {
		return marketName;
	}

	public String getName() {
		return name;
	}

	public String getOeNoInquiry() {
		return oeNoInquiry;
	}

	public String getOeNoQuotation() {
		return oeNoQuotation;
	}

	public int getQuantity() {
		return quantity;
	}

	public List<QuotationItemItem> getQuotations() {
		return quotations;
	}

	/**
	 * Adds this item's quantity once for each selected quotation: with quantity 3 and two
	 * quotations selected, the result is 6.
	 */
	public int getSelectedCount() {
		int sum = 0;
		if (quotations != null) {
			for (QuotationItemItem quo : quotations) {
				if (quo.selected) {
					sum += quantity;
				}
			}
		}
		return sum;
	}

	/**
	 * 获取已选商品
	 * 
	 * @return
	 */
	public List<Good> getSelectedGoods() {
		List<Good> goods = new ArrayList<Good>();
		if (quotations != null) {
			for (QuotationItemItem quo : quotations) {
				if (quo.selected) {
					// Each selected quotation becomes a Good built from 2, the quotation's id and
					// this item's quantity.
					goods.add(new Good(2, quo.getId(),
							quantity));
				}
			}
		}
		return goods;
	}

	public float getSelectedMoney() {
		float sum = 0;
		if (quotations != null) {
			for (QuotationItemItem quo : quotations) {
				if (quo.selected) {
					// Adds each selected quotation's price times this item's quantity, in float:
					// 12.5 and 4.0 both selected at quantity 2 give 33.0.
					sum += quo.getPrice() * quantity;
				}
			}
		}
		return sum;
	}

	/**
	 * Stops at the first selected quotation. An empty list gives false, the same as a null list.
	 */
	public boolean hasSelect() {
		if (quotations == null) {
			return false;
		} else {
			boolean hasSelect = false;
			for (QuotationItemItem quo : quotations) {
				if (quo.selected) {
					hasSelect = true;
					break;
				}
			}
			return hasSelect;
		}
	}

	public void setInquiryItemId(int inquiryItemId) {
		this.inquiryItemId = inquiryItemId;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOeNoInquiry(String oeNoInquiry) {
		this.oeNoInquiry = oeNoInquiry;
	}

	public void setOeNoQuotation(String oeNoQuotation) {
		this.oeNoQuotation = oeNoQuotation;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setQuotations(List<QuotationItemItem> quotations) {
		this.quotations = quotations;
	}

}
