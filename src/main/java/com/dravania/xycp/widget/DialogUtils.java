/*
 * Builds a one-button MaterialDialog and shows it at once; the returned dialog lets the caller
 * dismiss it. Content and hint are joined by a newline, so the hint starts on its own line.
 */
package com.dravania.xycp.widget;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Small ready-made dialogs.
 */
public class DialogUtils {

    /**
     * A notice with a title, the content and below it a hint line, closed by its one button.
     */
    public static MaterialDialog showNoticeDialog(Context context, String title, String content, String hint) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content + "\n" + hint)
                .positiveText("知道了")
                .show();
    }
}
