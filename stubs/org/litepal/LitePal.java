/*
 * Stand-in for LitePal's LitePal (org.litepal:core), which no reachable registry serves: keeps the
 * Context that DataSupport opens its database with. Written for this project; not LitePal's code.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        // Unlike LitePal, this stub never reads a litepal.xml configuration.
        LitePal.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
