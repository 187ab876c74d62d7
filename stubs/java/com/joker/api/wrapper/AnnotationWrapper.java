// Stand-in for Permissions4M's AnnotationWrapper (com.joker.api.wrapper): the proxy type that the
// app's Activity$$PermissionsProxy classes implement; Permissions4M finds it by that class name.
package com.joker.api.wrapper;

import android.content.Intent;

public interface AnnotationWrapper {
    interface PermissionsProxy<T> {
        void rationale(T object, int requestCode);

        void granted(T object, int requestCode);

        void denied(T object, int requestCode);

        void intent(T object, int requestCode, Intent intent);

        void startSyncRequestPermissionsMethod(T object);

        boolean customRationale(T object, int requestCode);
    }
}
