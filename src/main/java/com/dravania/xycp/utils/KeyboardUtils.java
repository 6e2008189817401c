/*
 * Shows or hides the soft keyboard through InputMethodManager, either for an Activity's focused
 * view or for a given EditText. The Activity variants return quietly when the service is
 * unavailable; the EditText variants call the manager without that check.
 */
package com.dravania.xycp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    public static void showKeyboard(Activity context) {
        View currentFocus = context.getCurrentFocus();
        // With no focused view, a new unattached View is used so the manager still gets a View to
        // act on.
        if (currentFocus == null) currentFocus = new View(context);
        InputMethodManager manager = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager == null) return;
        manager.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(Activity context) {
        View currentFocus = context.getCurrentFocus();
        if (currentFocus == null) currentFocus = new View(context);
        InputMethodManager manager = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager == null) return;
        manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void showKeyboardFor(Context context, EditText editText) {

        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // The extra toggle uses the same forced flag; what it does depends on whether the keyboard
        // is already showing.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public static void hideKeyboardFor(Context context, EditText editText) {

        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the field's window token, so the EditText must be attached to a window for the hide
        // to reach it.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
