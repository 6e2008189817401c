package com.dravania.xycp.event;

/**
 * RxBus event without data; ImproveMainListPresenter ends its view's refreshing state on it.
 */
public class ImproveRefreshEvent {
}
