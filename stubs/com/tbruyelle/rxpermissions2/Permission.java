/*
 * Stand-in for RxPermissions2's Permission (com.tbruyelle.rxpermissions2), which no reachable
 * registry serves: the outcome for one requested permission. Written for this project; not the
 * library's code.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Result for one permission.
 */
public class Permission {

    /**
     * Only granted is kept here; the library's Permission also carries name and
     * shouldShowRequestPermissionRationale.
     */
    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}
