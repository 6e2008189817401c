/*
 * Runs application setup on IntentService's worker thread: start sends an intent tagged with a
 * private action, and onHandleIntent calls initialize only for that action, ignoring null intents
 * and any other action.
 */
package com.dravania.xycp.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 *  初始化部分操作
 */

public class InitializeService extends IntentService {

    private static final String initAction = "initApplication";

    public InitializeService() {
        // The name labels the IntentService worker thread.
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(initAction);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (initAction.equals(action)) {
                initialize();
            }
        }
    }

    private void initialize() {
    }
}
