/*
 * Declares the view and model roles for the main fragment. The model runs requests that report
 * back asynchronously through a CallBackObj, and the view receives lists, icons, notices or an
 * error message.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface FragmentMainContract {
    interface FragmentMainView extends IView {
        void showList(List list);

        void showIcons(Object t1);

        void showError(String msg);

        void showNotices(List t1);
    }

    interface FragmentMainModel {
        /**
         * Interface fields are implicitly static and final, so every implementation shares this
         * one Gson.
         */
        Gson gson = new Gson();

        void requestList(String url, String cityName, CallBackObj callBackObj);

        void getSysHomeMenu(Context mContext, int role, int corpId, CallBackObj callBackObj);

        void updateAdmin(Context mContext, int role, String managerId, CallBackObj callBackObj);

        void getAllNotice(Context mContext, CallBackObj callBackObj);
    }
}
