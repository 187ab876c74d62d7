/*
 * Presenter that runs a login through LoginModelImpl and turns the reply into a Login object for
 * its view. The view is checked for null before sending and again in each callback before it is
 * used. Replies with code 200 are mapped in full by Gson. Any other code yields a Login carrying
 * only msg and code, and unparseable JSON is reported through showError.
 */
package io.dcloud.H5E9B6619.mvp.login.Presenter;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.jpush.Logger;
import io.dcloud.H5E9B6619.mvp.login.Contract.LoginContract;
import io.dcloud.H5E9B6619.mvp.login.ModelImpl.LoginModelImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {
    //这里增加Model层对象
    public LoginModelImpl bookListModelImpl = new LoginModelImpl();


    public void requestList(String account, String password) {
        Logger.d("登陆","account:"+account);

        // With no view attached the request is never sent, so neither callback runs for it.
        if (rootViewIsNull()) {
            return;
        }
        bookListModelImpl.requestList(account, password, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) { //建议这里仅写核心处理逻辑
                Logger.d("登陆成功",object.toString());

                // Rechecked because mRootView can change between sending the request and handling
                // this reply.
                if (rootViewIsNull()) {
                    return;
                }


                try {
                    JSONObject obj = new JSONObject(object.toString());
                    // Only code 200 is parsed fully into Login; a missing or non-numeric code
                    // throws JSONException, caught below, and reported to the view as an error.
                    if (obj.getInt("code") == 200) {
                        Login bl = gson.fromJson(object.toString(), Login.class);
                        mRootView.showList(bl);
                    }else{
                        // For a non-200 reply, for example code 401 with a msg, the view gets a
                        // Login with just those two fields set; an absent or null msg leaves that
                        // field unset.
                        Login bl = new Login();
                        if(obj.has("msg")&&!obj.isNull("msg")){
                            String msg = obj.getString("msg");
                            bl.setMsg(msg);
                        }
                        if(obj.has("code")&&!obj.isNull("code")){
                            int code = obj.getInt("code");
                            bl.setCode(code);
                        }
                        mRootView.showList(bl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRootView.showError(e.toString());
                }


            }

            @Override
            public void ErrorOk(String error) {
                Logger.d("登陆失败",error);

                if (rootViewIsNull()) {
                    return;
                }

                mRootView.showError(error);
            }
        });
    }



    /**
     * Logs that the view is gone and returns true, so each caller can return before touching
     * mRootView.
     */
    private boolean rootViewIsNull() {
        if (mRootView == null) {
            Utils.mLogError("当前页面已经销毁不在进行任何操作");
            return true;
        }
        return false;
    }


}
