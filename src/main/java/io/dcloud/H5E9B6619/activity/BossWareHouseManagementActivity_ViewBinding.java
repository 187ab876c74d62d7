/*
 * Connects BossWareHouseManagementActivity's fields to the views of a layout and sends taps on
 * eight of those views to the activity's onViewClicked. The constructor finds each view by id,
 * casts it to the field's widget type, and keeps each clickable view in a private field so that
 * unbind can later detach its listener. unbind clears the activity's eleven view fields and all
 * eight listeners. It can run only once per binding: it nulls target, and a second call throws.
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
import io.dcloud.H5E9B6619.view.MyGridView;

public class BossWareHouseManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BossWareHouseManagementActivity target;

  /**
   * Each of these View fields holds one clickable view found in the constructor. It is kept only
   * so that unbind can remove that view's click listener and then drop the reference.
   */
  private View view2131362267;

  private View view2131362934;

  private View view2131362398;

  private View view2131363109;

  private View view2131362310;

  private View view2131362964;

  private View view2131363044;

  private View view2131362328;

  public BossWareHouseManagementActivity_ViewBinding(BossWareHouseManagementActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be present
    // in the activity's content. Call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BossWareHouseManagementActivity_ViewBinding(final BossWareHouseManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the message names
    // the field and method given in this text. A layout that lacks any bound id therefore fails at
    // bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type change in the layout must
    // be matched by the field type.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131362267 = view;
    // The debounced listener drops a tap that arrives while an earlier one is still being handled,
    // so a burst of taps gives one onViewClicked call. Every clickable view below uses this same
    // pattern and reaches the single onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view2131363109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view2131362310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view2131362964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without click listeners. No View field is kept for them, so
    // unbind only nulls the activity's field.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    // imgTopBanner goes through the same find, cast and listen steps as the clickable views above,
    // and it is the eighth view that unbind detaches.
    view = Utils.findRequiredView(source, R.id.imgTopBanner, "field 'imgTopBanner' and method 'onViewClicked'");
    target.imgTopBanner = Utils.castView(view, R.id.imgTopBanner, "field 'imgTopBanner'", ImageView.class);
    view2131362328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so that the rest of the method can still
    // clear the activity's views.
    BossWareHouseManagementActivity target = this.target;
    // A second call to unbind ends here with an exception, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null. Do not use them
    // after unbind.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.myGridView = null;
    target.layoutUnHasData = null;
    target.relayoutBack = null;
    target.imgTopBanner = null;

    // Removing each listener drops the anonymous class's reference to the activity, and then the
    // held view is released.
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131363109.setOnClickListener(null);
    view2131363109 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362964.setOnClickListener(null);
    view2131362964 = null;
    view2131363044.setOnClickListener(null);
    view2131363044 = null;
    view2131362328.setOnClickListener(null);
    view2131362328 = null;
  }
}
