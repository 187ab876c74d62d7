/*
 * Contract for an analytics provider, configured per Application or per Activity using the app
 * mode.
 */
package com.zensalin.base;

import android.app.Activity;
import android.app.Application;

public interface IStatSdk {
    public  void initConfigInActivity(Activity activity,AppMode appMode);

    public  void initConfigInApp(Application application,AppMode appMode);
}
