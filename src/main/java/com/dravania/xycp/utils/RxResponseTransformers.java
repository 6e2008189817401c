package com.dravania.xycp.utils;

import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.MainHttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the server's replies: work on the io threads, results on the main thread, and
 * the payload of a successful reply (status 0) or an ApiException with the reply's status and msg.
 */
public class RxResponseTransformers {

    public static <T> FlowableTransformer<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<MainHttpResponse<T>, T> mainResponseTransformer() {
        return upstream -> upstream.flatMap(response -> response.getStatus() == 0
                ? Flowable.just(response.getData())
                : Flowable.<T>error(new ApiException(response.getStatus(), response.getMsg())));
    }
}
