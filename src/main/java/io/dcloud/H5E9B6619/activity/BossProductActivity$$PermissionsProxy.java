/*
 * Forwards Permissions4M callbacks to BossProductActivity. A grant or a rationale for request code
 * 120, the activity's AUDIO_CODE, calls its granted() or rationale(), and both of those open the
 * camera. Denials, settings intents and any other request code do nothing.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class BossProductActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<BossProductActivity> {
    @Override
    public void startSyncRequestPermissionsMethod(BossProductActivity obj) {
        Permissions4M.requestPermission(obj, "null", 0);
    }


    @Override
    public boolean customRationale(BossProductActivity obj, int requestCode) {
        return false;
    }

    @Override
    public void granted(BossProductActivity obj, int requestCode) {
        // Only code 120 is routed; any other request code falls through with no effect.
        if (120 == requestCode) {
            obj.granted();
        }

    }

    @Override
    public void intent(BossProductActivity obj, int requestCode, Intent intentSettings) {
    }

    @Override
    public void denied(BossProductActivity obj, int requestCode) {
    }

    @Override
    public void rationale(BossProductActivity obj, int requestCode) {
        if (120 == requestCode) {
            obj.rationale();
        }

    }
}
