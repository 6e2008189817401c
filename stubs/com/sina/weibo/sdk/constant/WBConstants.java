/*
 * Stand-in for the old Weibo SDK's WBConstants (com.sina.weibo.sdk.constant), which no reachable
 * registry serves: the share result codes. Written for this project; not the SDK's code.
 */
package com.sina.weibo.sdk.constant;

/**
 * Weibo SDK constants.
 */
public class WBConstants {

    /**
     * Values of BaseResponse.errCode.
     */
    public static class ErrorCode {

        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;
    }
}
