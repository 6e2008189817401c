/* Stand-in for ViewConvertListener (com.othershe:NiceDialog), which no reachable registry serves:
   fills a NiceDialog's view once it is inflated. Written for this project; not the library's
   code. */
package com.othershe.nicedialog;

/**
 * Called with the inflated dialog view so the caller can set texts and clicks.
 */
public abstract class ViewConvertListener {

    /**
     * Unlike the library's class, this is not Parcelable, so the listener cannot be saved with the
     * dialog's state.
     */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
