/*
 * Stores the user's settings in two private SharedPreferences files reached through the
 * application held by AppUtils. The token sits alone in "tokenfile"; user name, password and login
 * type sit in "usersettings". Every call looks its file up again, and writes are applied
 * asynchronously. Reads fall back to an empty string or 0 when nothing is stored.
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

    /**
     * AppUtils must already hold the application before any method here is called.
     */
    @Inject
    public SharedUserSettings() {
    }

    /**
     * Looked up on each call; Android returns the same instance for a name, so a read right after
     * apply already sees the new value.
     */
    private SharedPreferences prefs(String name) {
        return AppUtils.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void setUserToken(String token) {
        prefs("tokenfile").edit().putString("token", token).apply();
    }

    @Override
    public String getUserToken() {
        // An empty string, not null, when no token has been saved.
        return prefs("tokenfile").getString("token", "");
    }

    @Override
    public void setUsername(String username) {
        prefs("usersettings").edit().putString("username", username).apply();
    }

    @Override
    public void setUserPasswd(String passwd) {
        prefs("usersettings").edit().putString("passwd", passwd).apply();
    }

    @Override
    public String getUsername() {
        return prefs("usersettings").getString("username", "");
    }

    @Override
    public String getUserPasswd() {
        return prefs("usersettings").getString("passwd", "");
    }

    @Override
    public void setLoginType(int loginType) {
        prefs("usersettings").edit().putInt("logintype", loginType).apply();
    }

    @Override
    public int getLoginType() {
        // 0 when no login type has been saved.
        return prefs("usersettings").getInt("logintype", 0);
    }
}
