/*
 * Shows short or long toasts without an activity, using the application from AppUtils; show and
 * showToast do the same as showShortToast.
 */
package com.dravania.xycp.utils;

import android.widget.Toast;

/**
 * Toasts on the application's context.
 */
public class ToastHelper {

    public static void showShortToast(String message) {
        // Toast.makeText needs a thread with a Looper, so call these from the main thread.
        Toast.makeText(AppUtils.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(AppUtils.getApplication(), message, Toast.LENGTH_LONG).show();
    }

    public static void show(String message) {
        showShortToast(message);
    }

    public static void showToast(String message) {
        showShortToast(message);
    }
}
