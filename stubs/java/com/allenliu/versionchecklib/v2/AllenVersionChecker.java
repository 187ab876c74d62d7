// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2): the entry point;
// requestVersion() starts a builder, cancelAllMission stops every request, download and dialog.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public void cancelAllMission(Context context) {
        DownloadBuilder.cancelAllMissions();
    }
}
