/*
 * Links the stock fragment's view to FragmentStockModelImpl. requestList hands the view a list
 * built in memory, while getSysMenu runs the model request and relays its parsed result or error.
 * Neither method does anything while mRootView is null.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.Presenter;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.Contract.FragmentStockContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.ModelImpl.FragmentStockModelImpl;

import java.util.ArrayList;
import java.util.List;

public class FragmentStockPresenter extends BasePresenter<FragmentStockContract.FragmentStockView>{
    public FragmentStockModelImpl fragmentStockModel;
    public FragmentStockPresenter(){
        fragmentStockModel = new FragmentStockModelImpl();
    }

    public void requestList() {
        if (mRootView == null) {
            return;
        }
        // Creates 15 ServiceIcons objects that differ from each other in nothing, each with only
        // name set; nothing is fetched.
        List<ServiceIcons> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ServiceIcons goodsSellNumBean = new ServiceIcons();
            goodsSellNumBean.name = "库存";
            list.add(goodsSellNumBean);
        }
        // The same showIcons method also receives a BossServiceIcon from getSysMenu, so its
        // implementation has to tell the two argument types apart. No try guards this call.
        mRootView.showIcons(list);
    }

    /**
     * 应用列表
     */
    public void getSysMenu(Context context, int userID, int menuType, String did) {
        if (mRootView == null) {
            return;
        }
        fragmentStockModel.getSysMenu(context, userID, menuType, did, new CallBackObj() {
            @Override
            public void SuccessOk(Object o) {
                BossServiceIcon bossServiceIcon = (BossServiceIcon) o;
                try {
                    mRootView.showIcons(bossServiceIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String msg) {
                try {
                    mRootView.showError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
