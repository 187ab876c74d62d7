/*
 * Declares what the stock fragment's view must display and what its model must fetch, so the
 * presenter talks to both only through these interfaces.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface FragmentStockContract {
      interface  FragmentStockView extends IView {
          void showError(String msg);
          void showIcons(Object obj);
          void showList(List list);
      }
      interface  FragmentStockModel{
          /**
           * As an interface field it is implicitly public static final, so all model
           * implementations parse with this same Gson instance.
           */
          Gson gson = new Gson();
          void requestList(String token, String cid, CallBackObj callBack);

          void getSysMenu(Context context, int userID, int menuType, String did, CallBackObj callBackObj);
      }
}
