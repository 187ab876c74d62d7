/*
 * Declares the model and view pair for the boss warehouse screen. The model fetches category types
 * and goods lists through callbacks, and the view receives each result tagged with an integer
 * type, or receives an error message.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHouse.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface BossWareHouseContract {

    interface BossWareHouseModel {
        Gson gson = new Gson();

        void requestList(Context context, CallBackObj callBackObj);

        void getTypeList(Context context,int categoryId, CallBackObj callBackObj);

        void getGoodsListShow(Context context, int categoryId, int page, String sName, int is_recommend, int is_new, String gifts, int type, CallBackObj callBackObj);

    }


    interface BossWareHouseView extends IView{

        void showList(List list, int type);

        void showList(Object obj, int type);

        void showError(String errMsg);


    }
}
