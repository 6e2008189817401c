package com.dravania.xycp.event;

/**
 * Posted on RxBus after the teacher's base info is saved.
 */
public class UserInfoUpdateEvent {
}
