/*
 * Connects the main fragment's view to FragmentMainModelImpl. Each public request first returns
 * when no view is attached, then hands the model a CallBackObj that pushes results into mRootView.
 * Icons go to showIcons, menu errors go to showError, and notice messages go to showNotices. The
 * attachment check runs only when a request starts, and the callbacks read mRootView again when
 * the response arrives.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Presenter;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.Notices;
import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Contract.FragmentMainContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.ModelImpl.FragmentMainModelImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainPresenter extends BasePresenter<FragmentMainContract.FragmentMainView> {
    public FragmentMainModelImpl fragmentMainModel = new FragmentMainModelImpl();

    /**
     * Only shows the loading indicator and starts no request.
     */
    public void requestList() {
        if (mRootView == null) return;
        mRootView.showLoading();
    }

    public void getSysHomeMenu(Context mContext, int role, int corpId) {
        if (mRootView == null) return;
        fragmentMainModel.getSysHomeMenu(mContext, role, corpId, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                ServiceMainIcons icons = (ServiceMainIcons) object;
                try {
                    // Any exception from the view is caught and printed, so it does not escape
                    // into the network callback.
                    mRootView.showIcons(icons);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void ErrorOk(String errormsg) {
                try {
                    mRootView.showError(errormsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void updateAdmin(Context mContext, int role, String managerId) {
        if (mRootView == null) return;
        fragmentMainModel.updateAdmin(mContext, role, managerId, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                // A successful update is only logged, and the view is not told.
                Utils.mLogError("==-->object " + object.toString());
            }

            @Override
            public void ErrorOk(String errormsg) {

            }
        });


    }


    public void requestNotice(Context mContext) {
        if (mRootView == null) return;
        // Created for each request and captured by the callback, so messages from separate calls
        // never mix.
        List<String> messageList = new ArrayList<>();
        messageList.clear();
        fragmentMainModel.getAllNotice(mContext, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                // Parses the response text as Notices and copies each entry's message in order. An
                // empty data array still calls showNotices with an empty list.
                if (!Utils.isObjectEmpty(object)) {
                    Notices noticeBaseBean = gson.fromJson(object.toString(), Notices.class);
                    List<Notices.DataBean> dataList = noticeBaseBean.getData();
                    if (dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            messageList.add(dataList.get(i).getMessage());
                        }
                    }
                    mRootView.showNotices(messageList);
                }

            }

            @Override
            public void ErrorOk(String errormsg) {

            }
        });
    }


}
