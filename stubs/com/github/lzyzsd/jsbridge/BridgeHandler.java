/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge), which no reachable registry
 * serves: a native handler the page calls by name. Written for this project; not the library's code.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Handles one call from the page; runs on the main thread.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
