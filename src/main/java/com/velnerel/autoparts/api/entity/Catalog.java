/*
 * Models a node in a catalog tree: an id, a name, an entry URL and an optional child list, with
 * the public parent field linking upward. Name search runs three ways: isBingo tests one node,
 * hasBingo searches its descendants, and isParentBingo walks its ancestors. isParentBingo finds
 * nothing unless callers have set parent. getName(key) highlights matches, and getEntry and
 * getBookUrl build a query URL from entry, id and the shared ApiConfig values.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ApiConfig;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Catalog implements Serializable {
	private String entry;

	private String iconUrl;

	private int id;

	private String identity;

	private int manualType;

	private int modelId;

	private String name;

	private List<Catalog> subCatalogs;

	private String pinYinCapital;

	public Catalog parent;
	public boolean show;
	public boolean showSub;
	public int level;
	public String brandName;
	public String carType;
	public String brandIcon;

	@Override
	public boolean equals(Object o) {
		// Equality depends only on id; names, children and parents are ignored.
		if (!(o instanceof Catalog)) {
			return false;
		}

		Catalog clone = (Catalog) o;

		if (this.id == clone.id) {
			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.id;
	}

	public String getBookUrl() {
		if (StringUtil.isEmpty(this.entry)) {
			return "";
		}

		// Example: entry "/book" with id 7 gives "/book?catalogId=7&token=" followed by
		// the session token ApiConfig.baseUrl and "&prod=1"; prod is 0 when ApiConfig.test is true.
		return getEntry() + "catalogId=" + this.id + "&token=" + ApiConfig.baseUrl + "&prod=" + (ApiConfig.test ? 0 : 1);
	}

	public String getEntry() {
		if (StringUtil.isEmpty(this.entry)) {
			return "";
		}

		// Adds a trailing ? only when entry does not already end with one, so "/book" and "/book?"
		// both become "/book?"; a null or empty entry yields "".
		return this.entry + ("?".equals(this.entry.substring(this.entry.length() - 1, this.entry.length())) ? "" : "?");
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public int getId() {
		return this.id;
	}

	public String getIdentity() {
		return this.identity;
	}
	
	public int getManualType() {
		return this.manualType;
	}

	public int getModelId() {
		return this.modelId;
	}

	public String getName() {
		return this.name;
	}

	public String getName(String key) {
		if (StringUtil.isEmpty(this.name)) {
			return "";
		}

		if (StringUtil.isEmpty(key) || -1 == this.name.indexOf(key)) {
			return this.name;
		}

		// The key is quoted for both the pattern and the replacement, so regex characters in it
		// are matched and inserted literally; every occurrence is wrapped in the red font tag.
		return this.name.replaceAll(Pattern.quote(key), Matcher.quoteReplacement("<font color='#ce3c38'>" + key + "</font>"));
	}

	public String getPinYinCapital() {
		return this.pinYinCapital;
	}

	public List<Catalog> getSubCatalogs() {
		return this.subCatalogs;
	}

	public boolean hasBingo(Catalog catalog, String key) {
		// Tests only descendants, never the catalog passed in, and returns on the first
		// depth-first match; a null child list ends that branch.
		if (catalog.getSubCatalogs() == null) {
			return false;
		}

		for (Catalog sub : catalog.getSubCatalogs()) {
			if (sub.isBingo(key)) {
				return true;
			}

			if (hasBingo(sub, key)) {
				return true;
			}
		}

		return false;
	}

	public boolean isBingo(String key) {
		if (this.name == null) {
			return false;
		}

		// An empty key never matches, and the test is a case-sensitive substring search.
		if (StringUtil.isEmpty(key) || -1 == this.name.indexOf(key)) {

			return false;
		}

		return true;
	}

	public boolean isEnd() {
		return this.subCatalogs == null || this.subCatalogs.size() == 0;
	}

	public boolean isParentBingo(Catalog catalog, String key) {
		if (catalog.parent == null) {
			return false;
		}

		if (catalog.parent.isBingo(key)) {
			return true;
		}

		return isParentBingo(catalog.parent, key);
	}

	public void setEntry(String entry) {
		this.entry = entry;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setManualType(int manualType) {
		this.manualType = manualType;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinYinCapital(String pinYinCapital) {
		this.pinYinCapital = pinYinCapital;
	}

	public void setSubCatalogs(List<Catalog> subCatalogs) {
		this.subCatalogs = subCatalogs;
	}
}
