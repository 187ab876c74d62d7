/*
 * Declares the view and model interfaces for the boss product screen. The view's two showList
 * overloads are chosen at compile time, so an argument whose static type is a List selects the
 * List version and anything else selects the Object version.
 */
package io.dcloud.H5E9B6619.mvp.bossProduct.Contract;

import android.content.Context;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.baseInterface.IView;

import java.util.List;

public interface BossProductContract {
      interface  BossProductView extends IView {

          void showList(Object data, int type);
          void showError(String msg);
          void showList(List data, int type);
      }
      interface  BossProductModel{
          Gson gson = new Gson();
          void requestList(Context context, CallBackObj callBack);
      }
}
