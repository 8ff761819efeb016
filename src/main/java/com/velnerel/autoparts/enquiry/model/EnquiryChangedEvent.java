/*
 * EventBus signal without data: posted when an enquiry has been published, so the enquiry list
 * reloads when it is next shown.
 */
package com.velnerel.autoparts.enquiry.model;

public class EnquiryChangedEvent {
}
