/*
 * Holds an account identifier and its state string as an unchecked pair of values.
 */
package com.velnerel.autoparts.api.entity;

public class UserState {

    private String To_Account;
    private String State;

    public String getState() {
        return State;
    }

    public String getTo_Account() {
        return To_Account;
    }

    public void setState(String state) {
        State = state;
    }

    public void setTo_Account(String to_Account) {
        To_Account = to_Account;
    }
}
