/*
 * Contract for a push provider that is set up per Application or Activity and reports to an
 * IPushExecutor.
 */
package com.zensalin.base;

import android.app.Activity;
import android.app.Application;

public interface IPushSdk {
    public  void initConfigInActivity(Activity activity,AppMode appMode, IPushExecutor exector);

    public  void initConfigInApp(Application application,AppMode appMode, IPushExecutor exector);


}
