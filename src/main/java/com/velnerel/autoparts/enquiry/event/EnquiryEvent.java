/*
 * EventBus message about one enquiry, order or return: type says which (1 enquiry, 3 order,
 * 4 return) and id names it; screens showing that item reload.
 */
package com.velnerel.autoparts.enquiry.event;

public class EnquiryEvent {

    public int type;
    public int id;

    public EnquiryEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
