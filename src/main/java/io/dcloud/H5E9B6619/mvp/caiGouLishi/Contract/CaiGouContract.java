/*
 * Declares the model and view for the caiGouLishi screen: the model requests a list with a context
 * and a callback, and the view shows a list, a raw result object or an error.
 */
package io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface CaiGouContract {

    interface CaiGouModel {
        Gson gson = new Gson();

        void requestList(Context context, CallBackObj callBackObj);

    }


    interface CaiGouView extends IView{

        void showList(List list, int type);

        void showList(Object obj, int type);

        void showError(String errMsg);


    }
}
