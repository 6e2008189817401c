package com.dravania.xycp.event;

/**
 * Posted on RxBus when the teacher's class list changes (class created or transferred).
 */
public class ClassListChangedEvent {
}
