/*
 * Binds BossWareHouseActivity's views to its fields and sends clicks on ten of them to the
 * activity's onViewClicked. unbind then undoes both steps. The constructor looks up each id under
 * the source view with Butter Knife's Utils helpers, which throw if a required view is missing or
 * has the wrong type. Each view that gets a listener is also kept in a field of this object, so
 * unbind can remove its listener. unbind is meant to run once after binding, and a second call
 * throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.view.ClearEditText;

public class BossWareHouseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. unbind sets it to null, and that null is
     * how a repeated unbind is detected.
     */
    private BossWareHouseActivity target;

    /**
     * These ten fields hold the same view objects that get click listeners. They are separate from
     * the target's fields, so listeners can still be removed after those fields are set to null.
     */
    private View imgBackClickView;
    private View textViewCancleClickView;
    private View layoutClickClickView;
    private View topTitleClickView;
    private View imgRightCloseClickView;
    private View textViewEditClickView;
    private View editQueryClickView;
    private View textViewSureClickView;
    private View textViewAllProductClickView;
    private View layoutLeftClickView;

    public BossWareHouseActivity_ViewBinding(BossWareHouseActivity target) {
        // Searches the activity's window decor view. The activity's content view must be set
        // before this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in source order. If any lookup fails, the exception stops binding partway,
     * leaving earlier fields set and later ones unset.
     */
    public BossWareHouseActivity_ViewBinding(final BossWareHouseActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing
        // under source.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // Butter Knife's debouncing listener suppresses rapid repeated clicks. It passes the
        // clicked view p0 on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        textViewCancleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        layoutClickClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        topTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        imgRightCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        textViewEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editQuery, "field 'editQuery' and method 'onViewClicked'");
        // editQuery is bound as a LinearLayout and is clickable. The editable field inside it is
        // bound separately as editQueryEdit.
        target.editQuery = Utils.castView(view, R.id.editQuery, "field 'editQuery'", LinearLayout.class);
        editQueryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two list views get no click listener here, so no click-view field is kept for them.
        target.listViewType = Utils.findRequiredViewAsType(source, R.id.listViewType, "field 'listViewType'", ListView.class);
        target.listViewShowMycoupon = Utils.findRequiredViewAsType(source, R.id.listView_show_mycoupon, "field 'listViewShowMycoupon'", PullToRefreshListView.class);
        view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
        target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        textViewSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewAllProduct, "field 'textViewAllProduct' and method 'onViewClicked'");
        target.textViewAllProduct = Utils.castView(view, R.id.textViewAllProduct, "field 'textViewAllProduct'", TextView.class);
        textViewAllProductClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLeft, "field 'layoutLeft' and method 'onViewClicked'");
        target.layoutLeft = Utils.castView(view, R.id.layoutLeft, "field 'layoutLeft'", LinearLayout.class);
        layoutLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last four views are bound for field access only, with no click handling.
        target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
        target.editQueryEdit = Utils.findRequiredViewAsType(source, R.id.editQueryEdit, "field 'editQueryEdit'", ClearEditText.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.relayoutDialog = Utils.findRequiredViewAsType(source, R.id.relayoutDialog, "field 'relayoutDialog'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before any other work. This way, a
        // second unbind call reaches the IllegalStateException instead of touching views again.
        BossWareHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets all sixteen bound fields on the activity to null, so it no longer refers to these
        // views through them.
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;
        target.editQuery = null;
        target.listViewType = null;
        target.listViewShowMycoupon = null;
        target.textViewSure = null;
        target.textViewAllProduct = null;
        target.layoutLeft = null;
        target.layoutUnHasData = null;
        target.editQueryEdit = null;
        target.progress = null;
        target.relayoutDialog = null;

        // Each anonymous listener captures the target, so detaching it removes that reference from
        // the view. Nulling the stored view afterwards drops this object's reference to it.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        textViewCancleClickView.setOnClickListener(null);
        textViewCancleClickView = null;
        layoutClickClickView.setOnClickListener(null);
        layoutClickClickView = null;
        topTitleClickView.setOnClickListener(null);
        topTitleClickView = null;
        imgRightCloseClickView.setOnClickListener(null);
        imgRightCloseClickView = null;
        textViewEditClickView.setOnClickListener(null);
        textViewEditClickView = null;
        editQueryClickView.setOnClickListener(null);
        editQueryClickView = null;
        textViewSureClickView.setOnClickListener(null);
        textViewSureClickView = null;
        textViewAllProductClickView.setOnClickListener(null);
        textViewAllProductClickView = null;
        layoutLeftClickView.setOnClickListener(null);
        layoutLeftClickView = null;
    }
}
