/*
 * Sits in the download client's OkHttp chain and passes each request through unchanged, returning
 * the response from the next link.
 */
package com.dravania.xycp.component.rxdownload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the download client; with no progress listener given, it hands each call on as is.
 */
public class DownloadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeding with the same request lets the call reach the network; an IOException from
        // later links reaches the caller as is.
        return chain.proceed(chain.request());
    }
}
