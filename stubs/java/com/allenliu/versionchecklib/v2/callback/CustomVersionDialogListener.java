// Stand-in for AllenVersionChecker's CustomVersionDialogListener
// (com.allenliu.versionchecklib.v2.callback): the app's own "new version" dialog; its view with id
// versionchecklib_version_dialog_commit starts the update.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
