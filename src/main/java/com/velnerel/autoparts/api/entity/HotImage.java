package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A picture with hot points; the constructor sets only the url, so partId and points start null.
 */
public class HotImage implements Serializable
{
	private String partId;

	private List<HotPoint> points;
	private String url;
	/**
	 * The sub group the picture belongs to, set by the EPC screens.
	 */
	public SubGroup subGroup;

	public HotImage(String url)
	{
		this.url = url;
	}

	public String getPartId()
	{
		return partId;
	}

	public List<HotPoint> getPoints()
	{
		return points;
	}

	/**
	 * Never returns null: an empty or null url becomes "".
	 */
	public String getUrl()
	{
		if (ValidateUtils.isEmpty(url))
		{
			return "";
		}
		// Urls containing "aliyuncs" or "//cdn" are returned untouched, even TIF ones, so the png
		// suffix is only added to other hosts.
		if (-1 != url.indexOf("aliyuncs") || -1 != url.indexOf("//cdn"))
		{
			return url;
		}
		// Only the exact endings "tif" and "TIF" match; a mixed-case "Tif" passes through
		// unchanged.
		if (url.endsWith("tif") || url.endsWith("TIF"))
		{
			// Appends the conversion query as is, so a url that already has a query string gets a
			// second "?".
			return url + "?imageView2/0/format/png/q/100|imageslim";
		}
		return url;
	}

	public void setPartId(String partId)
	{
		this.partId = partId;
	}

	public void setPoints(List<HotPoint> points)
	{
		this.points = points;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * The url as stored, without the png conversion getUrl adds for TIF pictures.
	 */
	public String getOrgUrl()
	{
		return url;
	}

	public String getImageUrl()
	{
		return url;
	}
}
