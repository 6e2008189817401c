/*
 * Stand-in for the old Weibo share API's BaseResponse (com.sina.weibo.sdk.api.share), which no
 * reachable registry serves: a share result with its error code. Written for this project; not
 * the SDK's code.
 */
package com.sina.weibo.sdk.api.share;

/**
 * A result from the Weibo client; errCode is one of WBConstants.ErrorCode.
 */
public abstract class BaseResponse {

    public int errCode;
}
