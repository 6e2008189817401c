/*
 * Stand-in for flexbox's AlignSelf (com.google.android.flexbox), which no reachable registry serves
 * in its support-library form: the alignment constant the project uses (same value as
 * AlignItems.STRETCH). Written for this project; not the library's code.
 */
package com.google.android.flexbox;

/**
 * Cross-axis alignment values.
 */
public final class AlignSelf {

    /** Stretched to the height of the line. */
    public static final int STRETCH = 4;

    private AlignSelf() {
    }
}
