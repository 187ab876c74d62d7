package cn.solbetia.model;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import io.dcloud.H5E9B6619.activity.LoginActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Utils;

/**
 * Signs the user out: forgets the saved session, opens the login screen and closes the screens
 * that were open.
 */
public class UserLogout {

    public void logout(Activity activity) {
        if (activity == null) {
            return;
        }
        Utils.clearData(activity);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        if (BaseApplication.activityList != null) {
            for (Activity open : new ArrayList<>(BaseApplication.activityList)) {
                if (open != activity) {
                    open.finish();
                }
            }
        }
        activity.finish();
    }
}
