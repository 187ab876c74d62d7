/*
 * Connects FragmentStock's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each view by id in source, casts it to the field's type and stores it
 * on the target. For the nine clickable views it also installs a listener that forwards to
 * target.onViewClicked and keeps the view in a field of its own. unbind reverses this: it clears
 * the target's fields, removes each listener and drops the kept views, and it can run only once
 * per binding.
 */
package io.dcloud.H5E9B6619.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class FragmentStock_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private FragmentStock target;

  /**
   * These nine references let unbind remove the listeners after the target's matching fields have
   * already been nulled.
   */
  private View layoutStockWaterClickView;
  private View layoutStockChangeClickView;
  private View imgStockTurnoverClickView;
  private View textViewStockTurnoverClickView;
  private View layoutStockTurnoverClickView;
  private View imgIconsClickView;
  private View stockQueryClickView;
  private View lookStockClickView;
  private View layoutBottomClickView;

  public FragmentStock_ViewBinding(final FragmentStock target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, and uses the description
    // text to name the field and method in the error.
    view = Utils.findRequiredView(source, R.id.layoutStockWater, "field 'layoutStockWater' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored on the target; a
    // view of another type fails with the field named in the message.
    target.layoutStockWater = Utils.castView(view, R.id.layoutStockWater, "field 'layoutStockWater'", LinearLayout.class);
    layoutStockWaterClickView = view;
    // The debouncing listener lets one click through and ignores clicks that arrive right after
    // it. It then passes the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStockChange, "field 'layoutStockChange' and method 'onViewClicked'");
    target.layoutStockChange = Utils.castView(view, R.id.layoutStockChange, "field 'layoutStockChange'", LinearLayout.class);
    layoutStockChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here because they need no listener removed.
    target.stockIcons = Utils.findRequiredViewAsType(source, R.id.stockIcons, "field 'stockIcons'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgStockTurnover, "field 'imgStockTurnover' and method 'onViewClicked'");
    target.imgStockTurnover = Utils.castView(view, R.id.imgStockTurnover, "field 'imgStockTurnover'", ImageView.class);
    imgStockTurnoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewStockTurnover, "field 'textViewStockTurnover' and method 'onViewClicked'");
    target.textViewStockTurnover = Utils.castView(view, R.id.textViewStockTurnover, "field 'textViewStockTurnover'", TextView.class);
    textViewStockTurnoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStockTurnover, "field 'layoutStockTurnover' and method 'onViewClicked'");
    target.layoutStockTurnover = Utils.castView(view, R.id.layoutStockTurnover, "field 'layoutStockTurnover'", LinearLayout.class);
    layoutStockTurnoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIcons, "field 'imgIcons' and method 'onViewClicked'");
    target.imgIcons = Utils.castView(view, R.id.imgIcons, "field 'imgIcons'", ImageView.class);
    imgIconsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stockQuery, "field 'stockQuery' and method 'onViewClicked'");
    target.stockQuery = Utils.castView(view, R.id.stockQuery, "field 'stockQuery'", TextView.class);
    stockQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookStock, "field 'lookStock' and method 'onViewClicked'");
    target.lookStock = Utils.castView(view, R.id.lookStock, "field 'lookStock'", TextView.class);
    lookStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRight is declared as a plain View, so it is stored without a cast.
    target.viewRight = Utils.findRequiredView(source, R.id.viewRight, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom' and method 'onViewClicked'");
    target.layoutBottom = Utils.castView(view, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    layoutBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // call stops at the check instead of clearing things twice.
    FragmentStock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views held by the fragment, which can outlive its view
    // through the static instance.
    target.layoutStockWater = null;
    target.layoutStockChange = null;
    target.stockIcons = null;
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.imgStockTurnover = null;
    target.textViewStockTurnover = null;
    target.layoutStockTurnover = null;
    target.imgIcons = null;
    target.stockQuery = null;
    target.lookStock = null;
    target.viewRight = null;
    target.layoutBottom = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null. This cuts each view's link back to the fragment.
    layoutStockWaterClickView.setOnClickListener(null);
    layoutStockWaterClickView = null;
    layoutStockChangeClickView.setOnClickListener(null);
    layoutStockChangeClickView = null;
    imgStockTurnoverClickView.setOnClickListener(null);
    imgStockTurnoverClickView = null;
    textViewStockTurnoverClickView.setOnClickListener(null);
    textViewStockTurnoverClickView = null;
    layoutStockTurnoverClickView.setOnClickListener(null);
    layoutStockTurnoverClickView = null;
    imgIconsClickView.setOnClickListener(null);
    imgIconsClickView = null;
    stockQueryClickView.setOnClickListener(null);
    stockQueryClickView = null;
    lookStockClickView.setOnClickListener(null);
    lookStockClickView = null;
    layoutBottomClickView.setOnClickListener(null);
    layoutBottomClickView = null;
  }
}
