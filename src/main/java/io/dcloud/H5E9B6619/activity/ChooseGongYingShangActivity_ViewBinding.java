/*
 * Connects ChooseGongYingShangActivity to its layout. The constructor looks up each bound view and
 * stores it in the matching field of target. For eight of these views it also attaches a click
 * listener that forwards to target.onViewClicked. The view fields keep those eight views so that
 * unbind can detach their listeners; unbind clears every field and listener, and a second call
 * throws IllegalStateException because target is already null.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.view.ClearEditText;

public class ChooseGongYingShangActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ChooseGongYingShangActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the seven fields below do
   * the same for their views.
   */
  private View view7f0a01db;

  private View view7f0a0476;

  private View view7f0a025e;

  private View view7f0a0525;

  private View view7f0a0206;

  private View view7f0a0494;

  private View view7f0a04e4;

  private View view7f0a0132;

  /**
   * Searches the window's decor view, so it must run after setContentView has inflated the layout,
   * which is the order onCreate uses before ButterKnife.bind.
   */
  public ChooseGongYingShangActivity_ViewBinding(ChooseGongYingShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGongYingShangActivity_ViewBinding(final ChooseGongYingShangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from the layout, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a01db = view;
    // DebouncingOnClickListener drops a click that follows too soon after an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // editQuery also gets a forwarding click listener, although onViewClicked has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.editQuery, "field 'editQuery' and method 'onViewClicked'");
    target.editQuery = Utils.castView(view, R.id.editQuery, "field 'editQuery'", ClearEditText.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound without listeners; the activity uses pullListView, relayoutDialog
    // and layoutUnHasData directly in its own code.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.relayoutDialog = Utils.findRequiredViewAsType(source, R.id.relayoutDialog, "field 'relayoutDialog'", RelativeLayout.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseGongYingShangActivity target = this.target;
    // The local copy keeps the activity reachable after this.target is nulled, so the remaining
    // lines can still clear its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.editQuery = null;
    target.pullListView = null;
    target.relayoutBack = null;
    target.progress = null;
    target.relayoutDialog = null;
    target.layoutUnHasData = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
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
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
