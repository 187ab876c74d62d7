package io.dcloud.H5E9B6619.update;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog in the given style whose content is the given layout; the caller finds its views with
 * findViewById and wires them.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
    }
}
