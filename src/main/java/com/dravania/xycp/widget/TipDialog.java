/*
 * Shows a fixed layout with the message passed to the constructor; the text is applied in onCreate
 * because the views exist only once the layout is set.
 */
package com.dravania.xycp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravania.xycp.R;

/**
 * A plain notice dialog: the given message and a button that closes it.
 */
public class TipDialog extends Dialog {

    private final String message;

    public TipDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_tip_dialog);
        ((TextView) findViewById(R.id.tip_dialog_msg_tv)).setText(message);
        findViewById(R.id.tip_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
