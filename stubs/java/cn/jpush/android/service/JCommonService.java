// Stand-in for JPush's JCommonService (cn.jpush.android.service): the service base class the app's
// push service extends. No push server is contacted, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
