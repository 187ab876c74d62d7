/*
 * Runs the FragmentMy screen's network requests through CommUtils, sending the token read from the
 * context with each one. Each method adapts a string-based CallBack to the caller's CallBackObj.
 * Menu, admin and company responses are parsed with the shared Gson into BossServiceIcon,
 * AdminBean and CompanyBean, the bar-code shop check passes the raw string, and error messages are
 * forwarded unchanged. Callers must cast the success object to the type their method produces.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.AdminBean;
import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.CompanyBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Contract.FragmentMyContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class FragmentMyModelImpl implements FragmentMyContract.FragmentMyModel {


    @Override
    public void requestList(String url, String cityName, CallBackObj callBackObj) {

    }

    @Override
    public void getSysMenu(Context mContext, int role, int cid, String loginName, CallBackObj callBackObj) {
        // Sends the token, then the cid stored for this context, then the caller's cid and
        // loginName, in that order.
        CommUtils.getSysMenu(Utils.getToken(mContext), Utils.getCid(mContext), cid, loginName, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                BossServiceIcon base64 = gson.fromJson(data, BossServiceIcon.class);
                callBackObj.SuccessOk(base64);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });
    }

    @Override
    public void getAdminId(Context mContext, int role, CallBackObj callBackObj) {
        // Only the token and role are sent, and the parsed AdminBean is handed to the caller.
        CommUtils.getAdminId(Utils.getToken(mContext), role, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                AdminBean baseBean = gson.fromJson(data, AdminBean.class);
                callBackObj.SuccessOk(baseBean);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });
    }

    @Override
    public void getCompanyId(Context mContext, int role, CallBackObj callBackObj) {
        CommUtils.getCompanyId(Utils.getToken(mContext), role, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                CompanyBean baseBean = gson.fromJson(data, CompanyBean.class);
                callBackObj.SuccessOk(baseBean);
            }

            @Override
            public void ErrorOk(String errormsg) {
                callBackObj.ErrorOk(errormsg);
            }
        });
    }

    @Override
    public void isCreateBarCodeShop(Context mContext, int role, int corpid, CallBackObj callBackObj) {
        // Unlike the other requests here, the result stays the raw response string, so callers
        // must parse it themselves.
        CommUtils.isCreateBarCodeShop(Utils.getToken(mContext), role, corpid, new CallBack() {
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
