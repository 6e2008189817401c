/*
 * Holds the single image address returned after an avatar upload, read through its getter.
 */
package com.dravania.xycp.model.resp.user;

/**
 * 上传头像: the address of the uploaded image.
 */
public class UploadUserAvatarResp {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
