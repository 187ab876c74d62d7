/*
 * Defines the edit-more screen's view callbacks and its model, whose three requests each take a
 * Context and report back through a CallBackObj.
 */
package io.dcloud.H5E9B6619.mvp.editMore.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface EditMoreContract {


    interface EditMoreView extends IView {
        void showList(Object data);

        void showTestList(List<ServiceIcons> data);

        void showError(String msg);

        void showIcons(Object data);
    }


    interface EditMoreModel {
        /**
         * Interface fields are implicitly public static final, so this single Gson instance is
         * shared by every implementer, including EditMoreImpl.
         */
        Gson gson = new Gson();

        void requestList(Context context, int bookCategoryId, int skip, CallBackObj mCallBackObj);

        void getSysHomeMenu(Context context, int position, int id, CallBackObj mCallBackObj);

        void updateAdmin(Context context, int id, String sys_module, CallBackObj mCallBackObj);
    }


}
