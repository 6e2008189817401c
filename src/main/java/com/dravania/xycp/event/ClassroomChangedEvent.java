package com.dravania.xycp.event;

/**
 * Posted on RxBus after the user's classroom changes.
 */
public class ClassroomChangedEvent {
}
