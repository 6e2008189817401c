/*
 * Presenter that decodes a QR code from the given input string off the main thread and shows the
 * decoded text in its view. Each call creates a new Flowable that runs the decoder on the io
 * scheduler and delivers to the Android main thread. The subscription is registered with
 * addDisposable. Both success and failure hide the loading indicator; on failure a short toast is
 * shown and showInputMessage is never called.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.qrcode.QrCodeDecoder;
import com.dravania.xycp.contract.common.SimpleInputContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <b>类 名：</b>：QrCodeDecodePresenter <br/>
 * <b>功能描述：</b>：二维码识别<br/>
 */

public class QrCodeDecodePresenter extends RxPresenter<SimpleInputContract.SimpleInputView> implements SimpleInputContract.SimpleInputPresenter {
    private DataRepository dataManager;

    @Inject
    public QrCodeDecodePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void submitInput(final String input) {
        addDisposable(Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // Any exception thrown by QrCodeDecoder.decode leaves subscribe, and
                // Flowable.create routes it to onError. A null decode result is also turned into
                // an error by the emitter, so it ends in the toast branch rather than in
                // showInputMessage.
                e.onNext(QrCodeDecoder.decode(input));
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String resultStr) {
                        view.hideLoading();
                        view.showInputMessage(resultStr);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ToastHelper.showShortToast("二维码解析失败！");
                    }
                }));
    }
}
