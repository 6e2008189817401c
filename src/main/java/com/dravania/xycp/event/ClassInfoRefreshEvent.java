package com.dravania.xycp.event;

/**
 * Posted on RxBus after a class is edited, so class info views reload.
 */
public class ClassInfoRefreshEvent {
}
