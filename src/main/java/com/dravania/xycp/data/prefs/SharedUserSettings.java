/*
 * Keeps the login token in the "tokenfile" preferences file and the user name and login type in
 * "usersettings", both opened in private mode, while the password lives only in a field of this
 * object. A key that was never written reads back as the default given to its getter.
 */
package com.dravania.xycp.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravania.xycp.utils.AppUtils;

import javax.inject.Inject;

/**
 * UserSettings in SharedPreferences; the token is the one in "tokenfile" that the network layer sends.
 */
public class SharedUserSettings implements UserSettings {

    /** Kept in memory only, so the password is never written to a preferences file. */
    private String passwd = "";

    @Inject
    public SharedUserSettings() {
    }

    private SharedPreferences prefs(String name) {
        // The named file is fetched from the application again on each call; this object caches no
        // SharedPreferences.
        return AppUtils.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void setUserToken(String token) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the new token even before the file is written.
        prefs("tokenfile").edit().putString("token", token).apply();
    }

    @Override
    public String getUserToken() {
        return prefs("tokenfile").getString("token", "");
    }

    @Override
    public void setUsername(String username) {
        prefs("usersettings").edit().putString("username", username).apply();
    }

    @Override
    public void setUserPasswd(String passwd) {
        this.passwd = passwd;
    }

    @Override
    public String getUsername() {
        return prefs("usersettings").getString("username", "");
    }

    @Override
    public String getUserPasswd() {
        return passwd;
    }

    @Override
    public void setLoginType(int loginType) {
        prefs("usersettings").edit().putInt("logintype", loginType).apply();
    }

    @Override
    public int getLoginType() {
        // A login type that was never saved reads as 0.
        return prefs("usersettings").getInt("logintype", 0);
    }
}
