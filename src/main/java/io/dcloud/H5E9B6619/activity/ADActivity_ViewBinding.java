/*
 * Looks up five views of ADActivity by id, stores each in the activity's field of the same name,
 * and clears those fields again on unbind. Every lookup uses Butter Knife's required-view helper,
 * so a layout that lacks one of the ids fails at bind time instead of leaving a null field.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.ProgressView;

public class ADActivity_ViewBinding implements Unbinder {
    private ADActivity target;

    public ADActivity_ViewBinding(ADActivity target) {
        // Searches the activity's whole decor view, so it finds the views only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public ADActivity_ViewBinding(ADActivity target, View source) {
        this.target = target;

        target.imgWel = Utils.findRequiredViewAsType(source, R.id.imgWel, "field 'imgWel'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ADActivity target = this.target;
        // A second unbind call throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgWel = null;
        target.progressBar = null;
        target.imgIcon = null;
        target.progressBar2 = null;
        target.relayoutBack = null;
    }
}
