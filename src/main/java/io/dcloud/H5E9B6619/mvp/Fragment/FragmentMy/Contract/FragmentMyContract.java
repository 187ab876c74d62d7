/*
 * Declares the view and model roles for the FragmentMy screen. Model calls report asynchronously
 * through a CallBackObj, and the view receives lists, icons, a top item tagged with an int type,
 * or an error message.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface FragmentMyContract {
    interface FragmentMyView extends IView {
        void showList(List list);

        void showIcons(Object t1);

        void showTopBeab(Object t1, int type);

        void showError(String msg);
    }

    interface FragmentMyModel {
        /**
         * Implicitly static and final, so every implementation shares this Gson instance.
         */
        Gson gson = new Gson();

        void requestList(String url, String cityName, CallBackObj callBackObj);

        void getSysMenu(Context mContext, int role, int cid, String loginName, CallBackObj callBackObj);

        void getAdminId(Context mContext, int role, CallBackObj callBackObj);

        void getCompanyId(Context mContext, int role, CallBackObj callBackObj);

        void isCreateBarCodeShop(Context mContext, int role, int corpid, CallBackObj callBackObj);

    }
}
