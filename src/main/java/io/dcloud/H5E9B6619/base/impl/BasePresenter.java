/*
 * Presenter base that keeps the attached view from attatchView until onDestroy clears it. It also
 * collects Rx disposables into one CompositeDisposable, so unDisposable can cancel them all
 * together.
 */
package io.dcloud.H5E9B6619.base.impl;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.base.baseInterface.IPresenter;
import io.dcloud.H5E9B6619.base.baseInterface.IView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IView> implements IPresenter<V> {
    public V mRootView;
    public Gson gson=new Gson();
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void attatchView(V mRootView) {
        this.mRootView=mRootView;
    }

    @Override
    public void onDestroy() {
        mRootView=null;
    }

    @Override
    public V getView() {
        return mRootView;
    }

    /**
     * 将所有的subscription放入到一个容器中管理，方便统一取消订阅，防止内存泄露
     */
    @Override
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is created after unDisposable.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
