/*
 * Reply data of the unread message query: the number of unread messages.
 */
package com.velnerel.autoparts.api.entity;

public class GetUnReadMsgResultData {
    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
