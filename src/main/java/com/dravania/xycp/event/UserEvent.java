package com.dravania.xycp.event;

/**
 * RxBus event without data; MinePresenter reports it to its view as a sign-in success.
 */
public class UserEvent {
}
