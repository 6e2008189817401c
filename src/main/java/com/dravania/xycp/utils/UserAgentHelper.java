/*
 * Builds the agent from the http.agent system property, or from Build fields when that property is
 * empty. It always ends the agent with a space and APP_MARKER.
 */
package com.dravania.xycp.utils;

import android.os.Build;

/**
 * The user agent the app sends with its own HTTP calls (the update check): the system's agent
 * with the app's marker added.
 */
public class UserAgentHelper {

    private static final String APP_MARKER = "xycp";

    /**
     * E.g. "Dalvik/2.1.0 (Linux; U; Android 9; Pixel Build/PQ1A) xycp".
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.length() == 0) {
            // Not set outside a device; built in the form the device uses.
            agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return agent + " " + APP_MARKER;
    }
}
