package com.dravania.xycp.event;

/**
 * Posted on RxBus after class or teacher info is saved; LogoutPresenter reacts to it.
 */
public class EmptyEventN {
}
