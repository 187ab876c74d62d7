/*
 * Presenter that fills its view with fifteen identical menu entries built locally; no model or
 * network call is made, so showList is reached synchronously inside requestList.
 */
package io.dcloud.H5E9B6619.mvp.caiGouLishi.Presenter;

import android.app.Activity;

import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract.CaiGouContract;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.ModelImpl.CaiGouImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CaiGouPresenter extends BasePresenter<CaiGouContract.CaiGouView> {
    public CaiGouImpl caiGouImpl = new CaiGouImpl();


    public void requestList() {
        //获得菜单列表
        Utils.getRootView((Activity) mRootView);
        List<ServiceIcons> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ServiceIcons mi = new ServiceIcons();
            mi.name = "开单";
            list.add(mi);
        }
        mRootView.showList(list, 1);
    }
}
