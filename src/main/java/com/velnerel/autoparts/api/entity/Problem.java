/*
 * A frequently asked question: id, question and a short summary of the answer.
 */
package com.velnerel.autoparts.api.entity;

public class Problem {
    private int id;
    private String question;
    private String summary;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getSummary() {
        return summary;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
