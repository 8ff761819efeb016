/*
 * Represents one entry in a quick-search list: a part code and name, an optional channel, a search
 * count, a selection flag, and highlight data. The highlight data names the matching field and
 * holds the text to display. The constructors decide how count and highlighting start. The name
 * and highlight getters turn every $$ into a space and an empty value into an empty string.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

/**
 * 快速查询表
 */
public class SearchQuickData implements Serializable{
	/** 配件编号 */
	private String partCode;

	/** 配件名称 */
	private String partName;

	/** 渠道编号 */
	private String marketCode;

	/** 渠道名称 */
	private String marketName;

	/** 搜索次数，默认为1 */
	public int count;

	/** 高亮显示字段:partCode, partName */
	private String highLightField;

	/** 高亮显示的文本 */
	private String highLightText;

	/** 是否选中 */
	public boolean selected;

	/**
	 * Sets count to 1, so a new entry starts with one search.
	 */
	public SearchQuickData() {
		count = 1;
	}

	public SearchQuickData(String partCode) {
		this.partCode = partCode;
		this.highLightField = "partCode";
		// Only this constructor fills in highlight data. It marks the whole code as the match by
		// wrapping it in <b> tags, so code AB12 gives <b>AB12</b>.
		this.highLightText = "<b>" + partCode + "</b>";
		this.count = 1;
	}

	/**
	 * This constructor and the next take count from the caller and leave the highlight fields
	 * null, which getHighLightText returns as an empty string.
	 */
	public SearchQuickData(String partCode, String partName, int count) {
		this.partCode = partCode;
		this.partName = partName;
		this.count = count;
	}

	public SearchQuickData(String partCode, String partName, String marketCode,
			String marketName, int count) {
		this.partCode = partCode;
		this.partName = partName;
		this.marketCode = marketCode;
		this.marketName = marketName;
		this.count = count;
	}

	public String getHighLightField() {
		return highLightField;
	}

	public String getHighLightText() {
		if (StringUtil.isEmpty(highLightText)) {
			return "";
		}
		// replaceAll takes a regular expression, which is why the dollar signs are escaped. Each
		// $$ pair becomes one space, so A$$B reads as A B.
		return highLightText.replaceAll("\\$\\$", " ");
	}

	public String getMarketCode() {
		return marketCode;
	}

	public String getMarketName() {
		return marketName;
	}

	public String getPartCode() {
		return partCode;
	}

	public String getPartName() {
		if (StringUtil.isEmpty(partName)) {
			return "";
		}
		return partName.replaceAll("\\$\\$", " ");
	}

	public void setHighLightField(String highLightField) {
		this.highLightField = highLightField;
	}

	public void setHighLightText(String highLightText) {
		this.highLightText = highLightText;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

}
