/*
 * Declares a login view that shows either a result object or an error, and a login model whose
 * requests take account and password and answer through CallBackObj.
 */
package io.dcloud.H5E9B6619.mvp.login.Contract;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

public interface LoginContract {
    interface LoginView extends IView {
        void showList(Object data);

        void showError(String msg);
    }

    interface LoginModel {
        Gson gson = new Gson();

        void requestList(String account, String password, CallBackObj mCallBackObj);
        void requestList2(String account, String password, CallBackObj mCallBackObj);




    }


}
