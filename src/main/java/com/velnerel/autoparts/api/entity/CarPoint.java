/*
 * Holds a named rectangle given by x, y and the size fields w and h as floats, together with an sn
 * string, a standard name and a showLeft flag. Every member is a plain getter or setter with no
 * checks or derived values. It is Serializable, so an instance can be passed whole between
 * components.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class CarPoint implements Serializable {
	private float h;

	private String name;

	private String sn;

	private float w;

	private float x;

	private float y;

	private String standardName;

	private boolean showLeft;

	public float getH() {
		return this.h;
	}

	public String getName() {
		return this.name;
	}

	public String getSn() {
		return this.sn;
	}

	public String getStandardName() {
		return this.standardName;
	}

	public float getW() {
		return this.w;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public boolean isShowLeft() {
		return showLeft;
	}

	/**
	 * The parameter is named height but is stored in h; setW likewise stores width in w.
	 */
	public void setH(float height) {
		this.h = height;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowLeft(boolean showLeft) {
		this.showLeft = showLeft;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setStandardName(String standardName) {
		this.standardName = standardName;
	}

	public void setW(float width) {
		this.w = width;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
