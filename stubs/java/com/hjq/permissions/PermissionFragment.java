// Part of the XXPermissions stand-in (com.hjq.permissions): a headless fragment that asks Android
// for runtime permissions, so the result comes back here and not to the host activity.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    interface Result {
        void onResult(String[] permissions, int[] grantResults);
    }

    private static final int REQUEST_CODE = 0x4850;
    private Result result;

    static void request(Activity activity, String[] permissions, Result result) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, null).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (result != null) {
            result.onResult(permissions, grantResults);
        }
    }
}
