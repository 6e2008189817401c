package com.dravania.xycp.event;

/**
 * Posted on RxBus when class info changes; ClassManagePresenter reacts to it.
 */
public class EmptyEventI {
}
