package com.dravania.xycp.utils;

import android.app.Application;

/**
 * Holds the application, set once at start-up.
 */
public class AppUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
