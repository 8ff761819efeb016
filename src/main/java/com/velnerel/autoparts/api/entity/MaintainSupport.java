/*
 * Two flags that say whether a maintenance query can be made by distance driven or by months
 * elapsed. Both are false until they are set.
 */
package com.velnerel.autoparts.api.entity;

public class MaintainSupport
{
	private boolean distanceSupport;
	private boolean monthSupport;

	public boolean isDistanceSupport()
	{
		return distanceSupport;
	}

	public boolean isMonthSupport()
	{
		return monthSupport;
	}

	public void setDistanceSupport(boolean distanceSupport)
	{
		this.distanceSupport = distanceSupport;
	}

	public void setMonthSupport(boolean monthSupport)
	{
		this.monthSupport = monthSupport;
	}
}
