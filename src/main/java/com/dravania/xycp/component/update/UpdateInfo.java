/*
 * Carries one update offer as plain public fields that a parser fills and UpdateChecker reads
 * directly, with no checks or logic of its own.
 */
package com.dravania.xycp.component.update;

/**
 * What an UpdateParser made of the update server's reply. The callers fill it under two sets of
 * names (LoginActivity and TeacherMainActivity: hasUpdate, updateContent, url, isForce, ...;
 * MainActivity: needUpdate, msg, downloadUrl, forceUpdate, ...); UpdateChecker reads either.
 * isSilent, isIgnorable, canIgnore and showNotification are filled by the parsers but not read by
 * UpdateChecker.
 */
public class UpdateInfo {

    /**
     * UpdateChecker reads hasUpdate as an offer, isForce as forced, updateContent as the message
     * and url as the link, each preferred over its counterpart below.
     */
    public boolean hasUpdate = false;
    public boolean isForce = false;
    public boolean isSilent = false;
    /**
     * isIgnorable and canIgnore default to true; every other flag defaults to false.
     */
    public boolean isIgnorable = true;
    public String updateContent;
    public String url;

    /**
     * Same meanings as the fields above; each one counts when its counterpart is false, or is used
     * when its counterpart is null.
     */
    public boolean needUpdate = false;
    public boolean forceUpdate = false;
    public boolean showNotification = false;
    public boolean canIgnore = true;
    public String msg;
    public String downloadUrl;

    /**
     * Compared with the installed versionCode; left at 0, it never beats a positive installed
     * code. versionName is shown only in the dialog title, and UpdateChecker reads neither md5 nor
     * size.
     */
    public int versionCode;
    public String versionName;
    public String md5;
    public long size;
}
