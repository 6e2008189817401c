/*
 * Builds the whole picker in the constructor: the header, six NumberPickers seeded from the start
 * Calendar (only the flagged ones are laid out), and the FrameLayout root, which goes into a
 * Dialog or waits to be added over the activity. Every read of the wheels goes through getDate,
 * which copies start and overwrites its six fields, so hidden wheels give back their start values.
 * Closing always ends in onDismissed, which clears showing and tells the dismiss listener; confirm
 * calls the select listener first and then closes the same way.
 */
package com.dravania.xycp.widget.picktimeview.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeDismissListener;
import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker built from framework NumberPickers: a header with 取消, the title and 确定,
 * over one picker per shown field. It starts at the moment it was built. It runs in a Dialog
 * (getDialog) or laid over the activity's content; getContentContainer is the panel inside the
 * FrameLayout root.
 */
public class TimePickerView {

    /**
     * Index i of FIELDS, LABELS and pickers belongs to the same field, so this order must match
     * the type flags and the cases in buildPicker.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final OnTimeSelectListener selectListener;
    private final OnTimeDismissListener dismissListener;
    /**
     * The moment of construction; its milliseconds are zeroed, so every date the picker gives has
     * 0 ms.
     */
    private final Calendar start = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private Dialog dialog;
    /**
     * Matters only in overlay mode, where it stops show from adding the root twice and dismiss
     * from removing a root that is not shown.
     */
    private boolean showing;

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeDismissListener dismissListener,
                          boolean[] type, boolean isDialog, String title) {
        this.context = context;
        this.selectListener = selectListener;
        this.dismissListener = dismissListener;
        start.set(Calendar.MILLISECOND, 0);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.addView(buildHeader(title));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            // Every picker is built, shown or not, because getDate and updateDayRange read all
            // six.
            pickers[i] = buildPicker(i);
            // A null or short type array hides the fields it lacks; with the default flags only
            // year, month and day are added, sharing the width equally.
            if (type != null && i < type.length && type[i]) {
                wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // Runs once after the loop, since it reads the year, month and day pickers, which exist
        // only now.
        updateDayRange();
        contentContainer.addView(wheels);

        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                // Replaces the default dialog background and width so the white panel spans the
                // screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // A dialog closed by a button or the back key comes through here, so the
                    // dismiss listener is called once per close.
                    onDismissed();
                }
            });
        } else {
            // The dim background covers the whole content area, and a tap on it closes the picker.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // A clickable panel consumes its own taps, so taps on it do not reach the root's close
            // listener.
            contentContainer.setClickable(true);
        }
    }

    private View buildHeader(String title) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);

        TextView cancel = headerText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = headerText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = headerText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // The select listener runs first, then dismiss calls the dismiss listener with
                    // the same wheel time.
                    selectListener.onTimeSelect(getDate(), v);
                }
                dismiss();
            }
        });
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        return header;
    }

    private TextView headerText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private NumberPicker buildPicker(final int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Seeded from start; Calendar.MONTH counts from 0, so the month wheel adds 1: March is 2
        // in the Calendar and 3 on the wheel.
        int value = start.get(FIELDS[index]);
        switch (index) {
            case 0:
                picker.setMinValue(1900);
                picker.setMaxValue(2100);
                break;
            case 1:
                picker.setMinValue(1);
                picker.setMaxValue(12);
                value += 1;
                break;
            case 2:
                picker.setMinValue(1);
                picker.setMaxValue(31);
                break;
            case 3:
                picker.setMinValue(0);
                picker.setMaxValue(23);
                break;
            // Covers both minute and second, 0..59.
            default:
                picker.setMinValue(0);
                picker.setMaxValue(59);
                break;
        }
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                // The year shows bare, the other fields as two digits with their label: month 3
                // shows as 03月, year 2024 as 2024年.
                return (index == 0 ? String.valueOf(v) : String.format("%02d", v)) + LABELS[index];
            }
        });
        // Only year and month change how many days the month has, so only they refresh the day
        // range.
        if (index < 2) {
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    updateDayRange();
                }
            });
        }
        return picker;
    }

    /** The day picker offers the days of the chosen month (a lower maximum clamps the day). */
    private void updateDayRange() {
        // clear() drops the current time, so only year, month and day 1 are set: year 2024 and
        // month wheel 2 give February 2024, whose 29 days become the day maximum.
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getDate() {
        // The clone keeps start's time zone and zero milliseconds; set() overwrites the rest,
        // taking 1 off the month wheel.
        Calendar date = (Calendar) start.clone();
        date.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        return date.getTime();
    }

    public void show() {
        // In dialog mode show simply shows the dialog again; the overlay is added only when not
        // already showing, and needs context to be an Activity.
        if (dialog != null) {
            dialog.show();
        } else if (!showing) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void dismiss() {
        if (dialog != null) {
            // dialog.dismiss reaches onDismissed through the dialog's listener, while the overlay
            // calls it directly after removing the root.
            dialog.dismiss();
        } else if (showing) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            onDismissed();
        }
    }

    private void onDismissed() {
        showing = false;
        if (dismissListener != null) {
            dismissListener.onTimeDismiss(getDate());
        }
    }

    /** The Dialog the picker runs in, or null when it is laid over the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel (header and pickers) inside the picker's FrameLayout root. */
    public ViewGroup getContentContainer() {
        return contentContainer;
    }
}
