/*
 * Connects a KuCunChaXunActivity to the views in its layout and later disconnects them. The
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * thirteen of those views it also keeps the view in a private field and installs a click listener
 * that forwards to the activity's onViewClicked. The last three views are only assigned. unbind
 * reverses this: it nulls the activity's fields, removes each stored listener and drops the stored
 * views, and it may run only once per instance.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

/**
 * Instances are created per activity; target doubles as the "still bound" marker checked by
 * unbind.
 */
public class KuCunChaXunActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private KuCunChaXunActivity target;

    /**
     * Each of these thirteen fields keeps one clickable view found in the constructor, paired with
     * the lookup just before its assignment. They live apart from the activity's fields so unbind
     * can still reach the views to remove their listeners after those fields are nulled.
     */
    private View view7f0a01db;
    private View view7f0a0476;
    private View view7f0a025e;
    private View view7f0a0525;
    private View view7f0a0206;
    private View view7f0a0494;
    private View view7f0a04e4;
    private View view7f0a04a9;
    private View view7f0a026b;
    private View view7f0a04a8;
    private View view7f0a026a;
    private View view7f0a04aa;
    private View view7f0a026c;

    /**
     * Searches the window's decor view, so the activity's content must already be set, typically
     * by setContentView, or the first required lookup throws.
     */
    public KuCunChaXunActivity_ViewBinding(KuCunChaXunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KuCunChaXunActivity_ViewBinding(final KuCunChaXunActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description when the id
        // is absent from source. A layout missing any of these views therefore fails at bind time
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout type change is
        // reported here with the field name.
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // Kept so unbind can clear this listener later.
        view7f0a01db = view;
        // Butter Knife's debouncing listener drops a click that arrives before the re-enable it
        // posts after the previous click has run. The flag it uses is shared by all such
        // listeners, so one fast double tap on two different views fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with itself as the argument, leaving
                // the activity to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as imgBack: required lookup, typed cast, stored view, debounced forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view7f0a0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view7f0a025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        view7f0a0525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        view7f0a0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        view7f0a0494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
        target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        view7f0a04e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The stock-number text and its surrounding layout are bound separately, so a tap on
        // either reaches onViewClicked with a different view.
        view = Utils.findRequiredView(source, R.id.textViewKuCunNum, "field 'textViewKuCunNum' and method 'onViewClicked'");
        target.textViewKuCunNum = Utils.castView(view, R.id.textViewKuCunNum, "field 'textViewKuCunNum'", TextView.class);
        view7f0a04a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutKuCunNum, "field 'layoutKuCunNum' and method 'onViewClicked'");
        target.layoutKuCunNum = Utils.castView(view, R.id.layoutKuCunNum, "field 'layoutKuCunNum'", LinearLayout.class);
        view7f0a026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewKuCunChengBen, "field 'textViewKuCunChengBen' and method 'onViewClicked'");
        target.textViewKuCunChengBen = Utils.castView(view, R.id.textViewKuCunChengBen, "field 'textViewKuCunChengBen'", TextView.class);
        view7f0a04a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen' and method 'onViewClicked'");
        target.layoutKuCunChengBen = Utils.castView(view, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen'", LinearLayout.class);
        view7f0a026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and id spelled YiJing here pair with the layout spelled YuJing below; the
        // names must match the activity's fields and layout ids exactly as written.
        view = Utils.findRequiredView(source, R.id.textViewKuCunYiJing, "field 'textViewKuCunYiJing' and method 'onViewClicked'");
        target.textViewKuCunYiJing = Utils.castView(view, R.id.textViewKuCunYiJing, "field 'textViewKuCunYiJing'", TextView.class);
        view7f0a04aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing' and method 'onViewClicked'");
        target.layoutKuCunYuJing = Utils.castView(view, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing'", LinearLayout.class);
        view7f0a026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three views get no listener; findRequiredViewAsType does the lookup and the type
        // check in one step. Because no view is kept for them, unbind only nulls their activity
        // fields.
        target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
        target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KuCunChaXunActivity target = this.target;
        // A second call finds target already null and throws rather than calling
        // setOnClickListener on views that were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these fields from the activity sees null, so code running
        // after unbind must not use them.
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;
        target.textViewSure = null;
        target.textViewKuCunNum = null;
        target.layoutKuCunNum = null;
        target.textViewKuCunChengBen = null;
        target.layoutKuCunChengBen = null;
        target.textViewKuCunYiJing = null;
        target.layoutKuCunYuJing = null;
        target.pullListView = null;
        target.relayoutBack = null;
        target.layoutUnHasData = null;

        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer holds a path back to it. The field is then nulled so this binding does not
        // keep the view either.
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
        view7f0a04e4.setOnClickListener(null);
        view7f0a04e4 = null;
        view7f0a04a9.setOnClickListener(null);
        view7f0a04a9 = null;
        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;
        view7f0a04a8.setOnClickListener(null);
        view7f0a04a8 = null;
        view7f0a026a.setOnClickListener(null);
        view7f0a026a = null;
        view7f0a04aa.setOnClickListener(null);
        view7f0a04aa = null;
        view7f0a026c.setOnClickListener(null);
        view7f0a026c = null;
    }
}
