/*
 * Holds one contact entry for a stock listing as a serializable bean with capitalised field names.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class StockCustomer implements Serializable {
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    private String Name;
    private String Phone;
    private String Qq;

    /**
     * The constructor fills only the name, phone and Qq fields, so Id stays 0 until setId is
     * called.
     */
    public StockCustomer(String name, String phone, String qq) {
        Name = name;
        Phone = phone;
        Qq = qq;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getQq() {
        return Qq;
    }

    public void setQq(String Qq) {
        this.Qq = Qq;
    }
}
