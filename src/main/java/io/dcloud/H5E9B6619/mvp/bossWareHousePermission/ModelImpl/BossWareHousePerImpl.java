/*
 * Model that loads the shop list for the permission screen by calling CommUtils.getShopList with
 * the stored token and sid, then passes the response or the error message unchanged to the caller.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHousePermission.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Contract.BossWareHousePerContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class BossWareHousePerImpl implements BossWareHousePerContract.BossWareHousePerModel {


    @Override
    public void requestList(Context context, String shopId, int gameType, String sName, CallBackObj callBackObj) {

        String token = Utils.getToken(context);
        // The sid from Utils, turned into a String, fills the shop position, and null is passed as
        // the fifth argument.
        CommUtils.getShopList(token, Utils.getSid(context)+"", gameType, sName, null, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                callBackObj.SuccessOk(result);
            }

            @Override
            public void ErrorOk(String message) {
                callBackObj.ErrorOk(message);
            }
        });

    }
}
