/*
 * Network model for the boss warehouse screen: each request reads the token, cid and zSid through
 * Utils, calls the matching CommUtils endpoint, and relays the raw response string to the caller's
 * callback. Error messages get the method name added in front, so the text that reaches showError
 * shows which request failed.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHouse.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.bossWareHouse.Contract.BossWareHouseContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class BossWareHouseImpl implements BossWareHouseContract.BossWareHouseModel {


    @Override
    public void requestList(Context context, CallBackObj callBackObj) {

    }

    @Override
    public void getTypeList(Context context,int categoryId, CallBackObj callBack) {
        // Token, cid and zSid are looked up on every call rather than cached, so each request uses
        // whatever values Utils returns at that moment.
        String token = Utils.getToken(context);
        int cid = Utils.getCid(context);
        int zSid = Utils.getZSid(context);
        CommUtils.getTypeList(token,
                cid,
                zSid,
                categoryId,
                new CallBack() {
            @Override
            public void SuccessOk(String result) {
                callBack.SuccessOk(result);
            }

            @Override
            public void ErrorOk(String message) {
                // Failures are tagged before they reach the presenter, e.g. a message "timeout"
                // becomes "==-->getTypeList:=timeout"; the success string is passed on unchanged
                // as the callback's Object.
                callBack.ErrorOk("==-->getTypeList:="+message);
            }
        });
    }

    @Override
    public void getGoodsListShow(Context context, int categoryId, int shopId, String sName, int is_recommend, int is_new, String gifts, int type, CallBackObj callBack) {
        String token = Utils.getToken(context);
        int cid = Utils.getCid(context);
        int zSid = Utils.getZSid(context);
        CommUtils.getGoodsListShow(token,
                cid,
                zSid,
                categoryId,
                shopId,
                sName,
                is_recommend,
                is_new,
                gifts,
                type,
                new CallBack() {
            @Override
            public void SuccessOk(String result) {
                callBack.SuccessOk(result);
            }

            @Override
            public void ErrorOk(String message) {
                callBack.ErrorOk("==-->getGoodsListShow: "+message);
            }
        });
    }

}
