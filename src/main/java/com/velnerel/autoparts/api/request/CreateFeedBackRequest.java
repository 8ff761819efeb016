/*
 * Feedback body: the chosen feedback type (id and title), the text, and the uploaded image
 * URLs joined by commas.
 */
package com.velnerel.autoparts.api.request;

public class CreateFeedBackRequest {
    private int type;
    private String title;
    private String content;
    private String images;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
