/*
 * trim removes every char up to the space char, so tabs and newlines at either end go too.
 */
package com.dravania.xycp.utils;

import android.widget.EditText;

/**
 * Reads input fields.
 */
public class EditTextUtils {

    /**
     * The field's text with leading and trailing blanks removed.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
