/*
 * Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd.jsbridge), which no reachable registry
 * serves: answers page messages sent without a handler name. Written for this project; not the
 * library's code.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Handler for messages that name no handler: answers with an empty response.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Empty reply, unlike JsBridge's DefaultHandler, which replies fixed text.
            function.onCallBack("");
        }
    }
}
