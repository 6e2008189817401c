package com.dravania.xycp.event;

/**
 * RxBus event without data; HomePresenter tells its view that the daily sign-in succeeded.
 */
public class SignInSuccessEvent {
}
