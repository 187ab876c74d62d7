// Stand-in for Permissions4M (com.joker.api): pairs each permission with its request code, checks it
// with ContextCompat, asks Android for the missing ones, and reports granted / denied / rationale per
// code to the listener, or, without one, to the activity's generated <Activity>$$PermissionsProxy.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.wrapper.AnnotationWrapper;
import com.joker.api.wrapper.ListenerWrapper;

import java.util.ArrayList;
import java.util.List;

public final class Permissions4M {
    private final Activity activity;
    private boolean underM;
    private boolean onRationale;
    private String[] permissions = new String[0];
    private int[] codes = new int[0];
    private ListenerWrapper.PermissionRequestListener listener;
    private ListenerWrapper.PermissionCustomRationaleListener customRationaleListener;
    private AnnotationWrapper.PermissionsProxy<Activity> proxy;

    private Permissions4M(Activity activity) {
        this.activity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    /** Asks for one permission; the answer goes to the activity's proxy. */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        get(activity).requestPermissions(permission).requestCodes(requestCode).request();
    }

    /** Below Android 6 permissions count as granted unless this is true; then they are checked too. */
    public Permissions4M requestUnderM(boolean underM) {
        this.underM = underM;
        return this;
    }

    /** Asks again at once, without a rationale step (used after the app showed its own). */
    public Permissions4M requestOnRationale() {
        this.onRationale = true;
        return this;
    }

    public Permissions4M requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Request codes pair with the permissions by position. */
    public Permissions4M requestCodes(int... codes) {
        this.codes = codes;
        return this;
    }

    public Permissions4M requestListener(ListenerWrapper.PermissionRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public Permissions4M requestCustomRationaleListener(ListenerWrapper.PermissionCustomRationaleListener listener) {
        this.customRationaleListener = listener;
        return this;
    }

    public void request() {
        if (listener == null) {
            proxy = findProxy();
        }
        final List<String> ask = new ArrayList<>();
        final List<Integer> askCodes = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int code = codes.length == 0 ? 0 : codes[Math.min(i, codes.length - 1)];
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !underM
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted(code);
            } else if (!onRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                if (customRationaleListener != null) {
                    customRationaleListener.permissionCustomRationale(code);
                } else if (proxy == null || !proxy.customRationale(activity, code)) {
                    rationale(code);
                    ask.add(permission);
                    askCodes.add(code);
                }
            } else {
                ask.add(permission);
                askCodes.add(code);
            }
        }
        if (ask.isEmpty()) {
            return;
        }
        PermissionsFragment.request(activity, ask.toArray(new String[0]), (asked, results) -> {
            for (int i = 0; i < askCodes.size(); i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted(askCodes.get(i));
                } else {
                    denied(askCodes.get(i));
                }
            }
        });
    }

    private void granted(int code) {
        if (listener != null) {
            listener.permissionGranted(code);
        } else if (proxy != null) {
            proxy.granted(activity, code);
        }
    }

    private void denied(int code) {
        if (listener != null) {
            listener.permissionDenied(code);
        } else if (proxy != null) {
            proxy.denied(activity, code);
        }
    }

    private void rationale(int code) {
        if (listener != null) {
            listener.permissionRationale(code);
        } else if (proxy != null) {
            proxy.rationale(activity, code);
        }
    }

    @SuppressWarnings("unchecked")
    private AnnotationWrapper.PermissionsProxy<Activity> findProxy() {
        try {
            Class<?> type = Class.forName(activity.getClass().getName() + "$$PermissionsProxy");
            return (AnnotationWrapper.PermissionsProxy<Activity>) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
