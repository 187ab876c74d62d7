/*
 * Model for the caiGouLishi screen, implementing the contract's list request, which takes a
 * context and a callback for results.
 */
package io.dcloud.H5E9B6619.mvp.caiGouLishi.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract.CaiGouContract;

public class CaiGouImpl implements CaiGouContract.CaiGouModel {


    @Override
    public void requestList(Context context, CallBackObj callBackObj) {

    }
}
