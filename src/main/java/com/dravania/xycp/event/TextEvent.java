package com.dravania.xycp.event;

/**
 * Posted on RxBus when a student exam H5 page (type 0) is closed.
 */
public class TextEvent {
}
