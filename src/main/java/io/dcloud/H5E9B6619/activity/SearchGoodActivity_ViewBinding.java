/*
 * Connects SearchGoodActivity's annotated fields and its onViewClicked method to views in a layout
 * tree, and undoes that link. The constructor looks up each id under source and casts the view to
 * the field's type. For the ten clickable ids it also stores the view and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the activity fields,
 * detaches those listeners and clears the stored views. It may run only once after construction,
 * and a second call throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.view.ClearEditText;

public class SearchGoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks the bindings as cleared.
   */
  private SearchGoodActivity target;

  /**
   * Each view field keeps one clickable view so unbind can still remove its listener after the
   * activity's own fields are nulled.
   */
  private View view2131361970;

  private View view2131363109;

  private View view2131361958;

  private View view2131362703;

  private View view2131363044;

  private View view2131362267;

  private View view2131362934;

  private View view2131362964;

  private View view2131362398;

  private View view2131362310;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodActivity_ViewBinding(final SearchGoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source. The description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports a mismatch using the given
    // description.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131361970 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so rapid taps call onViewClicked once. The listener captures target, which is
    // why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views that need no click handling, findRequiredViewAsType performs the lookup and the
    // cast in one step, and no view field is kept.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSearch, "field 'buttonSearch' and method 'onViewClicked'");
    target.buttonSearch = Utils.castView(view, R.id.buttonSearch, "field 'buttonSearch'", TextView.class);
    view2131363109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pullListView, layoutUnHasData, relayoutTitle and relayoutDialog are looked up and cast only.
    // They get no listener.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    target.relayoutTitle = Utils.findRequiredViewAsType(source, R.id.relayoutTitle, "field 'relayoutTitle'", RelativeLayout.class);
    target.relayoutDialog = Utils.findRequiredViewAsType(source, R.id.relayoutDialog, "field 'relayoutDialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonCopy, "field 'buttonCopy' and method 'onViewClicked'");
    target.buttonCopy = Utils.castView(view, R.id.buttonCopy, "field 'buttonCopy'", Button.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view2131362267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view2131362964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutBack, "field 'relayoutBack' and method 'onViewClicked'");
    target.relayoutBack = Utils.castView(view, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    view2131362310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // progress is the last required field. A missing id here also fails the whole construction.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchGoodActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.imgBack = null;
    target.editQuery = null;
    target.buttonSearch = null;
    target.pullListView = null;
    target.layoutUnHasData = null;
    target.relayoutTitle = null;
    target.relayoutDialog = null;
    target.buttonCopy = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.relayoutBack = null;
    target.progress = null;

    // Removing each listener releases the captured target from the view tree before the stored
    // view itself is dropped.
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131363109.setOnClickListener(null);
    view2131363109 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131363044.setOnClickListener(null);
    view2131363044 = null;
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;
    view2131362964.setOnClickListener(null);
    view2131362964 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
  }
}
