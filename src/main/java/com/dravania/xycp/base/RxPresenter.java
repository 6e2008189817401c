package com.dravania.xycp.base;

import com.dravania.xycp.component.RxBus;

import io.a.c.b_2;
import io.a.c.c_2;
import io.a.f.g;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T view;
    /**
     * Created lazily on first add, so it is null until a subscription exists.
     */
    protected b_2 compositeDisposable;

    protected void unsubscribe() {
        // Nothing to release if no subscription was ever added.
        if (compositeDisposable != null) {
            compositeDisposable.a();
        }
    }

    protected void addDisposable(c_2 disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new b_2();
        }
        compositeDisposable.a(disposable);
    }

    protected <U> void subscribeEvent(Class<U> eventType, g<U> consumer) {
        if (compositeDisposable == null) {
            compositeDisposable = new b_2();
        }
        // Bus subscriptions go into the same container, so detachView releases them along with the
        // others.
        compositeDisposable.a(RxBus.getInstance().subscribe(eventType, consumer));
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // view is nulled before subscriptions are released, so code running after detach sees a
        // null view.
        this.view = null;
        unsubscribe(); // 断开连接
    }
}
