/* Stand-in for NiceDialog (com.othershe:NiceDialog), which no reachable registry serves: a dialog
   built from a layout id and a ViewConvertListener. Written for this project; not the library's
   code. */
package com.othershe.nicedialog;

/**
 * Shows the layout set with {@link #setLayoutId(int)}, filled by the convert listener.
 */
public class NiceDialog extends BaseNiceDialog {

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return layoutId;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
