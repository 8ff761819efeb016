/*
 * A commonly searched part of a brand, offered as a quick search keyword.
 */
package com.velnerel.autoparts.api.entity;

public class Commonpart {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
