/*
 * Stand-in for the old Weibo share API's IWeiboHandler (com.sina.weibo.sdk.api.share), which no
 * reachable registry serves: holds the share result callback. Written for this project; not the
 * SDK's code.
 */
package com.sina.weibo.sdk.api.share;

/**
 * Callbacks from the Weibo client.
 */
public interface IWeiboHandler {

    /**
     * Receives the result of a share.
     */
    interface Response {

        void onResponse(BaseResponse response);
    }
}
