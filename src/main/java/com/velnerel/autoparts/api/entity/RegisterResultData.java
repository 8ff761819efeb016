/*
 * Reply data of registering: the new member id.
 */
package com.velnerel.autoparts.api.entity;

public class RegisterResultData {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
