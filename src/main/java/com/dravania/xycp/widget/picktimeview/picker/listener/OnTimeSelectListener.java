/*
 * Called by the confirm button before the picker closes; the dismiss listener runs after it.
 */
package com.dravania.xycp.widget.picktimeview.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked time when the user confirms a TimePickerView; v is the confirm button.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
