/*
 * A system notice shown in the home marquee: title and content.
 */
package com.velnerel.autoparts.api.entity;

public class Notice {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
