/*
 * Retrofit interface for two WeChat OAuth endpoints, each returning a Flowable with the parsed
 * reply; the paths are relative, so the base URL comes from the Retrofit instance.
 */
package com.dravania.xycp.data.http.api;

import com.dravania.xycp.model.resp.user.WXEntryResp;
import com.dravania.xycp.model.resp.user.WXEntryUserInfoResp;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's OAuth calls: trade the authorization code for a token, then read the user's profile.
 */
public interface WechatApi {

    @GET("sns/oauth2/access_token")
    Flowable<WXEntryResp> getWxAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                           @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Takes the access_token and openid returned by getWxAccessToken.
     */
    @GET("sns/userinfo")
    Flowable<WXEntryUserInfoResp> getWxUserInfo(@Query("access_token") String accessToken,
                                                @Query("openid") String openId);
}
