/*
 * Login model that sends account and password to CommUtils.adminLogin and relays the outcome to
 * the caller unchanged.
 */
package io.dcloud.H5E9B6619.mvp.login.ModelImpl;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.login.Contract.LoginContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;

public class LoginModelImpl implements LoginContract.LoginModel {

    /**
     * The instance keeps no state and only delegates to CommUtils.
     */
    public LoginModelImpl(){ }


    @Override
    public void requestList(String account, String password, final CallBackObj callBack) {
        //登录
        CommUtils.adminLogin(account, password, new CallBack() {
            @Override
            public void SuccessOk(String object) {
                callBack.SuccessOk(object);
            }

            @Override
            public void ErrorOk(String error) {
                callBack.ErrorOk(error);
            }
        });
    }

    @Override
    public void requestList2(String account, String password, CallBackObj mCallBackObj) {

    }


}
