/*
 * Stand-in for the old Weibo share API's IWeiboShareAPI (com.sina.weibo.sdk.api.share), which no
 * reachable registry serves: the calls the app makes on the Weibo client.
 * Written for this project; not the SDK's code.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/**
 * Talks to the Weibo client.
 */
public interface IWeiboShareAPI {

    boolean registerApp();

    /**
     * Hands a share result found in the intent to the response callback.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();
}
