/*
 * Gives the same threading and status check as RxResponseTransformers, for replies that carry no
 * data, by delegating both to it.
 */
package com.dravania.xycp.utils;

import com.dravania.xycp.data.http.response.BlankHttpResponse;

import io.reactivex.FlowableTransformer;

/**
 * Transformers for replies without payload: a successful reply (status 0) itself reaches onNext,
 * any other becomes an ApiException, as in RxResponseTransformers.
 */
public class RxSchedulerTransformers {

    public static <T> FlowableTransformer<T, T> schedulerTransformer() {
        return RxResponseTransformers.schedulerTransformer();
    }

    public static <T extends BlankHttpResponse> FlowableTransformer<T, T> blankResponseTransformer() {
        // Only checks the status; chain schedulerTransformer separately for threading.
        return upstream -> upstream.flatMap(RxResponseTransformers::checkStatus);
    }
}
