package com.dravania.xycp.component;

import com.dravania.xycp.utils.RxResponseTransformers;

import io.a.f.g;
import io.a.k_2;

/**
 * 用于应用程序内部的事件传递
 *
 */

public class RxBus {
    /**
     * The holder class creates the instance lazily and thread-safely on first getInstance.
     */
    private static class SingletonHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    private final io.a.l.c_2<Object> bus;

    private RxBus() {
        bus = io.a.l.d_2.T().ac();
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> k_2<T> toObservable(Class<T> tClass) {
        return bus.b(tClass);
    }

    /**
     * Delivers only events of clazz, via the shared scheduler transformer; keep the returned
     * handle to stop receiving.
     */
    public <T> io.a.c.c_2 subscribe(Class<T> clazz, g<T> onNext) {
        return bus.b(clazz)
                .a(RxResponseTransformers.schedulerTransformer())
                .k(onNext);
    }
}
