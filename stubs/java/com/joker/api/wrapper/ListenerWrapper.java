// Stand-in for Permissions4M's ListenerWrapper (com.joker.api.wrapper): the listener types that
// Permissions4M.get(..).requestListener(..) and .requestCustomRationaleListener(..) take.
package com.joker.api.wrapper;

public interface ListenerWrapper {
    interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);
    }

    interface PermissionCustomRationaleListener {
        void permissionCustomRationale(int requestCode);
    }
}
