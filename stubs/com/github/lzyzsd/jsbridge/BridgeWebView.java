/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), which no reachable registry
 * serves: a WebView whose page calls native handlers by name and whose native side calls handlers
 * the page registered. Written for this project; not the library's code.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a message bridge. After each page load it defines window.WebViewJavascriptBridge
 * (callHandler, registerHandler, send, init) and fires the WebViewJavascriptBridgeReady event.
 * Page calls reach the native side through a JavascriptInterface; native calls and responses
 * reach the page through evaluateJavascript. Handlers run on the main thread. Replacing the
 * WebViewClient stops the page-side object from being defined.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "JsBridgeNative";

    /** Page side of the bridge, run after every page load. */
    private static final String BOOTSTRAP = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + NATIVE_NAME + ",h={},c={},s=0,d=null;"
            + "function str(v){return v==null?null:(typeof v==='string'?v:JSON.stringify(v));}"
            + "function post(name,data,cb){if(typeof data==='function'){cb=data;data=null;}"
            + "var id='';if(cb){id='js_'+(++s);c[id]=cb;}n.send(name,str(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(f){d=f;},"
            + "send:function(data,cb){post('',data,cb);},"
            + "callHandler:function(name,data,cb){post(name,data,cb);},"
            + "registerHandler:function(name,f){h[name]=f;},"
            + "_fromNative:function(name,data,id){var f=h[name]||d;"
            + "if(f)f(data,function(r){if(id)n.respond(id,str(r));});},"
            + "_respond:function(id,data){var f=c[id];if(f){delete c[id];f(data);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * This is null until setDefaultHandler is called, so an unmatched page message gets no handler
     * and no reply in this stub, unlike JsBridge, whose BridgeWebView starts with a
     * DefaultHandler.
     */
    private BridgeHandler defaultHandler;
    private int callbackSeq;

    /**
     * Only this constructor exists in this stub; JsBridge's BridgeWebView can also be built from a
     * Context alone.
     */
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BOOTSTRAP, null);
            }
        });
    }

    /** Handler for page messages that name no handler, or a handler nobody registered. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls a handler the page registered; callback gets the page's response. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String callbackId = "";
        if (callback != null) {
            callbackId = "native_" + (++callbackSeq);
            responseCallbacks.put(callbackId, callback);
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative("
                + JSONObject.quote(handlerName) + "," + quoteOrNull(data) + ","
                + JSONObject.quote(callbackId) + ")", null);
    }

    private static String quoteOrNull(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        // A name nobody registered falls back to the default handler in this stub; JsBridge uses
        // the default only for messages with an empty handler name and drops unknown names.
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(final String response) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript("window.WebViewJavascriptBridge&&"
                                + "WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId)
                                + "," + quoteOrNull(response) + ")", null);
                    }
                });
            }
        });
    }

    /** Called by the page on the WebView's JavaScript thread; work is moved to the main thread. */
    private final class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callback = responseCallbacks.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}
