/*
 * Stand-in for the QQ SDK's UiError (com.tencent.tauth), which no reachable registry serves:
 * the error handed to IUiListener.onError. Written for this project; not the SDK's code.
 */
package com.tencent.tauth;

/**
 * An error reported by a QQ call.
 */
public class UiError {
}
