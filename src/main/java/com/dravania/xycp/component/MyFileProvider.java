/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.dravania.xycp.component;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider{}
