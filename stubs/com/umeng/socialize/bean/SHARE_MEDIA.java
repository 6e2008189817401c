/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no reachable registry
 * serves: the platforms the app offers on its share board. Written for this project; not the
 * SDK's code.
 */
package com.umeng.socialize.bean;

/**
 * Share platforms.
 */
public enum SHARE_MEDIA {
    /**
     * Only five platforms here, unlike Umeng's SHARE_MEDIA, which lists many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
