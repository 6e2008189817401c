/*
 * Stand-in for flexbox's AlignItems (com.google.android.flexbox), which no reachable registry
 * serves in its support-library form: the cross-axis alignment constant the project uses.
 * Written for this project; not the library's code.
 */
package com.google.android.flexbox;

/**
 * Cross-axis alignment of items within a line.
 */
public final class AlignItems {

    /** Items are stretched to the height of their line. */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
