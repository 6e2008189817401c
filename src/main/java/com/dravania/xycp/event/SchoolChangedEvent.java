package com.dravania.xycp.event;

/**
 * Posted on RxBus after the teacher joins or transfers to a school.
 */
public class SchoolChangedEvent {
}
