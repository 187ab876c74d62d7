// Stand-in for AllenVersionChecker's OnCancelListener (com.allenliu.versionchecklib.callback): the
// user cancelled the update (closed the version or downloading dialog).
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
