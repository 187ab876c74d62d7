/*
 * Connects CaiGouBaoBiaoActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout. The constructor finds each id under the source view, casts it to the field's
 * type and stores it on the target. The eight views that route clicks also get a debounced
 * listener that calls onViewClicked, and they are kept in this object's own fields. unbind
 * reverses this: it clears every view field on the target, then removes those listeners and drops
 * the views, and a second call throws. Binding must follow setContentView, since a lookup for an
 * id that is not present fails.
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

public class CaiGouBaoBiaoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already released.
   */
  private CaiGouBaoBiaoActivity target;

  /**
   * These views are held only so unbind can detach their click listeners after the target's fields
   * have been cleared.
   */
  private View imgBackView;
  private View textViewCancleView;
  private View layoutClickView;
  private View topTitleView;
  private View imgRightCloseView;
  private View textViewEditView;
  private View textViewStartTimeView;
  private View textViewEndTimeView;

  public CaiGouBaoBiaoActivity_ViewBinding(CaiGouBaoBiaoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouBaoBiaoActivity_ViewBinding(final CaiGouBaoBiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from source. A layout without the id therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after the previous one, so
    // a quick double tap does not run onViewClicked twice, for example starting ChooseTimeActivity
    // twice.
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
    view = Utils.findRequiredView(source, R.id.textViewStartTime, "field 'textViewStartTime' and method 'onViewClicked'");
    target.textViewStartTime = Utils.castView(view, R.id.textViewStartTime, "field 'textViewStartTime'", TextView.class);
    textViewStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEndTime, "field 'textViewEndTime' and method 'onViewClicked'");
    target.textViewEndTime = Utils.castView(view, R.id.textViewEndTime, "field 'textViewEndTime'", TextView.class);
    textViewEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast to their field's type.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.textViewSure = Utils.findRequiredViewAsType(source, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    target.textViewBishu = Utils.findRequiredViewAsType(source, R.id.textViewBishu, "field 'textViewBishu'", TextView.class);
    target.textViewOnlyNum = Utils.findRequiredViewAsType(source, R.id.textViewOnlyNum, "field 'textViewOnlyNum'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textViewMoney, "field 'textViewMoney'", TextView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaiGouBaoBiaoActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewStartTime = null;
    target.textViewEndTime = null;
    target.pullListView = null;
    target.textViewSure = null;
    target.relayoutBack = null;
    target.textViewBishu = null;
    target.textViewOnlyNum = null;
    target.textViewMoney = null;
    target.layoutUnHasData = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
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
    textViewStartTimeView.setOnClickListener(null);
    textViewStartTimeView = null;
    textViewEndTimeView.setOnClickListener(null);
    textViewEndTimeView = null;
  }
}
