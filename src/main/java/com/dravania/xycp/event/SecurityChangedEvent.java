package com.dravania.xycp.event;

/**
 * Posted on RxBus after an account security setting is bound or set.
 */
public class SecurityChangedEvent {
}
