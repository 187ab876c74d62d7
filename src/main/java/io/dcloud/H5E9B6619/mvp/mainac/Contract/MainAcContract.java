/*
 * Declares the view and model halves of one screen's MVP split: the model runs network requests
 * and reports through a CallBackObj, and the presenter turns those callbacks into calls on the
 * view's show methods.
 */
package io.dcloud.H5E9B6619.mvp.mainac.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface MainAcContract {
    interface MainAcView extends IView {
        void showError(String code);
        void showList(Object list);
        void showDetail(Object obj, int type);
        void showIcons(Object shopBean);
        void showNotices(List notices);
        void showUnConnectBles(Object list);
    }

    interface MainAcModel {
        /**
         * Interface fields are implicitly public static final, so this one Gson instance is shared
         * by every MainAcModel implementation, which can use it unqualified.
         */
        Gson gson = new Gson();

        void sendCodeByCid(Context context, int cid, CallBackObj callBack);
        void requestList(Context context, int page, String value, CallBackObj callBack);
        void getSysMenu(Context context, int cid,int sid ,String token, CallBackObj callBack);
        void getisNotPrintlist(Context context, int sid, int cid, CallBackObj callBack);
        void addJPushregistrationId(Context context, PushInform pushInform, CallBackObj callBack);
        void getCompanyId(Context context, int id, CallBackObj callBackObj);
        void getAllNotice(Context context, CallBackObj callBackObj);
    }
}
