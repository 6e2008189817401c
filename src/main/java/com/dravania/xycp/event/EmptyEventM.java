package com.dravania.xycp.event;

/**
 * Posted on RxBus after a launched test is modified.
 */
public class EmptyEventM {
}
