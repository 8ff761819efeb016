/*
 * One news article of the news list: title, pictures, view and like counts, and whether the
 * current member already liked it.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * None of the accessors check or convert anything: they return and store the raw values.
 */
public class Article {
    private int id;
    private String title;
    /**
     * getPicture returns this list itself, not a copy, and it may be null or empty. A caller that
     * edits it changes the article.
     */
    private List<String> picture;
    private int view;
    /**
     * The like count and the liked flag are separate fields. setLiked leaves like unchanged, so a
     * toggle must update both.
     */
    private int like;
    private boolean liked;
    /**
     * Kept as the raw string from the reply; nothing here parses it.
     */
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPicture() {
        return picture;
    }

    public int getView() {
        return view;
    }

    public int getLike() {
        return like;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
