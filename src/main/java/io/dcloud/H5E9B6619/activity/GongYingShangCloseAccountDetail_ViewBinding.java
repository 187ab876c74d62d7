/*
 * Binds the views of a supplier account-settlement detail screen to fields of its
 * GongYingShangCloseAccountDetail activity and sends their clicks to the activity's single
 * onViewClicked handler. The constructor looks up each view by resource ID under the given root,
 * casts it to the declared field type and stores it on the activity. For 21 of those views it also
 * keeps a private reference and attaches a debounced click listener; three display-only views get
 * no listener. unbind reverses this once: it clears all 24 view fields on the activity, detaches
 * every listener it attached and drops its own references. Every lookup is required, so binding
 * fails at once if the root does not contain one of these IDs.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

/**
 * Holds the bound activity plus every view that got a listener, so unbind can reach them without
 * another lookup.
 */
public class GongYingShangCloseAccountDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a sign that it already
   * ran, and throws.
   */
  private GongYingShangCloseAccountDetail target;

  /**
   * One field per view that received a click listener, kept only so unbind can call
   * setOnClickListener(null) on it; the three views bound without a listener have no field here.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;
  private View textViewGongYingShangNameClickView;
  private View textViewShopNameClickView;
  private View textViewMakeUserClickView;
  private View textViewCloseAnAccountClickView;
  private View imgRightClickView;
  private View relayoutChooseCloseAccountClickView;
  private View textViewCloseAnAccountTypeClickView;
  private View textViewCurrentPayMoneyClickView;
  private View textViewCurrentTimeClickView;
  private View textViewOrderCodeClickView;
  private View textViewRemarkClickView;
  private View editRemarkClickView;
  private View buttonToShareClickView;
  private View buttonToPrintClickView;

  /**
   * Searches from the window's decor view, so any view in the activity's content hierarchy can be
   * found; the content view must already be set, or the required lookups throw.
   */
  public GongYingShangCloseAccountDetail_ViewBinding(GongYingShangCloseAccountDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. ButterKnife's required-view helpers throw
   * IllegalStateException, quoting the description string, when an ID is missing, and castView
   * throws when the view is not of the expected class. A layout change that drops or retypes one
   * of these IDs therefore fails here at bind time, not later when the field is used.
   */
  public GongYingShangCloseAccountDetail_ViewBinding(final GongYingShangCloseAccountDetail target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the found view while that view is cast onto
    // the activity, saved into its matching ClickView field and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap on this or any other debounced view
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked and passes the clicked view, so the
        // activity can tell the sources apart only by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The supplier name, shop name and maker fields are wired the same way; whether tapping them
    // does anything depends entirely on how onViewClicked handles their IDs.
    view = Utils.findRequiredView(source, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName' and method 'onViewClicked'");
    target.textViewGongYingShangName = Utils.castView(view, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName'", TextView.class);
    textViewGongYingShangNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShopName, "field 'textViewShopName' and method 'onViewClicked'");
    target.textViewShopName = Utils.castView(view, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    textViewShopNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMakeUser, "field 'textViewMakeUser' and method 'onViewClicked'");
    target.textViewMakeUser = Utils.castView(view, R.id.textViewMakeUser, "field 'textViewMakeUser'", TextView.class);
    textViewMakeUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCloseAnAccount, "field 'textViewCloseAnAccount' and method 'onViewClicked'");
    target.textViewCloseAnAccount = Utils.castView(view, R.id.textViewCloseAnAccount, "field 'textViewCloseAnAccount'", TextView.class);
    textViewCloseAnAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutChooseCloseAccount, "field 'relayoutChooseCloseAccount' and method 'onViewClicked'");
    target.relayoutChooseCloseAccount = Utils.castView(view, R.id.relayoutChooseCloseAccount, "field 'relayoutChooseCloseAccount'", RelativeLayout.class);
    relayoutChooseCloseAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCloseAnAccountType, "field 'textViewCloseAnAccountType' and method 'onViewClicked'");
    target.textViewCloseAnAccountType = Utils.castView(view, R.id.textViewCloseAnAccountType, "field 'textViewCloseAnAccountType'", TextView.class);
    textViewCloseAnAccountTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCurrentPayMoney, "field 'textViewCurrentPayMoney' and method 'onViewClicked'");
    target.textViewCurrentPayMoney = Utils.castView(view, R.id.textViewCurrentPayMoney, "field 'textViewCurrentPayMoney'", TextView.class);
    textViewCurrentPayMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCurrentTime, "field 'textViewCurrentTime' and method 'onViewClicked'");
    target.textViewCurrentTime = Utils.castView(view, R.id.textViewCurrentTime, "field 'textViewCurrentTime'", TextView.class);
    textViewCurrentTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOrderCode, "field 'textViewOrderCode' and method 'onViewClicked'");
    target.textViewOrderCode = Utils.castView(view, R.id.textViewOrderCode, "field 'textViewOrderCode'", TextView.class);
    textViewOrderCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRemark, "field 'textViewRemark' and method 'onViewClicked'");
    target.textViewRemark = Utils.castView(view, R.id.textViewRemark, "field 'textViewRemark'", TextView.class);
    textViewRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editRemark is cast to TextView here, so the activity's field must be declared as TextView or
    // a supertype of it for the assignment to compile.
    view = Utils.findRequiredView(source, R.id.editRemark, "field 'editRemark' and method 'onViewClicked'");
    target.editRemark = Utils.castView(view, R.id.editRemark, "field 'editRemark'", TextView.class);
    editRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share and print buttons are cast as Button but otherwise follow the same pattern,
    // storing the view and forwarding clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttonToShare, "field 'buttonToShare' and method 'onViewClicked'");
    target.buttonToShare = Utils.castView(view, R.id.buttonToShare, "field 'buttonToShare'", Button.class);
    buttonToShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonToPrint, "field 'buttonToPrint' and method 'onViewClicked'");
    target.buttonToPrint = Utils.castView(view, R.id.buttonToPrint, "field 'buttonToPrint'", Button.class);
    buttonToPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are looked up and cast in one step, with no listener and no saved
    // reference, so unbind only has to null their activity fields.
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    target.textViewAllDebitMoney = Utils.findRequiredViewAsType(source, R.id.textViewAllDebitMoney, "field 'textViewAllDebitMoney'", TextView.class);
    target.textViewStillDebitMoney = Utils.findRequiredViewAsType(source, R.id.textViewStillDebitMoney, "field 'textViewStillDebitMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the activity's view fields can
    // still be nulled after this binding has stopped pointing at it.
    GongYingShangCloseAccountDetail target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds the views; any activity code that
    // reads these fields after unbind sees null.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewGongYingShangName = null;
    target.textViewShopName = null;
    target.textViewMakeUser = null;
    target.textViewCloseAnAccount = null;
    target.imgRight = null;
    target.relayoutChooseCloseAccount = null;
    target.textViewCloseAnAccountType = null;
    target.textViewCurrentPayMoney = null;
    target.textViewCurrentTime = null;
    target.textViewOrderCode = null;
    target.textViewRemark = null;
    target.editRemark = null;
    target.buttonToShare = null;
    target.buttonToPrint = null;
    target.relayoutBack = null;
    target.textViewAllDebitMoney = null;
    target.textViewStillDebitMoney = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener captures
    // the activity through the final target parameter, and while attached it would keep the
    // activity reachable from the view.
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
    textViewSureClickView.setOnClickListener(null);
    textViewSureClickView = null;
    textViewGongYingShangNameClickView.setOnClickListener(null);
    textViewGongYingShangNameClickView = null;
    textViewShopNameClickView.setOnClickListener(null);
    textViewShopNameClickView = null;
    textViewMakeUserClickView.setOnClickListener(null);
    textViewMakeUserClickView = null;
    textViewCloseAnAccountClickView.setOnClickListener(null);
    textViewCloseAnAccountClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    relayoutChooseCloseAccountClickView.setOnClickListener(null);
    relayoutChooseCloseAccountClickView = null;
    textViewCloseAnAccountTypeClickView.setOnClickListener(null);
    textViewCloseAnAccountTypeClickView = null;
    textViewCurrentPayMoneyClickView.setOnClickListener(null);
    textViewCurrentPayMoneyClickView = null;
    textViewCurrentTimeClickView.setOnClickListener(null);
    textViewCurrentTimeClickView = null;
    textViewOrderCodeClickView.setOnClickListener(null);
    textViewOrderCodeClickView = null;
    textViewRemarkClickView.setOnClickListener(null);
    textViewRemarkClickView = null;
    editRemarkClickView.setOnClickListener(null);
    editRemarkClickView = null;
    buttonToShareClickView.setOnClickListener(null);
    buttonToShareClickView = null;
    buttonToPrintClickView.setOnClickListener(null);
    buttonToPrintClickView = null;
  }
}
