/*
 * Describes where one page sits in a paged result: the page index and size, the total item count,
 * a total amount and an unread count. The Get…ResultData holders pair one of these with their item
 * lists.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class Pagination implements Serializable {
    /**
     * Nothing here relates pageIndex, pageSize and totalCount or checks their range. A page count
     * has to be derived by the caller, for example 45 items at 20 per page round up to 3 pages.
     */
    private int pageIndex;
    private int pageSize;
    private int totalAmount;
    private int totalCount;
    /**
     * totalUnRead is filled only where a result reports unread items, and it reads 0 otherwise.
     */
    private int totalUnRead;

    public int getPageIndex()
    {
        return pageIndex;
    }
    public int getPageSize()
    {
        return pageSize;
    }
    public int getTotalAmount()
    {
        return totalAmount;
    }
    public int getTotalCount()
    {
        return totalCount;
    }
    public int getTotalUnRead()
    {
        return totalUnRead;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
    public void setTotalAmount(int totalAmount)
    {
        this.totalAmount = totalAmount;
    }
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }
    public void setTotalUnRead(int totalUnRead)
    {
        this.totalUnRead = totalUnRead;
    }

    /**
     * totalAmount is left out of this string, so two objects that differ only in that field print
     * the same.
     */
    @Override
    public String toString() {
        return "Pagination{" +
                "totalCount=" + totalCount +
                ", pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", totalUnRead=" + totalUnRead +
                '}';
    }
}
