/*
 * Implements the model role of the CaiGouXiaBo contract so its presenter can hold an instance of
 * it.
 */
package io.dcloud.H5E9B6619.mvp.caiGouXiaBo.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.caiGouXiaBo.Contract.CaiGouXiaBoContract;

public class CaiGouXiaBoImpl implements CaiGouXiaBoContract.CaiGouXiaBoModel {


    @Override
    public void requestList(Context context, CallBackObj mCallBackObj) {

    }
}
