/*
 * Passes one MainHttpResponse through a response transformer and checks the outcome with a
 * TestSubscriber. A status of 0 must pass the data on and then complete. A nonzero status, such as
 * 103 or 1, must emit no value and instead fail with an ApiException carrying that status and
 * message. The blankResponseTransformer from RxSchedulerTransformers is held to the same refusal.
 */
package com.dravania.xycp.utils;

import static org.junit.Assert.assertEquals;

import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

public class RxResponseTransformersTest {

    /**
     * Fills a reply through its setters, so each case can choose the status, message and data
     * directly.
     */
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

        // The data is set, but it must not reach the subscriber once the status is refused.
        TestSubscriber<String> refused = Flowable.just(response(103, "not bound", "ignored"))
                .compose(RxResponseTransformers.<String>mainResponseTransformer())
                .test();
        refused.assertNoValues().assertError(ApiException.class);
        ApiException error = (ApiException) refused.errors().get(0);
        assertEquals(103, error.getStatus());
        assertEquals("not bound", error.getMsg());
    }

    @Test
    public void blankResponseTransformerTurnsARefusedReplyIntoApiException() {
        // The MainHttpResponse is passed as a BlankHttpResponse, its supertype, with null data.
        TestSubscriber<BlankHttpResponse> refused = Flowable.<BlankHttpResponse>just(response(1, "验证码错误", null))
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .test();
        refused.assertNoValues().assertError(ApiException.class);
        assertEquals(1, ((ApiException) refused.errors().get(0)).getStatus());
        assertEquals("验证码错误", ((ApiException) refused.errors().get(0)).getMsg());
    }
}
