/*
 * Connects SetKuCunNumActivity to its layout by looking up each view by resource id, casting it to
 * the declared widget type and storing it in the matching activity field. Most of these views also
 * get a click listener that forwards every click to the activity's single onViewClicked method.
 * That method therefore has to tell the views apart itself, for example by the clicked view's id.
 * The binding keeps each clickable view in a field of its own so that unbind can later detach the
 * listeners and clear both the activity's fields and its own.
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
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.MyGridView;

/**
 * Holds the bound activity plus one reference per clickable view; construction does all the wiring
 * and unbind undoes it, and unbind may run only once per instance.
 */
public class SetKuCunNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call, and sets it
   * to null so the activity is no longer referenced from here.
   */
  private SetKuCunNumActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the activity field imgBack
   * points to the same object but is cleared separately.
   */
  private View imgBackClickView;

  private View textViewCancleClickView;

  private View layoutClickClickView;

  private View topTitleClickView;

  private View imgRightCloseClickView;

  private View textViewEditClickView;

  private View textViewSureClickView;

  /**
   * Each ClickView field follows the same pattern as imgBackClickView: it is assigned in the
   * constructor right after the cast and emptied in unbind after its listener is removed.
   */
  private View textViewGongYingShangClickView;

  private View textViewGongYingShangNameClickView;

  private View relayoutGongYingShangClickView;

  private View textViewGongJiSuanZhangHuClickView;

  private View textViewGongJiSuanZhangHuNameClickView;

  private View relayoutJiSuanZhangHuClickView;

  private View textViewGongShiFuPriceClickView;

  private View textViewGongShiFuPriceNameClickView;

  private View textViewFuKunStatusClickView;

  private View relayoutShiFuPriceClickView;

  private View textViewLastPriceClickView;

  private View textViewLastNumClickView;

  private View textViewClickSureClickView;

  /**
   * imgCut and imgAdd are wired like the rest, so any decrement or increment of the count is the
   * work of onViewClicked, not of this binding.
   */
  private View imgCutClickView;

  private View imgAddClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set; called earlier, every required lookup would fail.
   */
  public SetKuCunNumActivity_ViewBinding(SetKuCunNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; target is final so the anonymous listeners below can
   * capture it.
   */
  public SetKuCunNumActivity_ViewBinding(final SetKuCunNumActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each one needs the raw View both for
    // the cast and for attaching its listener.
    View view;
    // findRequiredView throws an IllegalStateException if the id is not under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout gives this id a different widget type.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, which is what lets the one shared handler
        // branch on it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layoutClick is bound as a LinearLayout; if the layout declares it as another layout type,
    // this cast fails when the screen opens.
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener, so taps on grid items do not pass through onViewClicked here;
    // findRequiredViewAsType does the lookup and the cast in one step.
    target.gridViewColors = Utils.findRequiredViewAsType(source, R.id.gridViewColors, "field 'gridViewColors'", MyGridView.class);
    // listItemColor is a custom MListview and, like the grid, gets no click forwarding from this
    // binding.
    target.listItemColor = Utils.findRequiredViewAsType(source, R.id.listItemColor, "field 'listItemColor'", MListview.class);
    view = Utils.findRequiredView(source, R.id.textViewGongYingShang, "field 'textViewGongYingShang' and method 'onViewClicked'");
    target.textViewGongYingShang = Utils.castView(view, R.id.textViewGongYingShang, "field 'textViewGongYingShang'", TextView.class);
    textViewGongYingShangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName' and method 'onViewClicked'");
    target.textViewGongYingShangName = Utils.castView(view, R.id.textViewGongYingShangName, "field 'textViewGongYingShangName'", TextView.class);
    textViewGongYingShangNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The row container and the two text views inside it (supplier label and name) each get their
    // own listener, so a tap may arrive at onViewClicked with any of these three ids.
    view = Utils.findRequiredView(source, R.id.relayoutGongYingShang, "field 'relayoutGongYingShang' and method 'onViewClicked'");
    target.relayoutGongYingShang = Utils.castView(view, R.id.relayoutGongYingShang, "field 'relayoutGongYingShang'", RelativeLayout.class);
    relayoutGongYingShangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongJiSuanZhangHu, "field 'textViewGongJiSuanZhangHu' and method 'onViewClicked'");
    target.textViewGongJiSuanZhangHu = Utils.castView(view, R.id.textViewGongJiSuanZhangHu, "field 'textViewGongJiSuanZhangHu'", TextView.class);
    textViewGongJiSuanZhangHuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongJiSuanZhangHuName, "field 'textViewGongJiSuanZhangHuName' and method 'onViewClicked'");
    target.textViewGongJiSuanZhangHuName = Utils.castView(view, R.id.textViewGongJiSuanZhangHuName, "field 'textViewGongJiSuanZhangHuName'", TextView.class);
    textViewGongJiSuanZhangHuNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same three-view pattern as the supplier row: label, name and enclosing RelativeLayout all
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.relayoutJiSuanZhangHu, "field 'relayoutJiSuanZhangHu' and method 'onViewClicked'");
    target.relayoutJiSuanZhangHu = Utils.castView(view, R.id.relayoutJiSuanZhangHu, "field 'relayoutJiSuanZhangHu'", RelativeLayout.class);
    relayoutJiSuanZhangHuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongShiFuPrice, "field 'textViewGongShiFuPrice' and method 'onViewClicked'");
    target.textViewGongShiFuPrice = Utils.castView(view, R.id.textViewGongShiFuPrice, "field 'textViewGongShiFuPrice'", TextView.class);
    textViewGongShiFuPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongShiFuPriceName, "field 'textViewGongShiFuPriceName' and method 'onViewClicked'");
    // Although its name reads as a text view, this field is cast to EditText; a tap on it still
    // reaches onViewClicked while the user can also type into it.
    target.textViewGongShiFuPriceName = Utils.castView(view, R.id.textViewGongShiFuPriceName, "field 'textViewGongShiFuPriceName'", EditText.class);
    textViewGongShiFuPriceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFuKunStatus, "field 'textViewFuKunStatus' and method 'onViewClicked'");
    target.textViewFuKunStatus = Utils.castView(view, R.id.textViewFuKunStatus, "field 'textViewFuKunStatus'", TextView.class);
    textViewFuKunStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Closes the price row, whose label, EditText and status text were wired just above and also
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.relayoutShiFuPrice, "field 'relayoutShiFuPrice' and method 'onViewClicked'");
    target.relayoutShiFuPrice = Utils.castView(view, R.id.relayoutShiFuPrice, "field 'relayoutShiFuPrice'", RelativeLayout.class);
    relayoutShiFuPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLastPrice, "field 'textViewLastPrice' and method 'onViewClicked'");
    target.textViewLastPrice = Utils.castView(view, R.id.textViewLastPrice, "field 'textViewLastPrice'", TextView.class);
    textViewLastPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLastNum, "field 'textViewLastNum' and method 'onViewClicked'");
    target.textViewLastNum = Utils.castView(view, R.id.textViewLastNum, "field 'textViewLastNum'", TextView.class);
    textViewLastNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // textViewClickSure is a separate confirm control from textViewSure bound earlier; both report
    // to the same handler and are told apart there.
    view = Utils.findRequiredView(source, R.id.textViewClickSure, "field 'textViewClickSure' and method 'onViewClicked'");
    target.textViewClickSure = Utils.castView(view, R.id.textViewClickSure, "field 'textViewClickSure'", TextView.class);
    textViewClickSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCut, "field 'imgCut' and method 'onViewClicked'");
    target.imgCut = Utils.castView(view, R.id.imgCut, "field 'imgCut'", ImageView.class);
    imgCutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // editAllNum gets no listener, so typed changes to the total are not reported by this binding;
    // only the cut and add images around it send clicks.
    target.editAllNum = Utils.findRequiredViewAsType(source, R.id.editAllNum, "field 'editAllNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // relayoutBottom is the last required view; if it or any earlier view is missing, the
    // constructor throws before finishing and the activity is left partly bound.
    target.relayoutBottom = Utils.findRequiredViewAsType(source, R.id.relayoutBottom, "field 'relayoutBottom'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then detaches and drops each
   * stored click view.
   */
  @Override
  public void unbind() {
    SetKuCunNumActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that the guard above stays valid even if a later step
    // throws.
    this.target = null;

    // After this block the activity's view fields are all null, so code in the activity that
    // touches them after unbinding gets a NullPointerException.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    // The grid, list, total field and bottom layout are only nulled here; they had no listener, so
    // they have no ClickView entry to detach below.
    target.gridViewColors = null;
    target.listItemColor = null;
    target.textViewGongYingShang = null;
    target.textViewGongYingShangName = null;
    target.relayoutGongYingShang = null;
    target.textViewGongJiSuanZhangHu = null;
    target.textViewGongJiSuanZhangHuName = null;
    target.relayoutJiSuanZhangHu = null;
    target.textViewGongShiFuPrice = null;
    target.textViewGongShiFuPriceName = null;
    target.textViewFuKunStatus = null;
    target.relayoutShiFuPrice = null;
    target.textViewLastPrice = null;
    target.textViewLastNum = null;
    target.textViewClickSure = null;
    target.imgCut = null;
    target.editAllNum = null;
    target.imgAdd = null;
    target.relayoutBottom = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // captured the activity, so the views no longer keep the activity reachable.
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
    textViewGongYingShangClickView.setOnClickListener(null);
    textViewGongYingShangClickView = null;
    textViewGongYingShangNameClickView.setOnClickListener(null);
    textViewGongYingShangNameClickView = null;
    relayoutGongYingShangClickView.setOnClickListener(null);
    relayoutGongYingShangClickView = null;
    textViewGongJiSuanZhangHuClickView.setOnClickListener(null);
    textViewGongJiSuanZhangHuClickView = null;
    textViewGongJiSuanZhangHuNameClickView.setOnClickListener(null);
    textViewGongJiSuanZhangHuNameClickView = null;
    relayoutJiSuanZhangHuClickView.setOnClickListener(null);
    relayoutJiSuanZhangHuClickView = null;
    textViewGongShiFuPriceClickView.setOnClickListener(null);
    textViewGongShiFuPriceClickView = null;
    // The price EditText is detached just like the text views, since it was given a click listener
    // in the constructor.
    textViewGongShiFuPriceNameClickView.setOnClickListener(null);
    textViewGongShiFuPriceNameClickView = null;
    textViewFuKunStatusClickView.setOnClickListener(null);
    textViewFuKunStatusClickView = null;
    relayoutShiFuPriceClickView.setOnClickListener(null);
    relayoutShiFuPriceClickView = null;
    textViewLastPriceClickView.setOnClickListener(null);
    textViewLastPriceClickView = null;
    textViewLastNumClickView.setOnClickListener(null);
    textViewLastNumClickView = null;
    textViewClickSureClickView.setOnClickListener(null);
    textViewClickSureClickView = null;
    imgCutClickView.setOnClickListener(null);
    imgCutClickView = null;
    // The last stored click view; its listener was attached after editAllNum was bound, but here
    // it is detached like the others, and the fields may be cleared in any order because nothing
    // reads them afterwards.
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
