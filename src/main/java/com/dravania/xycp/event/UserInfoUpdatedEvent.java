package com.dravania.xycp.event;

/**
 * Posted on RxBus after the teacher's details are saved.
 */
public class UserInfoUpdatedEvent {
}
