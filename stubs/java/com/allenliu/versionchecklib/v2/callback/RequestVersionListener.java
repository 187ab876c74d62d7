// Stand-in for AllenVersionChecker's RequestVersionListener (com.allenliu.versionchecklib.v2.callback):
// the app reads the server's answer and returns what to offer, or null for no update.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
