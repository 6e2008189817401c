/*
 * Receives the wheels' time from TimePickerView.onDismissed, which also runs after a confirm.
 */
package com.dravania.xycp.widget.picktimeview.picker.listener;

import java.util.Date;

/**
 * Told when a TimePickerView closes, however it closes, with the time its wheels show then.
 */
public interface OnTimeDismissListener {

    void onTimeDismiss(Date date);
}
