package com.dravania.xycp.event;

/**
 * Posted on RxBus when the user backs out of the second registration step.
 */
public class EmptyEventA {
}
