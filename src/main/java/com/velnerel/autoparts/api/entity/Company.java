/*
 * Carries one company's details: id, code, name, address, a state number and a used flag, plus its
 * brand names, contact list and LeagueInfo. All of these go through plain getters and setters with
 * no validation. The lists and LeagueInfo are stored and returned as the same references, so
 * changing a returned list changes this object.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable {
	/**
	 * totalCount is a public field with no accessor, unlike every other field, so it is read and
	 * written directly.
	 */
	public int totalCount;

	private String address;

	private List<String> brands;

	private String code;

	private List<CompanyContact> contacts;

	private int id;

	private LeagueInfo leagueInfo;

	private String name;

	private int state;

	private boolean used;

	public String getAddress() {
		return this.address;
	}

	public List<String> getBrands() {
		return this.brands;
	}

	public String getCode() {
		return this.code;
	}

	public List<CompanyContact> getContacts() {
		return this.contacts;
	}

	public int getId() {
		return this.id;
	}

	public LeagueInfo getLeagueInfo() {
		return leagueInfo;
	}

	public String getName() {
		return this.name;
	}

	public int getState() {
		return this.state;
	}

	public boolean isUsed() {
		return this.used;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBrands(List<String> brands) {
		this.brands = brands;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContacts(List<CompanyContact> contacts) {
		this.contacts = contacts;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLeagueInfo(LeagueInfo leagueInfo) {
		this.leagueInfo = leagueInfo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
}
