/*
 * Represents one search result: the matched part code plus a HighLight entry for each matching
 * field, which shows the text that caused the match.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class Hit implements Serializable
{
	private List<HighLight> highLights;
	private String partCode;

	public List<HighLight> getHighLights()
	{
		return highLights;
	}

	public String getPartCode()
	{
		return partCode;
	}

	public void setHighLights(List<HighLight> highLights)
	{
		this.highLights = highLights;
	}

	public void setPartCode(String partCode)
	{
		this.partCode = partCode;
	}
}
