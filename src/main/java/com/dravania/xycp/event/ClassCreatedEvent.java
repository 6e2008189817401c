package com.dravania.xycp.event;

/**
 * Posted on RxBus after a teacher creates a class.
 */
public class ClassCreatedEvent {
}
