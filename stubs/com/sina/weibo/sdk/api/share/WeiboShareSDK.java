/*
 * Stand-in for the old Weibo share API's WeiboShareSDK (com.sina.weibo.sdk.api.share), which no
 * reachable registry serves: hands out an API that sees no Weibo client and never shares.
 * Written for this project; not the SDK's code.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/**
 * Creates the Weibo share API.
 */
public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                // No Weibo client, so no intent ever carries a share result.
                return false;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return false;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return 0;
            }
        };
    }
}
