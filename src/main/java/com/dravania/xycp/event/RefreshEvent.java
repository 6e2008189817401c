package com.dravania.xycp.event;

/**
 * RxBus event without data; ClassroomPresenter2 shows its view's empty state on it.
 */
public class RefreshEvent {
}
