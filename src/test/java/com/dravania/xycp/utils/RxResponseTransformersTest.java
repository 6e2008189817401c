package com.dravania.xycp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

public class RxResponseTransformersTest {

    private static <T> MainHttpResponse<T> response(int status, String msg, T data) {
        MainHttpResponse<T> response = new MainHttpResponse<>();
        response.setStatus(status);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void mainResponseTransformerPassesDataOnSuccessAndThrowsApiExceptionOtherwise() {
        TestSubscriber<String> ok = Flowable.just(response(0, "ok", "payload"))
                .compose(RxResponseTransformers.<String>mainResponseTransformer())
                .test();
        ok.assertValue("payload").assertComplete();

        TestSubscriber<String> refused = Flowable.just(response(103, "not bound", "ignored"))
                .compose(RxResponseTransformers.<String>mainResponseTransformer())
                .test();
        refused.assertNoValues().assertError(ApiException.class);
        ApiException error = (ApiException) refused.errors().get(0);
        assertEquals(103, error.getStatus());
        assertEquals("not bound", error.getMsg());
    }

    @Test
    public void blankResponseTransformerPassesTheWholeReplyWhateverItsStatus() {
        BlankHttpResponse reply = response(1, "failed", null);
        TestSubscriber<BlankHttpResponse> subscriber = Flowable.just(reply)
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .test();
        subscriber.assertComplete();
        assertSame(reply, subscriber.values().get(0));
    }
}
