package com.dravania.xycp.event;

/**
 * RxBus event without data; ExamManagePresenter shows its view's empty state on it.
 */
public class EmptyEvent {
}
