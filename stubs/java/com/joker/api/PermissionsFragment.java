// Part of the Permissions4M stand-in (com.joker.api): a headless fragment that asks Android for
// runtime permissions, so the result comes back here and not to the host activity.
package com.joker.api;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

@SuppressWarnings("deprecation")
public final class PermissionsFragment extends Fragment {
    interface Result {
        void onResult(String[] permissions, int[] grantResults);
    }

    private static final int REQUEST_CODE = 0x4d34;
    private Result result;

    static void request(Activity activity, String[] permissions, Result result) {
        PermissionsFragment fragment = new PermissionsFragment();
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
