/*
 * A feedback category offered on the suggestion screen.
 */
package com.velnerel.autoparts.api.entity;

public class FeedBackType {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
