/*
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge), which no reachable
 * registry serves: carries a response across the bridge. Written for this project; not the
 * library's code.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Receives (or sends back) the response to one bridge call.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
