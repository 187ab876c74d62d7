/*
 * Presenter for the boss warehouse permission screen that asks BossWareHousePerImpl for the shop
 * list using the stored sid, then shows the raw result on the view as type 1 or passes the error
 * message to showError.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Presenter;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Contract.BossWareHousePerContract;
import io.dcloud.H5E9B6619.mvp.bossWareHousePermission.ModelImpl.BossWareHousePerImpl;
import io.dcloud.H5E9B6619.utils.Utils;

public class BossWareHousePerPresenter
        extends BasePresenter<BossWareHousePerContract.BossWareHousePerView> {

    public BossWareHousePerImpl bossWareHousePer = new BossWareHousePerImpl();

    public void requestList(Context context, int gameType, String sName){

        // Utils.getSid(context) + "" turns the numeric sid into a String to match the model's
        // shopId parameter.
        bossWareHousePer.requestList(context, Utils.getSid(context)+"", gameType, sName, new CallBackObj() {

            @Override
            public void SuccessOk(Object obj) {
                try {
                    // Exceptions thrown by the view are caught and printed so they stay inside the
                    // callback.
                    mRootView.showList(obj, 1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String message) {
                try {
                    mRootView.showError(message);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }


}
