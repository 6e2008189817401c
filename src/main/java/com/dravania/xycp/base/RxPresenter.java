/*
 * Presenter base that holds its attached view and collects RxJava subscriptions in a
 * CompositeDisposable. The composite is created lazily and also holds RxBus event subscriptions.
 * It is cleared when the view detaches.
 */
package com.dravania.xycp.base;

import com.dravania.xycp.component.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T view;
    protected CompositeDisposable compositeDisposable;

    protected void unsubscribe() {
        if (compositeDisposable != null) {
            // clear rather than dispose keeps the composite usable, so subscriptions added after a
            // later reattach still take effect.
            compositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected <U> void subscribeEvent(Class<U> eventType, Consumer<U> consumer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(RxBus.getInstance().subscribe(eventType, consumer));
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is null between detach and the next attach, so subclass callbacks must check it
        // before use.
        this.view = null;
        unsubscribe(); // 断开连接
    }
}
