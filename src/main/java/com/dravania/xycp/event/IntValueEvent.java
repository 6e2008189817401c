package com.dravania.xycp.event;

/**
 * Posted on RxBus when an exam H5 page (type 1) is closed; value is the row position.
 */
public class IntValueEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
