package com.dravania.xycp.event;

/**
 * Posted on RxBus after a phone number is bound.
 */
public class InfoChangedEvent {
}
