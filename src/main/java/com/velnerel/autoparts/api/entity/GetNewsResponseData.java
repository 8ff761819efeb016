/*
 * Holds one article's detail together with the articles before and after it. All three use the
 * ArticleDetail type, so a neighbour carries the same data as the main article.
 */
package com.velnerel.autoparts.api.entity;

public class GetNewsResponseData {
    private ArticleDetail details;
    private ArticleDetail next;
    private ArticleDetail prev;

    public ArticleDetail getDetails()

    {
        return details;
    }
    public ArticleDetail getNext()

    {
        return next;
    }
    public ArticleDetail getPrev()

    {
        return prev;
    }
    public void setDetails(ArticleDetail details)
    {
        this.details = details;
    }
    public void setNext(ArticleDetail next)
    {
        this.next = next;
    }
    public void setPrev(ArticleDetail prev)
    {
        this.prev = prev;
    }
}
