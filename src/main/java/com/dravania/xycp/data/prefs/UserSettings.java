/*
 * Abstracts where the user's settings live; each setter pairs with a getter for the same value,
 * and SharedUserSettings supplies the stored version.
 */
package com.dravania.xycp.data.prefs;

/**
 * The user's settings kept on the device: token, user name, password and login type.
 */
public interface UserSettings {

    void setUserToken(String token);

    String getUserToken();

    void setUsername(String username);

    void setUserPasswd(String passwd);

    String getUsername();

    String getUserPasswd();

    void setLoginType(int loginType);

    int getLoginType();
}
