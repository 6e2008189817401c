package com.dravania.xycp.data.prefs;

/**
 * The user's settings: token, user name and login type kept on the device, the password only while
 * the app runs.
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
