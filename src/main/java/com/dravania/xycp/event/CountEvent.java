/*
 * Carries one int to RxBus subscribers; count is 0 until setCount runs.
 */
package com.dravania.xycp.event;

/**
 * Posted on RxBus when a report is opened; count is the report's row position in the list.
 */
public class CountEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
