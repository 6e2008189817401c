package com.dravania.xycp.event;

/**
 * Posted on RxBus after the student's user info is saved.
 */
public class UserInfoChangedEvent {
}
