/*
 * Answers whether a mobile is already registered: isExists is true when count is above zero.
 */
package com.velnerel.autoparts.api.entity;

public class VerifyMoblieExistsData {
    private int count;

    public boolean isExists() {return count > 0;}
}
