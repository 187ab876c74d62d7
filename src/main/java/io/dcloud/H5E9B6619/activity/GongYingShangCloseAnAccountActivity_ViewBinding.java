/*
 * Wires the views of one activity's layout to that activity's fields and sends every click on them
 * to a single handler, then undoes both on request. The two-argument constructor looks up each
 * required view by id under a root view, casts it to the field's declared widget type, stores it
 * on the activity, and attaches a debouncing click listener that calls the activity's
 * onViewClicked with the clicked view. It keeps its own reference to each view so that unbind can
 * later detach those listeners. Binding must happen once, before the activity touches any of these
 * fields, and unbind may be called only once afterwards.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

/**
 * Holds the activity being bound plus one private reference per clicked view; these are the only
 * state, and unbind clears all of it.
 */
public class GongYingShangCloseAnAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private GongYingShangCloseAnAccountActivity target;

  /**
   * Copies of the same views that are assigned to the activity's fields, kept here so unbind can
   * still reach each view to remove its listener after the activity's fields are set to null.
   */
  private View imgBackView;
  private View textViewCancleView;
  private View layoutClickView;
  private View topTitleView;
  private View imgRightCloseView;
  private View textViewEditView;
  private View textViewSureView;
  private View textViewGongYingShangNameView;
  private View textViewDebitMoneyView;
  private View textViewCloseAnAccountView;
  private View imgRightView;
  private View textViewCloseAnAccountTypeView;
  private View textViewCurrentPayMoneyView;
  private View textViewCurrentTimeView;
  private View textViewRemarkView;
  private View editRemarkView;
  private View relayoutChooseCloseAccountView;
  private View buttonOkView;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set;
   * otherwise the first lookup finds nothing and throws.
   */
  public GongYingShangCloseAnAccountActivity_ViewBinding(GongYingShangCloseAnAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it directly, not
   * through this.target, so the listeners keep the activity reachable until unbind removes them.
   */
  public GongYingShangCloseAnAccountActivity_ViewBinding(final GongYingShangCloseAnAccountActivity target,
      View source) {
    this.target = target;

    // One local reused for every lookup; each block repeats the same four steps: find, cast into
    // the activity field, remember locally, attach listener.
    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent under source, so a layout missing any of the 18 ids fails here rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so changing a widget's type in the
    // layout requires changing the activity field's type to match.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method with itself as the argument, so onViewClicked
        // must tell the 18 views apart by that view, typically by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName' and method 'onViewClicked'");
    target.textViewGongYingShangName = Utils.castView(view, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName'", TextView.class);
    textViewGongYingShangNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDebitMoney, "field 'textViewDebitMoney' and method 'onViewClicked'");
    target.textViewDebitMoney = Utils.castView(view, R.id.textViewDebitMoney, "field 'textViewDebitMoney'", TextView.class);
    textViewDebitMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCloseAnAccount, "field 'textViewCloseAnAccount' and method 'onViewClicked'");
    target.textViewCloseAnAccount = Utils.castView(view, R.id.textViewCloseAnAccount, "field 'textViewCloseAnAccount'", TextView.class);
    textViewCloseAnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCloseAnAccountType, "field 'textViewCloseAnAccountType' and method 'onViewClicked'");
    target.textViewCloseAnAccountType = Utils.castView(view, R.id.textViewCloseAnAccountType, "field 'textViewCloseAnAccountType'", TextView.class);
    textViewCloseAnAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCurrentPayMoney, "field 'textViewCurrentPayMoney' and method 'onViewClicked'");
    // Bound as an EditText, not a TextView, despite the field's name; the layout element with this
    // id must therefore be an editable text widget.
    target.textViewCurrentPayMoney = Utils.castView(view, R.id.textViewCurrentPayMoney, "field 'textViewCurrentPayMoney'", EditText.class);
    textViewCurrentPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCurrentTime, "field 'textViewCurrentTime' and method 'onViewClicked'");
    target.textViewCurrentTime = Utils.castView(view, R.id.textViewCurrentTime, "field 'textViewCurrentTime'", TextView.class);
    textViewCurrentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRemark, "field 'textViewRemark' and method 'onViewClicked'");
    target.textViewRemark = Utils.castView(view, R.id.textViewRemark, "field 'textViewRemark'", TextView.class);
    textViewRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editRemark, "field 'editRemark' and method 'onViewClicked'");
    // The remark input is an EditText that also gets a click listener; the click goes to
    // onViewClicked in addition to the normal focus and typing behaviour.
    target.editRemark = Utils.castView(view, R.id.editRemark, "field 'editRemark'", EditText.class);
    editRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout container is clickable as a whole, so taps anywhere inside it that children
    // do not consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.relayoutChooseCloseAccount, "field 'relayoutChooseCloseAccount' and method 'onViewClicked'");
    target.relayoutChooseCloseAccount = Utils.castView(view, R.id.relayoutChooseCloseAccount, "field 'relayoutChooseCloseAccount'", RelativeLayout.class);
    relayoutChooseCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; if any earlier lookup or cast throws, the constructor stops there and the
    // views after it get neither field nor listener.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then detaches and forgets every
   * listener, so the activity and its views can be released.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first so the rest of the method can keep using the activity
    // after the field is set to null.
    GongYingShangCloseAnAccountActivity target = this.target;
    // A second unbind finds null here and throws, so callers must pair exactly one unbind with one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work so the binding no longer holds the activity even if a
    // later step fails.
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets null, so it must
    // not touch them once unbind has run.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewGongYingShangName = null;
    target.textViewDebitMoney = null;
    target.textViewCloseAnAccount = null;
    target.imgRight = null;
    target.textViewCloseAnAccountType = null;
    target.textViewCurrentPayMoney = null;
    target.textViewCurrentTime = null;
    target.textViewRemark = null;
    target.editRemark = null;
    target.relayoutChooseCloseAccount = null;
    target.buttonOk = null;

    // Removing each listener drops the anonymous class, and with it the captured activity
    // reference; the local view copy is then set to null so this object holds no views either.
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
    textViewGongYingShangNameView.setOnClickListener(null);
    textViewGongYingShangNameView = null;
    textViewDebitMoneyView.setOnClickListener(null);
    textViewDebitMoneyView = null;
    textViewCloseAnAccountView.setOnClickListener(null);
    textViewCloseAnAccountView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    textViewCloseAnAccountTypeView.setOnClickListener(null);
    textViewCloseAnAccountTypeView = null;
    textViewCurrentPayMoneyView.setOnClickListener(null);
    textViewCurrentPayMoneyView = null;
    textViewCurrentTimeView.setOnClickListener(null);
    textViewCurrentTimeView = null;
    textViewRemarkView.setOnClickListener(null);
    textViewRemarkView = null;
    editRemarkView.setOnClickListener(null);
    editRemarkView = null;
    relayoutChooseCloseAccountView.setOnClickListener(null);
    relayoutChooseCloseAccountView = null;
    // Final view released; from here on clicks on any formerly bound view no longer reach
    // onViewClicked.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
