/*
 * Connects an AddGongYingShangActivity to the views in its window. The constructor looks up each
 * view by id and stores it, cast, in the matching field of the activity. Clicks on nine of those
 * views all go to the activity's one onViewClicked(View) method, which tells them apart by the
 * view passed in. The clickable views are also kept in this object's own fields, so that unbind()
 * can detach their listeners later. unbind() works once after construction; a second call throws
 * IllegalStateException.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class AddGongYingShangActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), and that null is how a repeated unbind() is
   * detected.
   */
  private AddGongYingShangActivity target;

  /**
   * These references exist only so unbind() can reach the views whose click listeners were set,
   * after the activity's own fields have been cleared.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;
  private View imgOpenPushClickView;
  private View relayoutPushClickView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public AddGongYingShangActivity_ViewBinding(AddGongYingShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below; a missing view makes the ButterKnife Utils
   * lookups throw, and the whole binding then fails partway through.
   */
  public AddGongYingShangActivity_ViewBinding(final AddGongYingShangActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message, naming the field and method when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the view's class; a layout whose view with this id is not an ImageView
    // throws here instead of failing later in the activity.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's debouncing listener shares one flag across all such listeners, so after one
    // click is handled, any further bound click before the next frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked uses to pick the action; the listener holds
        // target, so the view keeps the activity reachable until unbind() removes the listener.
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
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These input fields are bound without listeners; findRequiredViewAsType does the lookup and
    // the class check in one call.
    target.editTextGongYingShangName = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangName, "field 'editTextGongYingShangName'", EditText.class);
    target.editTextGongYingShangPhone = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangPhone, "field 'editTextGongYingShangPhone'", EditText.class);
    target.editTextGongYingShangFuzeRenName = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangFuzeRenName, "field 'editTextGongYingShangFuzeRenName'", EditText.class);
    target.editTextGongYingShangAddress = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangAddress, "field 'editTextGongYingShangAddress'", EditText.class);
    target.editTextGongYingShangBank = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangBank, "field 'editTextGongYingShangBank'", EditText.class);
    target.editTextGongYingShangBankNum = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangBankNum, "field 'editTextGongYingShangBankNum'", EditText.class);
    target.editTextGongYingShangRemark = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangRemark, "field 'editTextGongYingShangRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgOpenPush, "field 'imgOpenPush' and method 'onViewClicked'");
    target.imgOpenPush = Utils.castView(view, R.id.imgOpenPush, "field 'imgOpenPush'", ImageView.class);
    imgOpenPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutPush, "field 'relayoutPush' and method 'onViewClicked'");
    target.relayoutPush = Utils.castView(view, R.id.relayoutPush, "field 'relayoutPush'", RelativeLayout.class);
    relayoutPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, with no listener.
    target.textViewRemarkTitle = Utils.findRequiredViewAsType(source, R.id.textViewRemarkTitle, "field 'textViewRemarkTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGongYingShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a repeated call is still rejected.
    this.target = null;

    // Nulls every view field of the activity, so the views are no longer reachable through it once
    // bound views are released.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.editTextGongYingShangName = null;
    target.editTextGongYingShangPhone = null;
    target.editTextGongYingShangFuzeRenName = null;
    target.editTextGongYingShangAddress = null;
    target.editTextGongYingShangBank = null;
    target.editTextGongYingShangBankNum = null;
    target.editTextGongYingShangRemark = null;
    target.imgOpenPush = null;
    target.relayoutPush = null;
    target.textViewRemarkTitle = null;

    // Removing each listener drops its captured reference to the activity; the local field is then
    // nulled so this object holds no view either.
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
    imgOpenPushClickView.setOnClickListener(null);
    imgOpenPushClickView = null;
    relayoutPushClickView.setOnClickListener(null);
    relayoutPushClickView = null;
  }
}
