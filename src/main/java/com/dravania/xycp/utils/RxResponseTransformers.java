/*
 * Builds the RxJava 2 stages that server calls go through. One moves the work to the io pool and
 * the results to the main thread; the other unwraps a MainHttpResponse once checkStatus has let it
 * through. checkStatus is package-private and generic over any BlankHttpResponse so that
 * RxSchedulerTransformers can share it.
 */
package com.dravania.xycp.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the server's replies: work on the io threads, results on the main thread, and
 * the payload of a successful reply (status 0) or an ApiException with the reply's status and msg;
 * a reply that says the login expired also sends the login-expiry broadcast.
 */
public class RxResponseTransformers {

    public static <T> FlowableTransformer<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<MainHttpResponse<T>, T> mainResponseTransformer() {
        // checkStatus runs first, so getData is reached only for status 0; RxJava 2 emits no
        // nulls, so a status-0 reply whose data is null ends in a NullPointerException error.
        return upstream -> upstream.flatMap(RxResponseTransformers::checkStatus).map(MainHttpResponse::getData);
    }

    /** The reply itself if its status is 0, else an ApiException with its status and msg. */
    static <R extends BlankHttpResponse> Flowable<R> checkStatus(R response) {
        // 998 and 999: the login is no longer valid, and any screen goes back to the login.
        if (response.getStatus() == 998 || response.getStatus() == 999) {
            // The broadcast goes out before the error is built, so status 999 with msg m both
            // sends the intent (status as the string "999") and fails the stream with
            // ApiException(999, m).
            LocalBroadcastManager.getInstance(MyAppApplication.getInstance()).sendBroadcast(
                    new Intent("com.dravania.token.localbroad").putExtra("msg", response.getMsg())
                            .putExtra("status", String.valueOf(response.getStatus())));
        }
        return response.getStatus() == 0
                ? Flowable.just(response)
                : Flowable.<R>error(new ApiException(response.getStatus(), response.getMsg()));
    }
}
