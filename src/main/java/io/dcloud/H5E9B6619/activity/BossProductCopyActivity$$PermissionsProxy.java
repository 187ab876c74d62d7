/*
 * Routes Permissions4M callbacks to BossProductCopyActivity by request code. Only
 * BossProductCopyActivity.AUDIO_CODE (120) is matched, and both its rationale and granted paths
 * call back into the activity, whose handlers open the camera. The denied and intent callbacks do
 * nothing for any code, and customRationale returns false for every code.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class BossProductCopyActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<BossProductCopyActivity> {

    @Override
    public void rationale(BossProductCopyActivity target, int requestCode) {
        // Any request code other than AUDIO_CODE falls through the switch and leaves the activity
        // untouched.
        switch (requestCode) {
            case BossProductCopyActivity.AUDIO_CODE:
                target.rationale();
                break;
        }
    }

    @Override
    public void granted(BossProductCopyActivity target, int requestCode) {
        switch (requestCode) {
            case BossProductCopyActivity.AUDIO_CODE:
                target.granted();
                break;
        }
    }

    @Override
    public void denied(BossProductCopyActivity target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public void intent(BossProductCopyActivity target, int requestCode, Intent intent) {
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public void startSyncRequestPermissionsMethod(BossProductCopyActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }

    @Override
    public boolean customRationale(BossProductCopyActivity target, int requestCode) {
        return false;
    }

}
