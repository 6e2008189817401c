/*
 * Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), which no reachable registry serves:
 * the callback for the outcome of a QQ call. Written for this project; not the SDK's code.
 */
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ share or sign-in.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
