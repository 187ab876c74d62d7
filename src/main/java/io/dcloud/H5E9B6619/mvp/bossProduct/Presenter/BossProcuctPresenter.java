/*
 * Presenter for the boss product screen that builds a list of fifteen ServiceIcons entries in
 * memory, each with the same fixed name, and passes it to the view as type 1.
 */
package io.dcloud.H5E9B6619.mvp.bossProduct.Presenter;

import android.app.Activity;

import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.bossProduct.Contract.BossProductContract;
import io.dcloud.H5E9B6619.mvp.bossProduct.ModelImpl.BossProductImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BossProcuctPresenter
        extends BasePresenter<BossProductContract.BossProductView> {

    public BossProductImpl bossProduct = new BossProductImpl();

    public void requestList(){
        // mRootView must be an Activity, otherwise this cast throws ClassCastException before any
        // list is built.
        Activity a = (Activity) mRootView;
        Utils.getRootView(a);

        List<ServiceIcons> list = new ArrayList<>();
        for(int i=0; i<15; i++){
            ServiceIcons s = new ServiceIcons();
            s.name="开单";
            list.add(s);
        }

        mRootView.showList(list, 1);
    }


}
