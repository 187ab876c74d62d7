/*
 * Declares this screen's view callbacks and a model that loads data with a Context and answers
 * through CallBackObj.
 */
package io.dcloud.H5E9B6619.mvp.caiGouXiaBo.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface CaiGouXiaBoContract {
    interface CaiGouXiaBoView extends IView {
        void showList(List data,int type);

        /**
         * A caller passing a statically List-typed argument binds to the List overload above,
         * because it is more specific than Object.
         */
        void showList(Object data, int type);

        void showError(String msg);
    }

    interface CaiGouXiaBoModel {
        Gson gson = new Gson();

        void requestList(Context context, CallBackObj mCallBackObj);


    }


}
