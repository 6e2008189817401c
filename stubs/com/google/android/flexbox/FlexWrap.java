/*
 * Stand-in for flexbox's FlexWrap (com.google.android.flexbox), which no reachable registry serves
 * in its support-library form: the wrap constants the project uses. Written for this project; not
 * the library's code.
 */
package com.google.android.flexbox;

/**
 * Whether items wrap onto new lines.
 */
public final class FlexWrap {

    /** Items wrap onto further lines when a line is full. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
