/*
 * Declares the model and view for the boss warehouse permission screen: the model loads a shop
 * list filtered by game type and name, and the view shows the result or an error message.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface BossWareHousePerContract {

    interface BossWareHousePerModel {
        Gson gson = new Gson();

        void requestList(Context context, String shopId, int gameType, String sName, CallBackObj callBackObj);

    }


    interface BossWareHousePerView extends IView{

        void showList(List list, int type);

        void showList(Object obj, int type);

        void showError(String errMsg);


    }
}
