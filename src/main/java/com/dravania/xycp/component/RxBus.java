/*
 * Process-wide event bus: post feeds any object into one PublishProcessor, and each subscriber
 * gets only events of its requested class that are posted after it subscribed.
 */
package com.dravania.xycp.component;

import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

/**
 * 用于应用程序内部的事件传递
 *
 */

public class RxBus {
    private static class SingletonHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    private final io.reactivex.processors.FlowableProcessor<Object> bus;

    private RxBus() {
        // Serializing lets post be called from several threads without breaking the stream's
        // ordering rules.
        bus = io.reactivex.processors.PublishProcessor.create().toSerialized();
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> Flowable<T> toObservable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    /**
     * Unlike toObservable, this applies the scheduler transformer; dispose the returned handle to
     * stop delivery.
     */
    public <T> io.reactivex.disposables.Disposable subscribe(Class<T> clazz, Consumer<T> onNext) {
        return bus.ofType(clazz)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribe(onNext);
    }
}
