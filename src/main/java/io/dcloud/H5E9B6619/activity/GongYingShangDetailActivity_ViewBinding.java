/*
 * Connects GongYingShangDetailActivity's annotated fields and click handlers to its inflated
 * views, in the form ButterKnife.bind(this) creates for that activity. The constructor looks up
 * each id in the source view, checks its type, and stores it into the matching activity field. For
 * each clickable view it also keeps a reference and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind undoes all of this exactly once: it clears the fields and
 * listeners, and afterwards target is null, so a second call throws.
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

public class GongYingShangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private GongYingShangDetailActivity target;

  /**
   * The bound* fields exist only so unbind can detach listeners. There is one per view with a
   * click listener, fifteen in all, while the six plain EditTexts need none.
   */
  private View boundImgBack;
  private View boundTextViewCancle;
  private View boundLayoutClick;
  private View boundTopTitle;
  private View boundImgRightClose;
  private View boundTextViewEdit;
  private View boundTextViewSure;
  private View boundEditTextGongYingShangFuzeRenName;
  /**
   * Holds the view for TextViewDebitMoney with a capital T. That is a different id from
   * textViewDebitMoney, which has its own field below.
   */
  private View boundTextViewDebitMoneyUpper;
  private View boundTextViewDebitMoney;
  private View boundTextViewRight;
  private View boundRelayoutDebitMoney;
  private View boundImgOpenPush;
  private View boundRelayoutPush;
  private View boundTextViewBilling;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout.
   */
  public GongYingShangDetailActivity_ViewBinding(GongYingShangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongYingShangDetailActivity_ViewBinding(final GongYingShangDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing from
    // the layout. castView then checks the view against the field's declared type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    boundImgBack = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice. Each listener captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    boundTextViewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    boundLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    boundTopTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    boundImgRightClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    boundTextViewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    boundTextViewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView because the activity declares this field as a TextView; it is also
    // clickable, unlike the EditTexts below.
    view = Utils.findRequiredView(source, R.id.editTextGongYingShangFuzeRenName, "field 'editTextGongYingShangFuzeRenName' and method 'onViewClicked'");
    target.editTextGongYingShangFuzeRenName = Utils.castView(view, R.id.editTextGongYingShangFuzeRenName, "field 'editTextGongYingShangFuzeRenName'", TextView.class);
    boundEditTextGongYingShangFuzeRenName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditTexts have no click handler, so one call finds and casts each one, and no bound
    // reference is kept.
    target.editTextGongYingShangName = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangName, "field 'editTextGongYingShangName'", EditText.class);
    target.editTextGongYingShangPhone = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangPhone, "field 'editTextGongYingShangPhone'", EditText.class);
    target.editTextGongYingShangAddress = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangAddress, "field 'editTextGongYingShangAddress'", EditText.class);
    target.editTextGongYingShangBank = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangBank, "field 'editTextGongYingShangBank'", EditText.class);
    target.editTextGongYingShangRemark = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangRemark, "field 'editTextGongYingShangRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.TextViewDebitMoney, "field 'TextViewDebitMoney' and method 'onViewClicked'");
    target.TextViewDebitMoney = Utils.castView(view, R.id.TextViewDebitMoney, "field 'TextViewDebitMoney'", TextView.class);
    boundTextViewDebitMoneyUpper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDebitMoney, "field 'textViewDebitMoney' and method 'onViewClicked'");
    target.textViewDebitMoney = Utils.castView(view, R.id.textViewDebitMoney, "field 'textViewDebitMoney'", TextView.class);
    boundTextViewDebitMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRight, "field 'textViewRight' and method 'onViewClicked'");
    target.textViewRight = Utils.castView(view, R.id.textViewRight, "field 'textViewRight'", TextView.class);
    boundTextViewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutDebitMoney, "field 'relayoutDebitMoney' and method 'onViewClicked'");
    target.relayoutDebitMoney = Utils.castView(view, R.id.relayoutDebitMoney, "field 'relayoutDebitMoney'", RelativeLayout.class);
    boundRelayoutDebitMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOpenPush, "field 'imgOpenPush' and method 'onViewClicked'");
    target.imgOpenPush = Utils.castView(view, R.id.imgOpenPush, "field 'imgOpenPush'", ImageView.class);
    boundImgOpenPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutPush, "field 'relayoutPush' and method 'onViewClicked'");
    target.relayoutPush = Utils.castView(view, R.id.relayoutPush, "field 'relayoutPush'", RelativeLayout.class);
    boundRelayoutPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextGongYingShangBankNum = Utils.findRequiredViewAsType(source, R.id.editTextGongYingShangBankNum, "field 'editTextGongYingShangBankNum'", EditText.class);
    // textViewBilling is the only view with two handlers, which the description string lists as
    // well.
    view = Utils.findRequiredView(source, R.id.textViewBilling, "field 'textViewBilling', method 'onViewClicked', and method 'onViewClicked'");
    target.textViewBilling = Utils.castView(view, R.id.textViewBilling, "field 'textViewBilling'", TextView.class);
    boundTextViewBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked(View) runs first, opening the billing screen; the empty no-argument
        // handler runs second.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases the bindings: it nulls all twenty-one view fields on the activity and detaches all
   * fifteen click listeners.
   */
  @Override
  public void unbind() {
    GongYingShangDetailActivity target = this.target;
    // Calling unbind twice throws here before anything is touched, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this call cannot run again while the rest of the cleanup
    // proceeds.
    this.target = null;

    // After these assignments the activity holds no views; activity code that reads these fields
    // after unbind gets null.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.editTextGongYingShangFuzeRenName = null;
    target.editTextGongYingShangName = null;
    target.editTextGongYingShangPhone = null;
    target.editTextGongYingShangAddress = null;
    target.editTextGongYingShangBank = null;
    target.editTextGongYingShangRemark = null;
    target.TextViewDebitMoney = null;
    target.textViewDebitMoney = null;
    target.textViewRight = null;
    target.relayoutDebitMoney = null;
    target.imgOpenPush = null;
    target.relayoutPush = null;
    target.editTextGongYingShangBankNum = null;
    target.textViewBilling = null;

    // Removing each listener drops its captured reference to the activity. Each bound reference is
    // then nulled so this binding holds no views either.
    boundImgBack.setOnClickListener(null);
    boundImgBack = null;
    boundTextViewCancle.setOnClickListener(null);
    boundTextViewCancle = null;
    boundLayoutClick.setOnClickListener(null);
    boundLayoutClick = null;
    boundTopTitle.setOnClickListener(null);
    boundTopTitle = null;
    boundImgRightClose.setOnClickListener(null);
    boundImgRightClose = null;
    boundTextViewEdit.setOnClickListener(null);
    boundTextViewEdit = null;
    boundTextViewSure.setOnClickListener(null);
    boundTextViewSure = null;
    boundEditTextGongYingShangFuzeRenName.setOnClickListener(null);
    boundEditTextGongYingShangFuzeRenName = null;
    boundTextViewDebitMoneyUpper.setOnClickListener(null);
    boundTextViewDebitMoneyUpper = null;
    boundTextViewDebitMoney.setOnClickListener(null);
    boundTextViewDebitMoney = null;
    boundTextViewRight.setOnClickListener(null);
    boundTextViewRight = null;
    boundRelayoutDebitMoney.setOnClickListener(null);
    boundRelayoutDebitMoney = null;
    boundImgOpenPush.setOnClickListener(null);
    boundImgOpenPush = null;
    boundRelayoutPush.setOnClickListener(null);
    boundRelayoutPush = null;
    boundTextViewBilling.setOnClickListener(null);
    boundTextViewBilling = null;
  }
}
