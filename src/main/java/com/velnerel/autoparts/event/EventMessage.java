package com.velnerel.autoparts.event;

/**
 * EventBus message between the trade and credit screens. type says what changed and value which
 * item: 3 an order (value the order id, state its new state, -1 when cancelled), 4 a return (the
 * return id), 6 the cart selection (no value), 8 a bill (the bill id).
 */
public class EventMessage {
    public int type;
    public int value;
    public int state;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public EventMessage(int type, int value, int state) {
        this.type = type;
        this.value = value;
        this.state = state;
    }
}
