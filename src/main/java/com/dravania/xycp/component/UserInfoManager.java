/*
 * Keeps the logged-in user's UserLoginResp in memory and mirrors it to a Java-serialized file
 * named userinfo in the app's files directory. init must run before getInstance returns anything
 * but null, and release sets it back to null. Reads fall back to the file whenever the in-memory
 * copy is null, every update edits the cached object and rewrites the file, and logout clears
 * both.
 */
package com.dravania.xycp.component;

import android.content.Context;
import android.text.TextUtils;

import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户信息进行保存，需要设置setUserInfo，因为是由登录时返回的
 *
 */

public class UserInfoManager {

    private static UserInfoManager instance;

    public static void init(Context context) {
        // Each call builds a fresh manager with no cached user, so the next read reloads from the
        // file.
        instance = new UserInfoManager(context);
    }

    private Context context;

    private UserLoginResp userInfo;

    public UserInfoManager(Context context) {
        this.context = context;
    }

    public static void release() {
        instance = null;
    }

    public static UserInfoManager getInstance() {
        return instance;
    }


    /**
     * Goes through getUserInfo, so a saved file counts as logged in even after the process
     * restarts.
     */
    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public String getToken() {

        if (userInfo == null) {
            userInfo = loadFromFile();
            // On the file path, a missing user or empty token gives an empty string; a cached
            // object's token is returned as is.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
                return "";
            } else {
                return userInfo.getToken();
            }
        } else {
            return userInfo.getToken();
        }
    }

    public UserLoginResp getUserInfo() {
        if (userInfo == null) {
            userInfo = loadFromFile();
        }
        return userInfo;
    }

    public void setUserInfo(UserLoginResp userInfo) {
        this.userInfo = userInfo;
        saveToFile(userInfo);
    }

    public void saveUserInfo() {
        FileUtils.deleteFile(new File(context.getFilesDir(), "userinfo"));
        saveToFile(userInfo);
    }

    /**
     * Copies just these eight fields; the cached userInfo must already be set or loaded by
     * getUserInfo, getToken or setUserInfo, since the field is used directly.
     */
    public void updateUserInfo(UserLoginResp loginResp) {
        userInfo.setAvatar(loginResp.getAvatar());
        userInfo.setIsSign(loginResp.getIsSign());
        userInfo.setName(loginResp.getName());
        userInfo.setNickname(loginResp.getNickname());
        userInfo.setScore(loginResp.getScore());
        userInfo.setSchoolName(loginResp.getSchoolName());
        userInfo.setSubjectName(loginResp.getSubjectName());
        userInfo.setPeriodName(loginResp.getPeriodName());

        FileUtils.deleteFile(new File(context.getFilesDir(), "userinfo"));
        saveToFile(userInfo);
    }

    public void updateAvatarAndNickname(String avatar, String nickname) {
        // An empty avatar keeps the old one, while nickname is always overwritten, even with null
        // or an empty string.
        if (!TextUtils.isEmpty(avatar)) {
            userInfo.setAvatar(avatar);
        }
        userInfo.setNickname(nickname);
        FileUtils.deleteFile(new File(context.getFilesDir(), "userinfo"));
        saveToFile(userInfo);
    }

    public void updateSchoolInfo(String schoolName, String periodName, String subjectName) {

        userInfo.setSubjectName(subjectName);
        userInfo.setSchoolName(schoolName);
        userInfo.setPeriodName(periodName);
        FileUtils.deleteFile(new File(context.getFilesDir(), "userinfo"));
        saveToFile(userInfo);
    }

    private void saveToFile(UserLoginResp userInfo) {
        try {
            File file = new File(context.getFilesDir(), "userinfo");
            // Delete and recreate leave an empty file before writing; any failure is only printed,
            // and the in-memory value stays as set.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(userInfo);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadFromFile();
    }

    private UserLoginResp loadFromFile() {
        UserLoginResp userInfo = null;
        try {
            File file = new File(context.getFilesDir(), "userinfo");
            // A missing file or any read or cast error yields null, which isLogin treats as logged
            // out.
            if (FileUtils.isFileExists(file)) {
                ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
                userInfo = (UserLoginResp) ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public void logout() {

        // Both copies must go; clearing only the field would let getUserInfo reload the old user
        // from the file.
        userInfo = null;
        FileUtils.deleteFile(new File(context.getFilesDir(), "userinfo"));
    }
}
