/*
 * Binds a CaiGouHistoryActivity's view fields to views found under a root view, and sends clicks
 * on ten of them to the activity's onViewClicked. The constructor looks up every view, casts it to
 * its field's type and stores it in the activity. It also keeps its own reference to each
 * clickable view. unbind later uses those references to detach the listeners and clears every
 * field, so it must follow the constructor and may run only once.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import io.dcloud.H5E9B6619.R;

public class CaiGouHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private CaiGouHistoryActivity target;

  /**
   * Each view field keeps one clickable view so unbind can still remove its listener after the
   * activity's own fields are nulled.
   */
  private View view7f0a01db;

  private View view7f0a0476;

  private View view7f0a025e;

  private View view7f0a0525;

  private View view7f0a0206;

  private View view7f0a0494;

  private View view7f0a04e4;

  private View view7f0a021d;

  private View view7f0a04f6;

  private View view7f0a028e;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated. Otherwise the first required id is not found and the lookup fails.
   */
  public CaiGouHistoryActivity_ViewBinding(CaiGouHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouHistoryActivity_ViewBinding(final CaiGouHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source, and the description string names
    // the field and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a01db = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // released, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Same steps as for imgBack: look up the view, cast it, keep a reference and attach a click
    // listener. Only the id and the target type change.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view7f0a025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view7f0a0525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view7f0a0494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view7f0a04e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgXiaDan, "field 'imgXiaDan' and method 'onViewClicked'");
    target.imgXiaDan = Utils.castView(view, R.id.imgXiaDan, "field 'imgXiaDan'", ImageView.class);
    view7f0a021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewXiaDan, "field 'textViewXiaDan' and method 'onViewClicked'");
    target.textViewXiaDan = Utils.castView(view, R.id.textViewXiaDan, "field 'textViewXiaDan'", TextView.class);
    view7f0a04f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutXiaDan, "field 'layoutXiaDan' and method 'onViewClicked'");
    target.layoutXiaDan = Utils.castView(view, R.id.layoutXiaDan, "field 'layoutXiaDan'", LinearLayout.class);
    view7f0a028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vp and tl4 get no click listener. They therefore have no reference kept here and nothing to
    // detach in unbind.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it first, so a second unbind call reaches the throw
    // instead of touching views again.
    CaiGouHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from its old layout.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.imgXiaDan = null;
    target.textViewXiaDan = null;
    target.layoutXiaDan = null;
    target.vp = null;
    target.tl4 = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. Nulling the field then drops this binding's own hold on the view.
    view7f0a01db.setOnClickListener(null);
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
    view7f0a021d.setOnClickListener(null);
    view7f0a021d = null;
    view7f0a04f6.setOnClickListener(null);
    view7f0a04f6 = null;
    view7f0a028e.setOnClickListener(null);
    view7f0a028e = null;
  }
}
