package com.dravania.xycp.event;

/**
 * Posted on RxBus after a class is edited, so class list views reload.
 */
public class ClassListRefreshEvent {
}
