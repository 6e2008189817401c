/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no reachable registry
 * serves: takes the share board settings; open() shows nothing and calls nobody.
 * Written for this project; not the SDK's code.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Builds and opens the share board. There is no board here, so the settings are not kept.
 */
public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener shareBoardListener) {
        return this;
    }

    /**
     * Would show the share board. The callers only act on a chosen platform, so with no board
     * nothing is chosen and nothing happens.
     */
    public void open() {
    }
}
