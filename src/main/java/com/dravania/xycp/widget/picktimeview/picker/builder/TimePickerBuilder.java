/*
 * Collects the picker's options in fields and passes them all to the TimePickerView constructor in
 * build, which is where the view is made. Each setter returns the builder, so calls can be
 * chained. With no setters called, the picker shows year, month and day, runs as an overlay and
 * has an empty title.
 */
package com.dravania.xycp.widget.picktimeview.picker.builder;

import android.content.Context;

import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeDismissListener;
import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeSelectListener;
import com.dravania.xycp.widget.picktimeview.picker.view.TimePickerView;

/**
 * Sets up a TimePickerView: which fields it shows, whether it runs as a dialog, its title and
 * listeners.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener selectListener;
    private OnTimeDismissListener dismissListener;
    /**
     * One flag per field, in the order year, month, day, hour, minute, second; the array is passed
     * on as is, so a shorter one hides the fields it does not reach.
     */
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private boolean dialog;
    private String title = "";

    public TimePickerBuilder(Context context, OnTimeSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public TimePickerBuilder setTimeDismissListener(OnTimeDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Which fields are shown, in the order year, month, day, hour, minute, second. Hidden fields
     * keep the value of the moment the picker was built.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * true: the picker shows in its own Dialog; false: it is laid over the activity's content.
     */
    public TimePickerBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, selectListener, dismissListener, type, dialog, title);
    }
}
