/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth), which no reachable registry serves:
 * a plain stand-in with no network and no QQ client, so no QQ result ever comes back.
 * Written for this project; not the SDK's code.
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point of the QQ SDK. Without a QQ client there is never a QQ result to hand on.
 */
public class Tencent {

    private Tencent() {
    }

    /**
     * Returns a handle for the given QQ app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Passes an activity result to the listener if it came from QQ; none ever does here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Reads a QQ result out of the intent; none is ever present here.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
