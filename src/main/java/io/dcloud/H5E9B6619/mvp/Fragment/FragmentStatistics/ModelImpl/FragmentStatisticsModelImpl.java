/*
 * Fetches the system menu through CommUtils and turns the JSON reply into a BossServiceIcon before
 * handing it to the caller's callback; errors are passed through unchanged.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentStatistics.ModelImpl;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStatistics.Contratc.FragmentStatisticsContract;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class FragmentStatisticsModelImpl implements FragmentStatisticsContract.FragmentStatisticsModel {

    @Override
    public void requestList(String token, String cid, CallBackObj callBack) {
    }

    @Override
    public void getSysMenu(Context context, int userID, int menuType, String did, CallBackObj callBackObj) {
        // The token and cid come from the Context through Utils, not from the arguments; only
        // menuType and did are taken from the caller.
        CommUtils.getSysMenu(Utils.getToken(context),
                Utils.getCid(context),
                menuType,
                did, new CallBack() {
                    @Override
                    public void SuccessOk(String json) {
                        // Parsing uses the Gson shared from the contract interface. The parsed
                        // object is passed on as a plain Object, which the presenter casts back to
                        // BossServiceIcon.
                        BossServiceIcon bossServiceIcon = gson.fromJson(
                                json, BossServiceIcon.class);
                        callBackObj.SuccessOk(bossServiceIcon);
                    }

                    @Override
                    public void ErrorOk(String errorMsg) {
                        callBackObj.ErrorOk(errorMsg);
                    }
                });
    }
}
