/*
 * Binds the views of a stock-alert screen's layout into the fields of a KuCunYuJingActivity
 * instance and routes their clicks to that activity. The constructor looks up each view by id
 * under a root view, casts it and stores it in the activity's field. For the clickable views it
 * also keeps the raw view here and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind undoes this once: it nulls the activity's fields, then strips and
 * forgets the listeners. A second unbind call throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class KuCunYuJingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect that
   * bindings were already cleared.
   */
  private KuCunYuJingActivity target;

  /**
   * Each of these raw View fields holds a view that got a click listener, so unbind can remove
   * that listener after the activity's typed fields have been nulled.
   */
  private View imgBackView;

  private View textViewCancleView;

  private View layoutClickView;

  private View imgRightCloseView;

  private View textViewEditView;

  private View textViewSureView;

  private View textViewKuCunNumView;

  private View layoutKuCunNumView;

  private View textViewKuCunChengBenView;

  private View layoutKuCunChengBenView;

  private View textViewKuCunYiJingView;

  private View layoutKuCunYuJingView;

  private View imgSearchView;

  private View layoutSearchView;

  private View imgCloseView;

  /**
   * Searches the whole window by using the decor view as root, so the activity must already have
   * set its content view; otherwise the required lookups below throw.
   */
  public KuCunYuJingActivity_ViewBinding(KuCunYuJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one throws on failure, so a missing id leaves the fields
   * bound before it set and the rest unset.
   */
  public KuCunYuJingActivity_ViewBinding(final KuCunYuJingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the
    // description string names both field and method only to make that error message readable.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout's view type must match
    // the field's declared type.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this single handler, which has to tell the views apart
        // by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no raw View reference here.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuCunNum, "field 'textViewKuCunNum' and method 'onViewClicked'");
    target.textViewKuCunNum = Utils.castView(view, R.id.textViewKuCunNum, "field 'textViewKuCunNum'", TextView.class);
    textViewKuCunNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunNum, "field 'layoutKuCunNum' and method 'onViewClicked'");
    target.layoutKuCunNum = Utils.castView(view, R.id.layoutKuCunNum, "field 'layoutKuCunNum'", LinearLayout.class);
    layoutKuCunNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuCunChengBen, "field 'textViewKuCunChengBen' and method 'onViewClicked'");
    target.textViewKuCunChengBen = Utils.castView(view, R.id.textViewKuCunChengBen, "field 'textViewKuCunChengBen'", TextView.class);
    textViewKuCunChengBenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen' and method 'onViewClicked'");
    target.layoutKuCunChengBen = Utils.castView(view, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen'", LinearLayout.class);
    layoutKuCunChengBenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuCunYiJing, "field 'textViewKuCunYiJing' and method 'onViewClicked'");
    target.textViewKuCunYiJing = Utils.castView(view, R.id.textViewKuCunYiJing, "field 'textViewKuCunYiJing'", TextView.class);
    textViewKuCunYiJingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing' and method 'onViewClicked'");
    target.layoutKuCunYuJing = Utils.castView(view, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing'", LinearLayout.class);
    layoutKuCunYuJingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and the query field get no listener here, so any refresh or text handling must be
    // set up by the activity itself.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The empty-data layout is bound only for showing and hiding; it takes no clicks.
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KuCunYuJingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the activity's view fields means any use of them after unbind throws
    // NullPointerException.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewKuCunNum = null;
    target.layoutKuCunNum = null;
    target.textViewKuCunChengBen = null;
    target.layoutKuCunChengBen = null;
    target.textViewKuCunYiJing = null;
    target.layoutKuCunYuJing = null;
    target.pullListView = null;
    target.editQuery = null;
    target.imgSearch = null;
    target.layoutSearch = null;
    target.layoutUnHasData = null;
    target.imgClose = null;

    // The anonymous listeners capture target, so each view's listener is cleared before the raw
    // reference is dropped; this stops the views from keeping the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textViewCancleView.setOnClickListener(null);
    textViewCancleView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    imgRightCloseView.setOnClickListener(null);
    imgRightCloseView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    textViewSureView.setOnClickListener(null);
    textViewSureView = null;
    textViewKuCunNumView.setOnClickListener(null);
    textViewKuCunNumView = null;
    layoutKuCunNumView.setOnClickListener(null);
    layoutKuCunNumView = null;
    textViewKuCunChengBenView.setOnClickListener(null);
    textViewKuCunChengBenView = null;
    layoutKuCunChengBenView.setOnClickListener(null);
    layoutKuCunChengBenView = null;
    textViewKuCunYiJingView.setOnClickListener(null);
    textViewKuCunYiJingView = null;
    layoutKuCunYuJingView.setOnClickListener(null);
    layoutKuCunYuJingView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
