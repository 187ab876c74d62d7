/*
 * Contract for a presenter bound to an IView that collects RxJava Disposable subscriptions so they
 * can be released together.
 */
package io.dcloud.H5E9B6619.base.baseInterface;

import io.reactivex.disposables.Disposable;

public interface IPresenter<V extends IView> {
    /**
     * 绑定view
     *
     * @param view
     */
    void attatchView(V view);

    /**
     * 获取view
     *
     * @return
     */
    V getView();

    /**
     * 销毁
     */
    void onDestroy();

    void addDisposable(Disposable disposable);

    void unDisposable();
}
