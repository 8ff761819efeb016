/*
 * Holds one saved draft enquiry: its id, vehicle details (VIN, brand code and name, car model), a
 * last-update string and the list of requested parts. It is a plain holder; the list is returned
 * as stored and missing values stay null. Drafts are listed page by page through
 * EnquiryDraftResponseData.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class EnquiryDraftData {
	private String brandCode;

	private String brandName;

	private String carModel;

	private int id;
	
	private String lastUpdate;

	/**
	 * Null when no parts were set, so callers must check before iterating.
	 */
	private List<EnquiryRequestPart> parts;

	private String vin;

	public String getBrandCode() {
		return this.brandCode;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public String getCarModel() {
		return this.carModel;
	}

	public int getId() {
		return this.id;
	}
	
	public String getLastUpdate() {
		return this.lastUpdate;
	}

	public List<EnquiryRequestPart> getParts() {
		return this.parts;
	}

	public String getVin() {
		return this.vin;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setParts(List<EnquiryRequestPart> parts) {
		this.parts = parts;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}
}
