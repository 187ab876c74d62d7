/*
 * Model that wraps three CommUtils network calls, each authenticated with the token Utils derives
 * from the context, and adapts their string-based CallBack into the caller's CallBackObj.
 * Menu-category and admin-update replies are forwarded as raw strings for the caller to parse. The
 * home-menu reply is parsed here into ServiceMainIcons, so for that one request callers receive a
 * typed object instead.
 */
package io.dcloud.H5E9B6619.mvp.editMore.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.editMore.Contract.EditMoreContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class EditMoreImpl implements EditMoreContract.EditMoreModel {


    @Override
    public void requestList(Context context, int position, int id, final CallBackObj callBack) {
        //底部的数据
        CommUtils.getSysMenuCategory(Utils.getToken(context), position, id, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                callBack.SuccessOk(object);
            }

            @Override
            public void ErrorOk(String error) {
                callBack.ErrorOk(error);
            }
        });
    }

    @Override
    public void getSysHomeMenu(Context context, int currentPage, int pageSize, final CallBackObj callBack) {
        //顶部的数据
        CommUtils.getSysHomeMenu(Utils.getToken(context), currentPage, pageSize, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                // Parsed with the contract's shared Gson; EditMorePresenter.getSysHomeMenu casts
                // the result back to ServiceMainIcons, so changing this type breaks that cast.
                ServiceMainIcons sm = gson.fromJson(object, ServiceMainIcons.class);
                callBack.SuccessOk(sm);

            }

            @Override
            public void ErrorOk(String error) {
                callBack.ErrorOk(error);
            }
        });
    }

    @Override
    public void updateAdmin(Context context, int id, String sys_module, final CallBackObj callBack) {
        CommUtils.updateAdmin(Utils.getToken(context), id, sys_module, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                callBack.SuccessOk(object);
            }

            @Override
            public void ErrorOk(String error) {
                callBack.ErrorOk(error);
            }
        });
    }


}
