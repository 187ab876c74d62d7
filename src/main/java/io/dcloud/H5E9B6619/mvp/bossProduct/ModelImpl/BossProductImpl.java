/*
 * Model for the boss product screen, implementing the contract's list request, which takes a
 * context and a callback for results.
 */
package io.dcloud.H5E9B6619.mvp.bossProduct.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.bossProduct.Contract.BossProductContract;

public class BossProductImpl implements BossProductContract.BossProductModel {


    @Override
    public void requestList(Context context, CallBackObj obj) {

    }

}
