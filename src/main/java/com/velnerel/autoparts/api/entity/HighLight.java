/*
 * Names one field of a search hit and lists the marked-up text fragments found in it. It is
 * Serializable, as is the Hit that holds a list of these.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class HighLight implements Serializable
{
	private String field;
	private List<String> texts;

	public String getField()
	{
		return field;
	}

	public List<String> getTexts()
	{
		return texts;
	}

	public void setField(String field)
	{
		this.field = field;
	}

	public void setTexts(List<String> texts)
	{
		this.texts = texts;
	}
}
