/*
 * Connects ProvicyActivity's view fields to its layout and sends clicks on six header views to its
 * onViewClicked. The constructor finds each view by id and casts it into the activity's field. For
 * the clickable views it also keeps the view in a view7f0a... field and adds a forwarding
 * listener. unbind clears the activity's fields and then those listeners, and it may run only
 * once.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class ProvicyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to refuse a second call.
     */
    private ProvicyActivity target;

    /**
     * These are the views that got listeners. llContent has no listener and so has no field here.
     */
    private View view7f0a01db;
    private View view7f0a0476;
    private View view7f0a025e;
    private View view7f0a0525;
    private View view7f0a0206;
    private View view7f0a0494;

    /**
     * Uses the window's decor view as the root, which holds the layout only once setContentView
     * has run.
     */
    public ProvicyActivity_ViewBinding(ProvicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view has another class, and the
     * message names the field.
     */
    public ProvicyActivity_ViewBinding(final ProvicyActivity target, View source) {
        this.target = target;

        View view;
        // llContent gets a field but no listener. findRequiredViewAsType does the lookup and the
        // cast in one call, and nothing is stored for unbind.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f0a01db = view;
        // This listener and the five after it all forward to the one onViewClicked, which picks
        // the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view7f0a0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view7f0a025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        view7f0a0525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        view7f0a0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        view7f0a0494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. target is cleared before the fields so that
     * the check sees the cleared state.
     */
    @Override
    public void unbind() {
        ProvicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // llContent is cleared along with the other fields, even though it never had a listener.
        target.llContent = null;
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;

        // Detaching each listener removes the view's reference back to the activity, which the
        // listener holds through the final target parameter.
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a025e.setOnClickListener(null);
        view7f0a025e = null;
        view7f0a0525.setOnClickListener(null);
        view7f0a0525 = null;
        view7f0a0206.setOnClickListener(null);
        view7f0a0206 = null;
        view7f0a0494.setOnClickListener(null);
        view7f0a0494 = null;
    }
}
