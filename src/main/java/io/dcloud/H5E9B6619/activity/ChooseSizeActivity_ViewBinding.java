/*
 * Ties ChooseSizeActivity's view fields to the views in its layout and routes taps on six of them
 * to onViewClicked. Each lookup uses a required-view helper that fails with the quoted field and
 * method description when the id is missing or has the wrong type. The six clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears both the activity's fields
 * and those listeners, and may run only once.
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
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class ChooseSizeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private ChooseSizeActivity target;

  private View imgBackView;
  private View textViewCancleView;
  private View layoutClickView;
  private View topTitleView;
  private View imgRightCloseView;
  private View textViewEditView;

  public ChooseSizeActivity_ViewBinding(ChooseSizeActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSizeActivity_ViewBinding(final ChooseSizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener collapses rapid repeat taps, so a double tap reaches onViewClicked
    // once, which keeps finish or setResult from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only looked up and cast; it gets no listener, so it has no view field for unbind
    // to clear.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ChooseSizeActivity target = this.target;
    // A second unbind throws instead of acting on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.pullListView = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // their click handlers.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textViewCancleView.setOnClickListener(null);
    textViewCancleView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    imgRightCloseView.setOnClickListener(null);
    imgRightCloseView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
  }
}
