package com.dravania.xycp.event;

/**
 * Posted on RxBus when the H5 page is left.
 */
public class ExitPageEvent {
}
