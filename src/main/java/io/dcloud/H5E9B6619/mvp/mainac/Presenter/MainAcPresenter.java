/*
 * Connects the main screen's view to MainAcModelImpl: each public method starts one model request
 * and routes the callback result to a view method. Errors go to showError, except for notices,
 * where they are dropped. Most methods pass the view, cast to Activity, into Utils.getRootView
 * before the request; requestList does so only on success. The showDetail calls share one view
 * method and tell results apart by the integer they pass: 0 for the push registration, 1 for
 * sendCodeByCid and 2 for getCompanyId.
 */
package io.dcloud.H5E9B6619.mvp.mainac.Presenter;

import android.app.Activity;
import android.content.Context;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.Notices;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.ModelImpl.MainAcModelImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainAcPresenter extends BasePresenter<MainAcContract.MainAcView> {
    /**
     * Public and created eagerly, so every presenter instance owns its own model.
     */
    public MainAcModelImpl mainAcModel = new MainAcModelImpl();
    public MainAcPresenter() {
    }

    public void requestList(Context context,int page, String value) {
        mainAcModel.requestList(context, page, value, new CallBackObj() {//对返回结果按照实体类进行解析
            @Override
            public void SuccessOk(Object object) {
                ShopBean shopBean=(ShopBean)object;
                Utils.mLogError("==-->shopBean "+shopBean.getCode());
                // The attached view must be an Activity; otherwise this cast throws
                // ClassCastException inside the success callback.
                Utils.getRootView((Activity) mRootView);
                mRootView.showList(shopBean);
            }

            @Override
            public void ErrorOk(String msg) {
                mRootView.showError(msg);
            }
        });
    }

    public void sendCodeByCid(Context context, int cid) {
        // Here the cast happens before the request is sent, so a view that is not an Activity
        // fails at once rather than when the reply arrives.
        Utils.getRootView((Activity) mRootView);
        mainAcModel.sendCodeByCid(context, cid, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                mRootView.showDetail(object,1);
            }

            @Override
            public void ErrorOk(String msg) {
                mRootView.showError(msg);
            }
        });
    }

    public void getSysMenu(Context context, int cid,int sid,String token) {
        Utils.getRootView((Activity) mRootView);
        mainAcModel.getSysMenu(context, cid,sid,token, new CallBackObj() {//对返回结果按照实体类进行解析
            @Override
            public void SuccessOk(Object object) {
                BossServiceIcon mMacInfos = (BossServiceIcon)object;
                // Exceptions thrown by the view are caught and printed, so a failure in showIcons
                // or showError does not propagate back into the model's callback.
                try {
                    mRootView.showIcons(mMacInfos);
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

    public void getisNotPrintlist(Context context, int sid, int cid) {
        Utils.getRootView((Activity) mRootView);
        mainAcModel.getisNotPrintlist(context, sid, cid, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                mRootView.showUnConnectBles(object);
            }
            @Override
            public void ErrorOk(String msg) {
                mRootView.showError(msg);
            }
        });
    }

    public void addJPushregistrationId(Context context, PushInform pushInform) {
        Utils.getRootView((Activity) mRootView);
        mainAcModel.addJPushregistrationId(context, pushInform,new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                Utils.mLogError("==-->reg object "+object);
                mRootView.showDetail(object,0);
            }

            @Override
            public void ErrorOk(String msg) {
                mRootView.showError(msg);
            }
        });
    }

    public void getCompanyId(Context context, int id) {
        Utils.getRootView((Activity) mRootView);
        mainAcModel.getCompanyId(context, id, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                mRootView.showDetail(object, 2);
            }

            @Override
            public void ErrorOk(String msg) {
                mRootView.showError(msg);
            }
        });
    }

    public void requestNotice(Context context) {
        // Sends no request at all while mRootView is null.
        if (mRootView==null)return;
        List<String> nostr=new ArrayList<>();
        nostr.clear();
        // The list is filled inside the callback, so it is captured here before the request is
        // sent and handed to the view once the reply arrives.
        mainAcModel.getAllNotice(context,  new CallBackObj() {//对返回结果按照实体类进行解析
            @Override
            public void SuccessOk(Object object) {
                if (!Utils .isObjectEmpty(object)){
                    // The response is parsed from its string form as Notices, and each entry's
                    // message is copied in order; two entries yield a two-element list. If
                    // Utils.isObjectEmpty reports the response empty, showNotices is not called.
                    Notices notices = gson.fromJson(object.toString(), Notices.class);
                    List<Notices.DataBean> data = notices.getData();
                    if (data.size()>0){
                        for (int i=0;i<data.size();i++){
                            nostr.add(data.get(i).getMessage());
                        }
                    }
                    mRootView.showNotices(nostr);
                }
            }
            @Override
            public void ErrorOk(String msg) {
            }
        });
    }

}
