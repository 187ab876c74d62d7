/*
 * Wires ShareActivity's views. Each of eight ids is looked up under a root view, stored in the
 * matching activity field, and given a debouncing click listener that forwards to
 * target.onViewClicked. view1 through view8 keep those views in binding order so unbind can detach
 * each listener. unbind nulls the fields and listeners once and throws if called again.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

/**
 * Meant to be unbound exactly once, after which target is null.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * view1 is the tv_sharedialog_fxd text view and view8 is relayoutBack; unbind walks them in
     * the same order.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    /**
     * The decor view is searched, so the layout must already be set on the window.
     */
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_sharedialog_fxd, "field 'tvSharedialogFxd' and method 'onViewClicked'");
        target.tvSharedialogFxd = Utils.castView(view, R.id.tv_sharedialog_fxd, "field 'tvSharedialogFxd'", TextView.class);
        view1 = view;
        // Debounced, so a rapid second tap on any bound view is dropped until the re-enable has
        // run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sharedialog_wxfriend, "field 'llSharedialogWxfriend' and method 'onViewClicked'");
        target.llSharedialogWxfriend = Utils.castView(view, R.id.ll_sharedialog_wxfriend, "field 'llSharedialogWxfriend'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field is typed as a plain View, so the found view is stored without a castView
        // check.
        view = Utils.findRequiredView(source, R.id.view_sharedialog_1, "field 'viewSharedialog1' and method 'onViewClicked'");
        target.viewSharedialog1 = view;
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sharedialog_wxpyq, "field 'llSharedialogWxpyq' and method 'onViewClicked'");
        target.llSharedialogWxpyq = Utils.castView(view, R.id.ll_sharedialog_wxpyq, "field 'llSharedialogWxpyq'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sharedialog_qqfriend, "field 'llSharedialogQqfriend' and method 'onViewClicked'");
        target.llSharedialogQqfriend = Utils.castView(view, R.id.ll_sharedialog_qqfriend, "field 'llSharedialogQqfriend'", LinearLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharedialog_cancel, "field 'btnSharedialogCancel' and method 'onViewClicked'");
        target.btnSharedialogCancel = Utils.castView(view, R.id.btn_sharedialog_cancel, "field 'btnSharedialogCancel'", Button.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The parent layout gets its own listener, so a tap on the layout area outside the
        // children also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_sharedialog_parent, "field 'rlSharedialogParent' and method 'onViewClicked'");
        target.rlSharedialogParent = Utils.castView(view, R.id.rl_sharedialog_parent, "field 'rlSharedialogParent'", RelativeLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relayoutBack is bound last and kept in view8.
        view = Utils.findRequiredView(source, R.id.relayoutBack, "field 'relayoutBack' and method 'onViewClicked'");
        target.relayoutBack = Utils.castView(view, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Throws on a second call, before any view or listener is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all eight activity fields so the views are no longer reachable through the
        // activity.
        target.tvSharedialogFxd = null;
        target.llSharedialogWxfriend = null;
        target.viewSharedialog1 = null;
        target.llSharedialogWxpyq = null;
        target.llSharedialogQqfriend = null;
        target.btnSharedialogCancel = null;
        target.rlSharedialogParent = null;
        target.relayoutBack = null;

        // Detaches each listener, which holds target, before dropping the view reference.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
