/*
 * Looks up views in an activity's layout by resource id, stores each one in the matching field of
 * the activity, and sends clicks on twenty-four of them to the activity's single onViewClicked
 * method. The constructor does every lookup in one pass. unbind later reverses it by nulling the
 * activity's twenty-seven view fields and detaching every listener the constructor attached. The
 * activity and the clickable views are kept in fields so unbind can reach them, which means unbind
 * must follow construction and can succeed only once.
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
import io.dcloud.H5E9B6619.view.MListview;

/**
 * Implements ButterKnife's Unbinder, so the caller can hold this object and call unbind later to
 * release the activity's views. Each instance serves one activity and one binding pass.
 */
public class XiaBoTuiHuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind's null
   * check relies on that to detect a second call.
   */
  private XiaBoTuiHuanActivity target;

  /**
   * Each View field of this kind keeps one clickable view found in the constructor, separately
   * from the activity's own field for it. This lets unbind still remove the view's click listener
   * after it has nulled the activity's references.
   */
  private View view7f0a01db;

  private View view7f0a0476;

  private View view7f0a025e;

  private View view7f0a0525;

  private View view7f0a0206;

  private View view7f0a0494;

  private View view7f0a04e4;

  private View view7f0a0471;

  private View view7f0a0393;

  private View view7f0a0252;

  private View view7f0a0253;

  private View view7f0a046b;

  private View view7f0a046c;

  private View view7f0a0473;

  private View view7f0a0472;

  private View view7f0a0470;

  private View view7f0a046f;

  private View view7f0a046e;

  private View view7f0a0394;

  private View view7f0a013c;

  private View view7f0a046d;

  private View view7f0a013b;

  private View view7f0a04c7;

  /**
   * Last of the twenty-four views that carry a listener. The three views bound without a click
   * handler get no field of this kind.
   */
  private View view7f0a00a9;

  /**
   * Binds against the window's decor view, which spans the whole inflated layout. The activity
   * must have set its content view before this runs, or the first required lookup fails.
   */
  public XiaBoTuiHuanActivity_ViewBinding(XiaBoTuiHuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the lookups under any root view, so the views may come from a view other than the
   * window's. Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, and fields bound before that point stay set.
   */
  public XiaBoTuiHuanActivity_ViewBinding(final XiaBoTuiHuanActivity target, View source) {
    this.target = target;

    // Reused for each lookup. It holds the raw View until castView checks its class.
    View view;
    // If the id is absent, this description goes into the exception message, naming both the field
    // and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change that swaps the
    // widget type fails here instead of later where the field is used.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the listener set on the next line.
    view7f0a01db = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // in a later main-thread post. A second tap on this or any other bound control before then is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view passed in is the one that was tapped, so the one handler can branch on its id.
        target.onViewClicked(v);
      }
    });
    // The same find, cast, keep and listen steps repeat for each clickable control. Only the id,
    // the expected class and the kept field change.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view7f0a025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text is clickable too, so taps on it reach onViewClicked just like the buttons.
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view7f0a0525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view7f0a0494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view7f0a04e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanGongYingShang = Utils.castView(view, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang'", TextView.class);
    view7f0a0471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This RelativeLayout is clickable in its own right, so a tap on its area outside any
    // clickable child goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan' and method 'onViewClicked'");
    target.relayoutCaiGouKaiDan = Utils.castView(view, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan'", RelativeLayout.class);
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list gets no listener. findRequiredViewAsType looks it up and checks that it is an
    // MListview in one call. Because no click handler needs it, it gets no kept field, and unbind
    // only nulls the activity's reference to it.
    target.listCaiGouKaiDan = Utils.findRequiredViewAsType(source, R.id.listCaiGouKaiDan, "field 'listCaiGouKaiDan'", MListview.class);
    view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade' and method 'onViewClicked'");
    target.layoutCaiGouKaiDanChooseTrade = Utils.castView(view, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade'", LinearLayout.class);
    view7f0a0252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan' and method 'onViewClicked'");
    target.layoutCaiGouKaiDanScan = Utils.castView(view, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan'", LinearLayout.class);
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These number and money TextViews are clickable as well, and each sends its tap to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.textViewCaiGouHuanChuNum, "field 'textViewCaiGouHuanChuNum' and method 'onViewClicked'");
    target.textViewCaiGouHuanChuNum = Utils.castView(view, R.id.textViewCaiGouHuanChuNum, "field 'textViewCaiGouHuanChuNum'", TextView.class);
    view7f0a046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouHuanRuNum, "field 'textViewCaiGouHuanRuNum' and method 'onViewClicked'");
    target.textViewCaiGouHuanRuNum = Utils.castView(view, R.id.textViewCaiGouHuanRuNum, "field 'textViewCaiGouHuanRuNum'", TextView.class);
    view7f0a046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanTradePrice = Utils.castView(view, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice'", TextView.class);
    view7f0a0473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanTradeNum = Utils.castView(view, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum'", TextView.class);
    view7f0a0472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanDeitGongYingShangMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney'", TextView.class);
    view7f0a0470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanDeitCurrentOrderMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney'", TextView.class);
    view7f0a046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount'", TextView.class);
    view7f0a046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
    target.relayoutCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount'", RelativeLayout.class);
    view7f0a0394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to EditText so the activity can read and change the typed value through this field. Its
    // click listener goes to the same handler as the text views.
    view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice' and method 'onViewClicked'");
    target.editTextCaiGouKaiDanTruePrice = Utils.castView(view, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice'", EditText.class);
    view7f0a013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName' and method 'onViewClicked'");
    target.textViewCaiGouKaiDanBusinessName = Utils.castView(view, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName'", TextView.class);
    view7f0a046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark' and method 'onViewClicked'");
    target.editTextCaiGouKaiDanRemark = Utils.castView(view, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark'", EditText.class);
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPayPrice, "field 'textViewPayPrice' and method 'onViewClicked'");
    target.textViewPayPrice = Utils.castView(view, R.id.textViewPayPrice, "field 'textViewPayPrice'", TextView.class);
    view7f0a04c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable control. The two views after it take the shorter typed lookup with no
    // listener and no kept field.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textViewNum, "field 'textViewNum'", TextView.class);
  }

  /**
   * Releases the binding. Afterwards the activity's view fields are null, and none of the
   * clickable views keeps a listener that points back to the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared just below, while the activity's fields still
    // have to be reached.
    XiaBoTuiHuanActivity target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity while the remaining
    // fields are being cleared.
    this.target = null;

    // Drops the activity's hold on each view. Code that reads these fields after unbind gets null
    // and throws NullPointerException if it calls a method on it.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewCaiGouKaiDanGongYingShang = null;
    target.relayoutCaiGouKaiDan = null;
    target.listCaiGouKaiDan = null;
    target.layoutCaiGouKaiDanChooseTrade = null;
    target.layoutCaiGouKaiDanScan = null;
    target.textViewCaiGouHuanChuNum = null;
    target.textViewCaiGouHuanRuNum = null;
    target.textViewCaiGouKaiDanTradePrice = null;
    target.textViewCaiGouKaiDanTradeNum = null;
    target.textViewCaiGouKaiDanDeitGongYingShangMoney = null;
    target.textViewCaiGouKaiDanDeitCurrentOrderMoney = null;
    target.textViewCaiGouKaiDanCloseAnAccount = null;
    target.relayoutCaiGouKaiDanCloseAnAccount = null;
    target.editTextCaiGouKaiDanTruePrice = null;
    target.textViewCaiGouKaiDanBusinessName = null;
    target.editTextCaiGouKaiDanRemark = null;
    target.textViewPayPrice = null;
    target.buttonOk = null;
    // relayoutBack and textViewNum, like listCaiGouKaiDan, are only nulled here, since no listener
    // was attached to them.
    target.relayoutBack = null;
    target.textViewNum = null;

    // Each anonymous listener captured the final target, so detaching it removes that path from
    // the view back to the activity. The kept field is used because the activity's own field for
    // this view is already null.
    view7f0a01db.setOnClickListener(null);
    // Clearing the kept field means this binding holds no views once unbind returns.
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
    view7f0a0471.setOnClickListener(null);
    view7f0a0471 = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a0252.setOnClickListener(null);
    view7f0a0252 = null;
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
    view7f0a046b.setOnClickListener(null);
    view7f0a046b = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
    view7f0a0473.setOnClickListener(null);
    view7f0a0473 = null;
    view7f0a0472.setOnClickListener(null);
    view7f0a0472 = null;
    view7f0a0470.setOnClickListener(null);
    view7f0a0470 = null;
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
    view7f0a046e.setOnClickListener(null);
    view7f0a046e = null;
    view7f0a0394.setOnClickListener(null);
    view7f0a0394 = null;
    view7f0a013c.setOnClickListener(null);
    view7f0a013c = null;
    view7f0a046d.setOnClickListener(null);
    view7f0a046d = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
    view7f0a04c7.setOnClickListener(null);
    view7f0a04c7 = null;
    // Every kept field is detached and cleared in turn. A clickable view added to the constructor
    // needs a matching pair of lines here, or its listener keeps pointing at the activity.
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
  }
}
