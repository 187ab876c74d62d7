/*
 * Finds the views of a BarCodeHandActivity layout, assigns them to the activity's fields and
 * forwards taps on seven of them to onViewClicked; unbind reverses this. Here topTitle gets a
 * listener, while pullListView is only assigned. Each of the eight lookups is required, so a
 * layout that lacks an id, or holds a view of another type there, fails while binding. The private
 * view fields are kept apart from the activity's fields so unbind can still detach each listener
 * after nulling those fields.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class BarCodeHandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a second unbind finds null and
   * throws.
   */
  private BarCodeHandActivity target;

  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;

  /**
   * Searches from the decor view, so any view in the activity's window can be matched by id.
   */
  public BarCodeHandActivity_ViewBinding(BarCodeHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeHandActivity_ViewBinding(final BarCodeHandActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method when the id is missing; castView
    // throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing base drops a tap that arrives, on this or any other such view, before the
    // main thread re-enables clicks after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // topTitle is clickable here, but onViewClicked has no case for its id, so its taps reach the
    // method and match nothing.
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
    // pullListView gets no listener, so unbind nulls its field but has no view of its own to
    // detach.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    BarCodeHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, while the local copy still lets that work reach the
    // activity's fields.
    this.target = null;

    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.pullListView = null;

    // Each removed listener is an anonymous object holding the activity as target, so detaching
    // them stops the views from referencing it.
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
  }
}
