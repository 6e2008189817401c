package com.dravania.xycp.utils;

import com.dravania.xycp.data.http.response.BlankHttpResponse;

import io.reactivex.FlowableTransformer;

/**
 * Transformers for replies without payload: the reply itself reaches onNext, its status unread.
 */
public class RxSchedulerTransformers {

    public static <T> FlowableTransformer<T, T> schedulerTransformer() {
        return RxResponseTransformers.schedulerTransformer();
    }

    public static <T extends BlankHttpResponse> FlowableTransformer<T, T> blankResponseTransformer() {
        return upstream -> upstream;
    }
}
