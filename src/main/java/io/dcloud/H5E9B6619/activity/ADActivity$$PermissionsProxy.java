/*
 * Relays Permissions4M results to ADActivity by request code: for 100001, a grant calls its
 * granted method and a due rationale calls its rationale method. Denials, intents and every other
 * code are dropped, and customRationale always returns false.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

/**
 * Routes permission results for ADActivity by request code (OpenCamera asks with 100001).
 */
public class ADActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<ADActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(ADActivity source) {
        Permissions4M.requestPermission(source, "null", 0);
    }

    @Override
    public void granted(ADActivity source, int requestCode) {
        // Any code other than 100001 falls through the switch and does nothing.
        switch (requestCode) {
            case 100001:
                source.granted();
                break;
        }
    }

    @Override
    public void denied(ADActivity source, int requestCode) {

    }

    @Override
    public void rationale(ADActivity source, int requestCode) {
        switch (requestCode) {
            case 100001:
                source.rationale();
                break;
        }
    }

    @Override
    public boolean customRationale(ADActivity source, int requestCode) {
        return false;
    }

    @Override
    public void intent(ADActivity source, int requestCode, Intent intent) {

    }
}
