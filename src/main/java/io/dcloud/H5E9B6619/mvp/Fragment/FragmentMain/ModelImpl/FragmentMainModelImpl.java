/*
 * Fetches main-screen data over the network through CommUtils, sending the token read from the
 * context with each request. Each method wraps the caller's CallBackObj in a CallBack that
 * receives the response string. The home menu is parsed into ServiceMainIcons first, while admin
 * updates and notices pass the raw string on, and each error message is forwarded unchanged.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Contract.FragmentMainContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class FragmentMainModelImpl implements FragmentMainContract.FragmentMainModel {

    @Override
    public void requestList(String url, String cityName, CallBackObj callBackObj) {

    }

    @Override
    public void getSysHomeMenu(Context mContext, int role, int corpId, CallBackObj callBackObj) {
        CommUtils.getSysHomeMenu(Utils.getToken(mContext), role, corpId, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                // Parsed with the shared Gson from the model interface. The presenter casts the
                // result back to ServiceMainIcons, so the two types must stay matched.
                final ServiceMainIcons icons = gson.fromJson(data, ServiceMainIcons.class);
                callBackObj.SuccessOk(icons);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });
    }

    @Override
    public void updateAdmin(Context mContext, int role, String managerId, CallBackObj callBackObj) {
        CommUtils.updateAdmin(Utils.getToken(mContext), role, managerId, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                callBackObj.SuccessOk(data);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });
    }

    @Override
    public void getAllNotice(Context mContext, CallBackObj callBackObj) {
        // Besides the token, the notice request carries the cid, sid and id stored for this
        // context, in that order.
        CommUtils.getAllNotice(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), Utils.getId(mContext), new CallBack() {
            @Override
            public void SuccessOk(String data) {
                callBackObj.SuccessOk(data);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });

    }


}
