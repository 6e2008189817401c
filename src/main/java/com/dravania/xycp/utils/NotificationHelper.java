/*
 * Wraps NotificationManagerCompat for the given context.
 */
package com.dravania.xycp.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Clears the app's notifications; the login screen does it each time it opens.
 */
public class NotificationHelper {

    private NotificationManagerCompat manager;

    /**
     * @param id the id of the notification kind the caller deals with; cancelAll clears every one
     *           of the app's notifications whatever the id
     */
    public NotificationHelper(Context context, int id) {
        // The context is used once here; the manager is kept for later cancelAll calls.
        manager = NotificationManagerCompat.from(context);
    }

    public void cancelAll() {
        // Cancels every notification this app has posted, whatever their ids or tags.
        manager.cancelAll();
    }
}
