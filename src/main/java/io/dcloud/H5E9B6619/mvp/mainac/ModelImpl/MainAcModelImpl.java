/*
 * Fetches the main screen's data by calling CommUtils with the session token read from the
 * Context, then relays each outcome to the presenter's CallBackObj. Success bodies for the shop
 * list, system menu and unconnected-printer list are parsed with the contract's shared Gson into
 * ShopBean, BossServiceIcon and UnConnectBle. The other requests pass the raw response string
 * through unchanged. Each CommUtils success or error maps onto the matching CallBackObj method,
 * and error messages are forwarded as received.
 */
package io.dcloud.H5E9B6619.mvp.mainac.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class MainAcModelImpl implements MainAcContract.MainAcModel {

    @Override
    public void requestList(Context context, int page, String value, CallBackObj callBackObj) {
        // The token is read from the Context on every request rather than held by this class, so a
        // changed token takes effect on the next call.
        CommUtils.getZongShopList(Utils.getToken(context), page, value, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                // Gson fills a ShopBean from the JSON fields; the presenter casts the Object back
                // to ShopBean, so the type passed here must stay in step with that cast.
                ShopBean shopBean = gson.fromJson(object, ShopBean.class);
                callBackObj.SuccessOk(shopBean);
            }
            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }

    @Override
    public void sendCodeByCid(Context context, int cid, CallBackObj callBackObj) {
        CommUtils.sendCodeByCid(Utils.getToken(context), cid, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                // The response string is passed on unparsed; the presenter hands it straight to
                // showDetail.
                callBackObj.SuccessOk(object);
            }
            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }
    @Override
    public void getSysMenu(Context context, int cid,int sid ,String token, CallBackObj callBackObj) {
        // Two tokens reach CommUtils: the one stored for this Context and the token argument
        // supplied by the caller.
        CommUtils.getSysMenu(Utils.getToken(context), cid, sid, token, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                BossServiceIcon mMacInfos = gson.fromJson(object, BossServiceIcon.class);
                callBackObj.SuccessOk(mMacInfos);
            }

            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }

    @Override
    public void getisNotPrintlist(Context context, int sid, int cid, CallBackObj callBackObj) {
        CommUtils.getisNotPrintlist(Utils.getToken(context), sid, cid, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                // The presenter does not cast this result; it hands it to showUnConnectBles as a
                // plain Object.
                UnConnectBle unConnectedBle=gson.fromJson(object,UnConnectBle.class);
                callBackObj.SuccessOk(unConnectedBle);
            }
            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }

    @Override
    public void addJPushregistrationId(Context context, PushInform pushInform, CallBackObj callBackObj) {
        CommUtils.addJPushregistrationId(Utils.getToken(context), pushInform,new CallBack() {
            @Override
            public void SuccessOk(String object) {
                callBackObj.SuccessOk(object);
            }
            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }

    @Override
    public void getCompanyId(Context context, int id, CallBackObj callBackObj) {
        CommUtils.getCompanyId(Utils.getToken(context), id, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                callBackObj.SuccessOk(object);
            }
            @Override
            public void ErrorOk(String msg) {
                callBackObj.ErrorOk(msg);
            }
        });
    }

    @Override
    public void getAllNotice(Context context, CallBackObj callBackObj) {
        // Besides the token, the cid, sid and id values are also read from the Context here, so
        // callers supply nothing but the callback.
        CommUtils.getAllNotice(Utils.getToken(context), Utils.getCid(context),
                Utils.getSid(context), Utils.getId(context), new CallBack() {
                    @Override
                    public void SuccessOk(String object) {
                        callBackObj.SuccessOk(object);
                    }
                    @Override
                    public void ErrorOk(String msg) {
                        callBackObj.ErrorOk(msg);
                    }
                });
    }
}
