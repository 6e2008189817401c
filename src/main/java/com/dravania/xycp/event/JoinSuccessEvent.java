package com.dravania.xycp.event;

/**
 * RxBus event without data; HomePresenter tells its view that joining a class succeeded.
 */
public class JoinSuccessEvent {
}
