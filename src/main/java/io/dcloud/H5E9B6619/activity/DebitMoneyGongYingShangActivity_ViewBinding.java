/*
 * Connects DebitMoneyGongYingShangActivity's view fields and its single click handler to the views
 * of an inflated layout, using ButterKnife's binding helpers. The constructor looks up each view
 * by resource id, checks it against the field's declared type and stores it in the activity. For
 * 21 of those views it also attaches a debouncing listener that forwards every click to
 * target.onViewClicked, and keeps the view in this binding's own fields. unbind later uses those
 * fields to detach the listeners. unbind must run once, after binding and before the views are
 * thrown away; a second call throws.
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

public class DebitMoneyGongYingShangActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set in the constructor and set to null by unbind, which is
   * how a repeated unbind is detected.
   */
  private DebitMoneyGongYingShangActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can remove
   * that listener after the activity's own field for it is nulled; views bound without a listener
   * get no field here.
   */
  private View imgBackView;
  private View textViewCancleView;
  private View layoutClickView;
  private View topTitleView;
  private View imgRightCloseView;
  private View textViewEditView;
  private View textViewSureView;
  private View textViewAllBillNameView;
  private View textViewDebitBillNameView;
  private View textViewAlreadyPayMoneyBillNameView;
  private View layoutTopTabView;
  private View textViewStartTimeView;
  private View textViewEndTimeView;
  private View layoutTimeView;
  private View textViewExChangeMoneyView;
  private View textViewPayMoneyView;
  private View textViewMustPayMoneyView;
  private View layoutMoneyView;
  private View textViewDebitMoneyView;
  private View textViewToPayMoneyView;
  private View textViewNotDebitMoneyView;

  /**
   * Convenience form that binds against the activity window's decor view, so every id is searched
   * across the whole content the activity has set; the layout must already be set or the lookups
   * fail.
   */
  public DebitMoneyGongYingShangActivity_ViewBinding(DebitMoneyGongYingShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs all lookups in one pass; an id missing from source, or a view of the wrong class, makes
   * the ButterKnife helper throw IllegalStateException quoting the description string, so binding
   * stops there and the fields after it stay unset.
   */
  public DebitMoneyGongYingShangActivity_ViewBinding(final DebitMoneyGongYingShangActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both an activity field and a listener.
    View view;
    // Required lookup: the description text only shows up in the exception message when
    // R.id.imgBack is absent from source.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is assigned to the activity
    // field.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept so unbind can reach this view after the activity's imgBack field has already been
    // nulled.
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so one handler serves all 21 views and has to
        // branch on its id.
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
    // Container layouts such as layoutClick, layoutTopTab, layoutTime and layoutMoney get the same
    // listener as the text views, so onViewClicked must also handle their ids.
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
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAllBillName, "field 'textViewAllBillName' and method 'onViewClicked'");
    target.textViewAllBillName = Utils.castView(view, R.id.textViewAllBillName, "field 'textViewAllBillName'", TextView.class);
    textViewAllBillNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDebitBillName, "field 'textViewDebitBillName' and method 'onViewClicked'");
    target.textViewDebitBillName = Utils.castView(view, R.id.textViewDebitBillName, "field 'textViewDebitBillName'", TextView.class);
    textViewDebitBillNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAlreadyPayMoneyBillName, "field 'textViewAlreadyPayMoneyBillName' and method 'onViewClicked'");
    target.textViewAlreadyPayMoneyBillName = Utils.castView(view, R.id.textViewAlreadyPayMoneyBillName, "field 'textViewAlreadyPayMoneyBillName'", TextView.class);
    textViewAlreadyPayMoneyBillNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTopTab, "field 'layoutTopTab' and method 'onViewClicked'");
    target.layoutTopTab = Utils.castView(view, R.id.layoutTopTab, "field 'layoutTopTab'", LinearLayout.class);
    layoutTopTabView = view;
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
    view = Utils.findRequiredView(source, R.id.layoutTime, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = Utils.castView(view, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewExChangeMoney, "field 'textViewExChangeMoney' and method 'onViewClicked'");
    target.textViewExChangeMoney = Utils.castView(view, R.id.textViewExChangeMoney, "field 'textViewExChangeMoney'", TextView.class);
    textViewExChangeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPayMoney, "field 'textViewPayMoney' and method 'onViewClicked'");
    target.textViewPayMoney = Utils.castView(view, R.id.textViewPayMoney, "field 'textViewPayMoney'", TextView.class);
    textViewPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMustPayMoney, "field 'textViewMustPayMoney' and method 'onViewClicked'");
    target.textViewMustPayMoney = Utils.castView(view, R.id.textViewMustPayMoney, "field 'textViewMustPayMoney'", TextView.class);
    textViewMustPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMoney, "field 'layoutMoney' and method 'onViewClicked'");
    target.layoutMoney = Utils.castView(view, R.id.layoutMoney, "field 'layoutMoney'", LinearLayout.class);
    layoutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener, so it has no binding field and unbind only nulls the activity's
    // reference; findRequiredViewAsType does the lookup and the type check in one call.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.textViewDebitMoney, "field 'textViewDebitMoney' and method 'onViewClicked'");
    target.textViewDebitMoney = Utils.castView(view, R.id.textViewDebitMoney, "field 'textViewDebitMoney'", TextView.class);
    textViewDebitMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewToPayMoney, "field 'textViewToPayMoney' and method 'onViewClicked'");
    target.textViewToPayMoney = Utils.castView(view, R.id.textViewToPayMoney, "field 'textViewToPayMoney'", TextView.class);
    textViewToPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relayoutBack is also bound only as a field, typed RelativeLayout.
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    // viewZero, viewOne and viewTwo are kept as plain View, so no cast is made and any view class
    // with that id is accepted.
    target.viewZero = Utils.findRequiredView(source, R.id.viewZero, "field 'viewZero'");
    view = Utils.findRequiredView(source, R.id.textViewNotDebitMoney, "field 'textViewNotDebitMoney' and method 'onViewClicked'");
    target.textViewNotDebitMoney = Utils.castView(view, R.id.textViewNotDebitMoney, "field 'textViewNotDebitMoney'", TextView.class);
    textViewNotDebitMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
    // Last lookup; a missing id here throws only after every earlier field and listener has
    // already been set.
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references and the listeners, which capture target, so the views
   * no longer lead back to the activity.
   */
  @Override
  public void unbind() {
    DebitMoneyGongYingShangActivity target = this.target;
    // A null target means unbind already ran; throwing here avoids calling setOnClickListener on
    // binding fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call takes the throw above.
    this.target = null;

    // All 27 activity fields set in the constructor are nulled here, including the six bound
    // without listeners.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewAllBillName = null;
    target.textViewDebitBillName = null;
    target.textViewAlreadyPayMoneyBillName = null;
    target.layoutTopTab = null;
    target.textViewStartTime = null;
    target.textViewEndTime = null;
    target.layoutTime = null;
    target.textViewExChangeMoney = null;
    target.textViewPayMoney = null;
    target.textViewMustPayMoney = null;
    target.layoutMoney = null;
    target.pullListView = null;
    target.textViewDebitMoney = null;
    target.textViewToPayMoney = null;
    target.relayoutBack = null;
    target.viewZero = null;
    target.textViewNotDebitMoney = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.layoutUnHasData = null;

    // Each listener is removed before the binding drops its reference, which breaks the link from
    // the view to the listener holding target; only the 21 views given listeners appear in this
    // part.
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
    textViewSureView.setOnClickListener(null);
    textViewSureView = null;
    textViewAllBillNameView.setOnClickListener(null);
    textViewAllBillNameView = null;
    textViewDebitBillNameView.setOnClickListener(null);
    textViewDebitBillNameView = null;
    textViewAlreadyPayMoneyBillNameView.setOnClickListener(null);
    textViewAlreadyPayMoneyBillNameView = null;
    layoutTopTabView.setOnClickListener(null);
    layoutTopTabView = null;
    textViewStartTimeView.setOnClickListener(null);
    textViewStartTimeView = null;
    textViewEndTimeView.setOnClickListener(null);
    textViewEndTimeView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    textViewExChangeMoneyView.setOnClickListener(null);
    textViewExChangeMoneyView = null;
    textViewPayMoneyView.setOnClickListener(null);
    textViewPayMoneyView = null;
    textViewMustPayMoneyView.setOnClickListener(null);
    textViewMustPayMoneyView = null;
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
    textViewDebitMoneyView.setOnClickListener(null);
    textViewDebitMoneyView = null;
    textViewToPayMoneyView.setOnClickListener(null);
    textViewToPayMoneyView = null;
    textViewNotDebitMoneyView.setOnClickListener(null);
    textViewNotDebitMoneyView = null;
  }
}
