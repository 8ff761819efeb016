/*
 * The quality category of a stock (original, brand, ...).
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class StockCategory implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
