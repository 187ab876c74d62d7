/*
 * Connects a CaiGouHistoryDetailActivity to the views of its layout through the ButterKnife
 * library. The constructor looks up each view by resource id and stores it in the matching
 * activity field with a checked cast. For twenty of these views it also installs a debouncing
 * click listener that forwards to the activity's single onViewClicked method. Those twenty views
 * are kept in this object's own fields, so that unbind can later detach every listener after
 * clearing all activity fields. Construct the binding after the layout exists, and call unbind at
 * most once.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;

/**
 * Implements Unbinder, so the activity can keep this object as a handle and release its view
 * references when the screen is torn down.
 */
public class CaiGouHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; a null value marks the
   * binding as already released.
   */
  private CaiGouHistoryDetailActivity target;

  /**
   * Each of these twenty fields holds a view that received a click listener. They let unbind
   * remove the listener even though the activity's own field for that view is nulled first, and
   * even for btnPrint, which has no activity field at all.
   */
  private View imgBackClick;
  private View textViewCancleClick;
  private View layoutClickClick;
  private View topTitleClick;
  private View imgRightCloseClick;
  private View textViewEditClick;
  private View textViewSureClick;
  private View textViewGongYingShangClick;
  private View textViewJieSuanZhangHuClick;
  private View textViewShiShouXianJinClick;
  private View textViewZongDanJuPriceClick;
  private View textViewMakeOrderNameClick;
  private View textViewCodeClick;
  private View textViewOrderTimeClick;
  private View textViewRemarkClick;
  private View buttonPrintClick;
  private View buttonShareClick;
  private View buttonAuditOkClick;
  private View buttonAuditCancleClick;
  private View btnPrintClick;

  /**
   * Binds against the activity window's decor view, which contains the content layout. The layout
   * must already be inflated, for example by setContentView, or the first required lookup fails.
   */
  public CaiGouHistoryDetailActivity_ViewBinding(CaiGouHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search, and every lookup below searches beneath source, so the
   * binding can also be driven from a view other than the decor view.
   */
  public CaiGouHistoryDetailActivity_ViewBinding(final CaiGouHistoryDetailActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns, and the
    // activity keeps whatever fields were assigned before the failure.
    this.target = target;

    // Scratch variable reused for each clickable view: it first holds the raw View, which is then
    // cast into the activity field and remembered in a click field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description string names the field and the method, so the message shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, quoting the field description,
    // if the layout declares a different widget type for this id.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the view's
    // message queue re-enables it. Its flag is static, so one tap briefly blocks clicks on every
    // debounced view, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the final parameter target, not this.target, so clearing the field in
        // unbind does not stop delivery; only removing the listener does. All twenty listeners
        // call this one method, and the passed view v is the only thing that tells it which
        // control was clicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutClick is bound as a LinearLayout, so the click is registered on the whole container
    // rather than on any single child inside it.
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongYingShang, "field 'textViewGongYingShang' and method 'onViewClicked'");
    target.textViewGongYingShang = Utils.castView(view, R.id.textViewGongYingShang, "field 'textViewGongYingShang'", TextView.class);
    textViewGongYingShangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // listItemShangPin gets no listener. findRequiredViewAsType does the lookup and the cast in
    // one step, and nothing is kept in this object for it, because unbind only has to null the
    // activity field.
    target.listItemShangPin = Utils.findRequiredViewAsType(source, R.id.listItemShangPin, "field 'listItemShangPin'", MListview.class);
    view = Utils.findRequiredView(source, R.id.textViewJieSuanZhangHu, "field 'textViewJieSuanZhangHu' and method 'onViewClicked'");
    target.textViewJieSuanZhangHu = Utils.castView(view, R.id.textViewJieSuanZhangHu, "field 'textViewJieSuanZhangHu'", TextView.class);
    textViewJieSuanZhangHuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShiShouXianJin, "field 'textViewShiShouXianJin' and method 'onViewClicked'");
    target.textViewShiShouXianJin = Utils.castView(view, R.id.textViewShiShouXianJin, "field 'textViewShiShouXianJin'", TextView.class);
    textViewShiShouXianJinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewZongDanJuPrice, "field 'textViewZongDanJuPrice' and method 'onViewClicked'");
    target.textViewZongDanJuPrice = Utils.castView(view, R.id.textViewZongDanJuPrice, "field 'textViewZongDanJuPrice'", TextView.class);
    textViewZongDanJuPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMakeOrderName, "field 'textViewMakeOrderName' and method 'onViewClicked'");
    target.textViewMakeOrderName = Utils.castView(view, R.id.textViewMakeOrderName, "field 'textViewMakeOrderName'", TextView.class);
    textViewMakeOrderNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCode, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textViewCode, "field 'textViewCode'", TextView.class);
    textViewCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOrderTime, "field 'textViewOrderTime' and method 'onViewClicked'");
    target.textViewOrderTime = Utils.castView(view, R.id.textViewOrderTime, "field 'textViewOrderTime'", TextView.class);
    textViewOrderTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRemark, "field 'textViewRemark' and method 'onViewClicked'");
    target.textViewRemark = Utils.castView(view, R.id.textViewRemark, "field 'textViewRemark'", TextView.class);
    textViewRemarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // buttonPrint must be a Button in the layout, or castView throws; it is a different id from
    // btnPrint, which is bound near the end.
    view = Utils.findRequiredView(source, R.id.buttonPrint, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.buttonPrint, "field 'buttonPrint'", Button.class);
    buttonPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare' and method 'onViewClicked'");
    target.buttonShare = Utils.castView(view, R.id.buttonShare, "field 'buttonShare'", Button.class);
    buttonShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These thirteen views, down to layoutAduit, are bound as fields only, without a listener, so
    // unbind has just the activity field to clear for each.
    target.scrollOut = Utils.findRequiredViewAsType(source, R.id.scrollOut, "field 'scrollOut'", ScrollView.class);
    target.textViewGongYingShangTitle = Utils.findRequiredViewAsType(source, R.id.textViewGongYingShangTitle, "field 'textViewGongYingShangTitle'", TextView.class);
    target.layoutCloseAccount = Utils.findRequiredViewAsType(source, R.id.layoutCloseAccount, "field 'layoutCloseAccount'", LinearLayout.class);
    target.layoutPayMoney = Utils.findRequiredViewAsType(source, R.id.layoutPayMoney, "field 'layoutPayMoney'", LinearLayout.class);
    target.layoutDebitMoney = Utils.findRequiredViewAsType(source, R.id.layoutDebitMoney, "field 'layoutDebitMoney'", LinearLayout.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductNum = Utils.findRequiredViewAsType(source, R.id.textViewProductNum, "field 'textViewProductNum'", TextView.class);
    target.layoutListBottomPrice = Utils.findRequiredViewAsType(source, R.id.layoutListBottomPrice, "field 'layoutListBottomPrice'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layoutNum, "field 'layoutNum'", LinearLayout.class);
    target.imgCloseOrder = Utils.findRequiredViewAsType(source, R.id.imgCloseOrder, "field 'imgCloseOrder'", ImageView.class);
    target.textViewAduit = Utils.findRequiredViewAsType(source, R.id.textViewAduit, "field 'textViewAduit'", TextView.class);
    target.layoutAduit = Utils.findRequiredViewAsType(source, R.id.layoutAduit, "field 'layoutAduit'", LinearLayout.class);
    // The two audit buttons follow the same lookup, cast, remember and listen pattern as the
    // earlier clickable views and share the same onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.buttonAuditOk, "field 'buttonAuditOk' and method 'onViewClicked'");
    target.buttonAuditOk = Utils.castView(view, R.id.buttonAuditOk, "field 'buttonAuditOk'", Button.class);
    buttonAuditOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAuditCancle, "field 'buttonAuditCancle' and method 'onViewClicked'");
    target.buttonAuditCancle = Utils.castView(view, R.id.buttonAuditCancle, "field 'buttonAuditCancle'", Button.class);
    buttonAuditCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six more field-only bindings. Like all the others they throw at bind time if missing, so
    // every one of these ids must exist in the layout that source holds.
    target.relayoutAudit = Utils.findRequiredViewAsType(source, R.id.relayoutAudit, "field 'relayoutAudit'", RelativeLayout.class);
    target.relayoutUnAudit = Utils.findRequiredViewAsType(source, R.id.relayoutUnAudit, "field 'relayoutUnAudit'", RelativeLayout.class);
    target.textViewlayoutCancleResult = Utils.findRequiredViewAsType(source, R.id.textViewlayoutCancleResult, "field 'textViewlayoutCancleResult'", TextView.class);
    target.layoutCancleResult = Utils.findRequiredViewAsType(source, R.id.layoutCancleResult, "field 'layoutCancleResult'", LinearLayout.class);
    target.layoutJieSuan = Utils.findRequiredViewAsType(source, R.id.layoutJieSuan, "field 'layoutJieSuan'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // btnPrint is bound for its click only. It has no activity field, so findRequiredView is
    // called without castView, and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
    // This field is the only reference this object keeps to btnPrint, and unbind needs it to
    // remove the listener.
    btnPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding: it clears the stored activity, nulls every bound view field in it, then
   * detaches and forgets each click listener.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the per-field cleanup still uses the
    // activity.
    CaiGouHistoryDetailActivity target = this.target;
    // A second call finds the field null and throws, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above instead of repeating the
    // cleanup.
    this.target = null;

    // Nulls all thirty-nine view fields of the activity, both the clickable and the field-only
    // ones, so the activity no longer holds the view tree; any read of them after unbind yields
    // null.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewGongYingShang = null;
    target.listItemShangPin = null;
    target.textViewJieSuanZhangHu = null;
    target.textViewShiShouXianJin = null;
    target.textViewZongDanJuPrice = null;
    target.textViewMakeOrderName = null;
    target.textViewCode = null;
    target.textViewOrderTime = null;
    target.textViewRemark = null;
    target.buttonPrint = null;
    target.buttonShare = null;
    target.scrollOut = null;
    target.textViewGongYingShangTitle = null;
    target.layoutCloseAccount = null;
    target.layoutPayMoney = null;
    target.layoutDebitMoney = null;
    target.textViewProductPrice = null;
    target.textViewProductNum = null;
    target.layoutListBottomPrice = null;
    target.layoutPrice = null;
    target.layoutNum = null;
    target.imgCloseOrder = null;
    target.textViewAduit = null;
    target.layoutAduit = null;
    target.buttonAuditOk = null;
    target.buttonAuditCancle = null;
    target.relayoutAudit = null;
    target.relayoutUnAudit = null;
    target.textViewlayoutCancleResult = null;
    target.layoutCancleResult = null;
    target.layoutJieSuan = null;
    target.layoutBottom = null;

    // Each listener is removed before its field is nulled. Removal matters because each listener
    // still reaches the activity through the captured target, and a click after unbind would
    // otherwise call onViewClicked with the activity's view fields already null.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    textViewCancleClick.setOnClickListener(null);
    textViewCancleClick = null;
    layoutClickClick.setOnClickListener(null);
    layoutClickClick = null;
    topTitleClick.setOnClickListener(null);
    topTitleClick = null;
    imgRightCloseClick.setOnClickListener(null);
    imgRightCloseClick = null;
    textViewEditClick.setOnClickListener(null);
    textViewEditClick = null;
    textViewSureClick.setOnClickListener(null);
    textViewSureClick = null;
    textViewGongYingShangClick.setOnClickListener(null);
    textViewGongYingShangClick = null;
    textViewJieSuanZhangHuClick.setOnClickListener(null);
    textViewJieSuanZhangHuClick = null;
    textViewShiShouXianJinClick.setOnClickListener(null);
    textViewShiShouXianJinClick = null;
    textViewZongDanJuPriceClick.setOnClickListener(null);
    textViewZongDanJuPriceClick = null;
    textViewMakeOrderNameClick.setOnClickListener(null);
    textViewMakeOrderNameClick = null;
    textViewCodeClick.setOnClickListener(null);
    textViewCodeClick = null;
    textViewOrderTimeClick.setOnClickListener(null);
    textViewOrderTimeClick = null;
    textViewRemarkClick.setOnClickListener(null);
    textViewRemarkClick = null;
    buttonPrintClick.setOnClickListener(null);
    buttonPrintClick = null;
    buttonShareClick.setOnClickListener(null);
    buttonShareClick = null;
    buttonAuditOkClick.setOnClickListener(null);
    buttonAuditOkClick = null;
    buttonAuditCancleClick.setOnClickListener(null);
    buttonAuditCancleClick = null;
    // btnPrint appears only in this listener section of the cleanup, because it never had an
    // activity field to null.
    btnPrintClick.setOnClickListener(null);
    btnPrintClick = null;
  }
}
