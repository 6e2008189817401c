/*
 * Stand-in for Umeng share's ShareBoardlistener (com.umeng.socialize.utils), which no reachable
 * registry serves: told which platform was picked on the share board. Written for this project;
 * not the SDK's code.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Called when a platform is picked on the share board.
 */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
