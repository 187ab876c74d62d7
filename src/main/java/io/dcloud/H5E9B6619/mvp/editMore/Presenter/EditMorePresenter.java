/*
 * Presenter for the edit-more screen: it fills a test list locally and runs three model requests
 * whose callbacks update the view. Bottom-menu data arrives as a raw string and is parsed here
 * into MoreIcons, while home-menu data arrives already parsed as ServiceMainIcons and is only
 * cast. Each network method first casts mRootView to Activity, so the attached view must be an
 * Activity.
 */
package io.dcloud.H5E9B6619.mvp.editMore.Presenter;

import android.app.Activity;
import android.content.Context;

import io.dcloud.H5E9B6619.Bean.MoreIcons;
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.editMore.Contract.EditMoreContract;
import io.dcloud.H5E9B6619.mvp.editMore.ModelImpl.EditMoreImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EditMorePresenter extends BasePresenter<EditMoreContract.EditMoreView> {
    private EditMoreImpl editMoreImpl = new EditMoreImpl();

    public void requestList() {
        //获得菜单列表
        List<ServiceIcons> list = new ArrayList<>();
        // Ten entries, each named with a fixed label plus its index from 0 to 9, are built
        // synchronously with no model call.
        for(int j = 0; j<10 ; j++){
            ServiceIcons mi = new ServiceIcons();
            mi.name =   "索引 "+j ;
            list.add(mi);
        }


        mRootView.showTestList(list);
    }

    public void requestBottomList(Context context, int currentPage, int pageSize) {
        //获得菜单列表
        Utils.getRootView((Activity) mRootView);

        editMoreImpl.requestList(context, currentPage, pageSize, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                // A null result leaves the view untouched; parsing runs before the try, which
                // guards only the showList call.
                if(object!=null) {
                    MoreIcons moreIcons = gson.fromJson(object.toString(),MoreIcons.class);
                    try {

                        mRootView.showList(moreIcons);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void ErrorOk(String error) {
                // Exceptions thrown by the view while showing the error are printed and swallowed,
                // so the callback returns normally.
                try {

                    mRootView.showError(error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getSysHomeMenu(Context context, int currentPage, int pageSize) {
        //获得菜单列表
        Utils.getRootView((Activity) mRootView);

        editMoreImpl.getSysHomeMenu(context, currentPage, pageSize,new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                // The cast relies on EditMoreImpl.getSysHomeMenu delivering a ServiceMainIcons; a
                // null result passes the cast and reaches showIcons as null.
                ServiceMainIcons sm = (ServiceMainIcons)object;
                try {

                    mRootView.showIcons(sm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {
                try {

                    mRootView.showError(error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateAdmin(Context context, int id, String sys_module) {
        Utils.getRootView((Activity) mRootView);

        editMoreImpl.updateAdmin(context,id,sys_module, new CallBackObj() {
            @Override
            public void SuccessOk(Object object) {
                // The response is only logged and does not reach the view.
                Utils.mLogError("==-->object "+object.toString());

            }

            @Override
            public void ErrorOk(String error) {

            }
        });
    }

}
