package com.dravania.xycp.event;

/**
 * Posted on RxBus after a class is transferred to another teacher.
 */
public class ClassTransferredEvent {
}
