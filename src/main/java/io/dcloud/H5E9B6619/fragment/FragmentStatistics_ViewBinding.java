/*
 * Binds the views of a FragmentStatistics layout to its @BindView fields and sends taps on five of
 * them to onViewClicked, then reverses that in unbind. The constructor looks up each id under
 * source, casts it and stores it on target. For the clickable ones it also keeps the view and
 * attaches a debounced listener that forwards the tapped view. unbind may run once after
 * construction: it nulls the 10 target fields, then detaches and forgets the five listeners, and a
 * second call throws IllegalStateException.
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

public class FragmentStatistics_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which is what makes a later call throw.
   */
  private FragmentStatistics target;

  /**
   * Only the five clickable views are stored, so unbind can take their listeners off.
   */
  private View layoutStockWaterView;
  private View layoutStockChangeView;
  private View imgStockTurnoverView;
  private View textViewStockTurnoverView;
  private View layoutStockTurnoverView;

  public FragmentStatistics_ViewBinding(final FragmentStatistics target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing,
    // and castView throws likewise if the view has another type.
    view = Utils.findRequiredView(source, R.id.layoutStockWater, "field 'layoutStockWater' and method 'onViewClicked'");
    target.layoutStockWater = Utils.castView(view, R.id.layoutStockWater, "field 'layoutStockWater'", LinearLayout.class);
    layoutStockWaterView = view;
    // The listener ignores a tap arriving before the previous debounced tap's re-enable has run on
    // the main thread, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStockChange, "field 'layoutStockChange' and method 'onViewClicked'");
    target.layoutStockChange = Utils.castView(view, R.id.layoutStockChange, "field 'layoutStockChange'", LinearLayout.class);
    layoutStockChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only assigned; a tap on them does not reach onViewClicked through this
    // binding.
    target.satisticsIcons = Utils.findRequiredViewAsType(source, R.id.satisticsIcons, "field 'satisticsIcons'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgStockTurnover, "field 'imgStockTurnover' and method 'onViewClicked'");
    target.imgStockTurnover = Utils.castView(view, R.id.imgStockTurnover, "field 'imgStockTurnover'", ImageView.class);
    imgStockTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewStockTurnover, "field 'textViewStockTurnover' and method 'onViewClicked'");
    target.textViewStockTurnover = Utils.castView(view, R.id.textViewStockTurnover, "field 'textViewStockTurnover'", TextView.class);
    textViewStockTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStockTurnover, "field 'layoutStockTurnover' and method 'onViewClicked'");
    target.layoutStockTurnover = Utils.castView(view, R.id.layoutStockTurnover, "field 'layoutStockTurnover'", LinearLayout.class);
    layoutStockTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStatistics target = this.target;
    // Checked before any clearing, so a repeat call changes nothing and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStockWater = null;
    target.layoutStockChange = null;
    target.satisticsIcons = null;
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.imgStockTurnover = null;
    target.textViewStockTurnover = null;
    target.layoutStockTurnover = null;

    // Each anonymous listener captures target, so clearing them stops the views from holding the
    // fragment after the fields are nulled.
    layoutStockWaterView.setOnClickListener(null);
    layoutStockWaterView = null;
    layoutStockChangeView.setOnClickListener(null);
    layoutStockChangeView = null;
    imgStockTurnoverView.setOnClickListener(null);
    imgStockTurnoverView = null;
    textViewStockTurnoverView.setOnClickListener(null);
    textViewStockTurnoverView = null;
    layoutStockTurnoverView.setOnClickListener(null);
    layoutStockTurnoverView = null;
  }
}
