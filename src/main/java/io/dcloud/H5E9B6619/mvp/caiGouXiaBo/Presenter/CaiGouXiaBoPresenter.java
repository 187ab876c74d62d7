/*
 * Presenter that builds fifteen ServiceIcons with the same fixed name and hands them to its view
 * in one synchronous call, tagged with type 1.
 */
package io.dcloud.H5E9B6619.mvp.caiGouXiaBo.Presenter;

import android.app.Activity;

import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.caiGouXiaBo.Contract.CaiGouXiaBoContract;
import io.dcloud.H5E9B6619.mvp.caiGouXiaBo.ModelImpl.CaiGouXiaBoImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CaiGouXiaBoPresenter extends BasePresenter<CaiGouXiaBoContract.CaiGouXiaBoView> {
    public CaiGouXiaBoImpl caiGouImpl = new CaiGouXiaBoImpl();


    public void requestList() {
        //获得菜单列表
        Utils.getRootView((Activity) mRootView);
        List<ServiceIcons> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ServiceIcons mi = new ServiceIcons();
            mi.name = "开单";
            list.add(mi);
        }
        // Because list is statically a List, this resolves to the showList(List, int) overload
        // rather than the Object one.
        mRootView.showList(list, 1);
    }
}
