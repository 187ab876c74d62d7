/*
 * Adapts MainActivity to the Permissions4M annotation proxy interface, which the library calls
 * with the activity and a request code. Grant and rationale callbacks for code 100001 are
 * forwarded to the activity's own methods, and customRationale returns false for every code.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class MainActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<MainActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(MainActivity source) {
        Permissions4M.requestPermission(source, "null", 0);
    }

    @Override
    public void granted(MainActivity source, int requestCode) {
        // Only request code 100001 is dispatched, and any other code falls through with no effect.
        switch (requestCode) {
            case 100001:
                source.granted();
                break;
        }
    }

    @Override
    public void denied(MainActivity source, int requestCode) {

    }

    @Override
    public void rationale(MainActivity source, int requestCode) {
        switch (requestCode) {
            case 100001:
                source.rationale();
                break;
        }
    }

    @Override
    public boolean customRationale(MainActivity source, int requestCode) {
        return false;
    }

    @Override
    public void intent(MainActivity source, int requestCode, Intent intent) {

    }
}
