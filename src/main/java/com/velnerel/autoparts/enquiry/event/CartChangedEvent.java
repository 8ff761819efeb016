package com.velnerel.autoparts.enquiry.event;

/**
 * EventBus signal without data: posted when a quotation item is ticked or unticked, so the screens
 * showing the selected count and total recompute them.
 */
public class CartChangedEvent {
}
