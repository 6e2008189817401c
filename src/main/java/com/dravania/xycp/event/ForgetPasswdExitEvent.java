package com.dravania.xycp.event;

/**
 * Posted on RxBus when the user backs out of the last forgotten-password step.
 */
public class ForgetPasswdExitEvent {
}
