/*
 * Dismisses a BaseView's loading indicator when a Reactive Streams subscription ends and, on
 * failure, shows one toast describing it. Subclasses supply onNext, while onComplete only hides
 * the indicator. A non-empty message given to a constructor replaces every type-specific text;
 * otherwise the throwable's class picks a fixed message.
 */
package com.dravania.xycp.component;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.google.gson.JsonParseException;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.exception.ApiException;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public abstract class ErrorHandlingObserver<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    private BaseView view;
    /**
     * Null or empty means onError picks its text from the exception type instead.
     */
    private String errorMessage;
    private boolean showError = true;

    protected ErrorHandlingObserver(BaseView view) {
        this.view = view;
    }

    protected ErrorHandlingObserver(BaseView view, String errorMessage) {
        this.view = view;
        this.errorMessage = errorMessage;
    }


    protected ErrorHandlingObserver(BaseView view, boolean showError) {
        this.view = view;
        this.showError = showError;
    }

    /**
     * constructor
     *
     * @param view         baseView implements
     * @param errorMessage error message onError
     */
    protected ErrorHandlingObserver(BaseView view, String errorMessage, boolean showError) {
        this.view = view;
        this.errorMessage = errorMessage;
        this.showError = showError;
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {

        // With no view there is nothing to update, so the error is neither shown nor logged.
        if (view == null)
            return;
        view.hideLoading();

        // When this custom text is used, e is never inspected, so even errors matching no listed
        // type go unlogged.
        if (null != errorMessage && !TextUtils.isEmpty(errorMessage)) {
            view.showToast(errorMessage);
        } else {
            // Checks run top to bottom and the first match wins; an ApiException supplies its own
            // text through getMsg.
            if (e instanceof ApiException) {
                view.showToast(((ApiException) e).getMsg());
            } else if (e instanceof JsonParseException ||
                    e instanceof JSONException ||
                    e instanceof ParseException) {
                view.showToast("数据解析失败");
            } else if (e instanceof ConnectException) {
                view.showToast("网络连接失败");
            } else if (e instanceof SSLHandshakeException) {
                view.showToast("证书验证失败");
            } else if (e instanceof HttpException) {
                view.showToast("网络错误");
            } else {
                // Only errors matching none of the types above are also passed to Logger.d.
                view.showToast("网络异常");
                Logger.d(e.toString());
            }
        }
    }
}
