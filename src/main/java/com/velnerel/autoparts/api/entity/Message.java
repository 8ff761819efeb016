/*
 * Holds one user message with its sender, title, content, status and creation time, plus a public
 * selection flag used when messages are picked in a list.
 */
package com.velnerel.autoparts.api.entity;

public class Message {
    private String content;
    private String createdAt;
    private String fromName;
    /**
     * This is a public field rather than a property, and toString leaves it out.
     */
    public boolean isSelected;
    private int messageId;
    private int status;
    private String title;


    public String getContent() {
        return content;
    }

    /**
     * Returns "" for null. Otherwise every "T" is replaced with a space, so a value of the form
     * yyyy-MM-ddTHH:mm:ss reads as yyyy-MM-dd HH:mm:ss. Because replace changes every occurrence,
     * any other T in the text is replaced too.
     */
    public String getCreatedAt() {
        if (createdAt == null)
            return "";
        else
            return createdAt.replace("T", " ");
    }

    public String getFromName() {
        return fromName;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the raw createdAt field rather than the result of getCreatedAt, so the T and null
     * show as stored.
     */
    @Override
    public String toString() {
        return "Message{" +
                "messageId=" + messageId +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", fromName='" + fromName + '\'' +
                ", status=" + status +
                '}';
    }
}
