package com.dravania.xycp.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A separate scope, so Dagger keeps its bindings apart from ScopeOne.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeTwo {
}
