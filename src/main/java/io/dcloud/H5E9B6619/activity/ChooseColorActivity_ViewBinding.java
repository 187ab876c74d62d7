/*
 * Connects ChooseColorActivity's views to its fields and click handling, and undoes that on
 * unbind. The constructor looks up each required view in the given root, casts it to the field's
 * type and stores it on the target. Six of them also get a listener that forwards clicks to
 * onViewClicked, while pullListView is only assigned. unbind nulls the fields and removes the
 * listeners, and can succeed only once.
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

public class ChooseColorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already released.
   */
  private ChooseColorActivity target;

  /**
   * view1 to view6 keep the clickable views so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  public ChooseColorActivity_ViewBinding(ChooseColorActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColorActivity_ViewBinding(final ChooseColorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap on confirm does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pullListView gets no listener, so it has no matching viewN field to clear later.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ChooseColorActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.pullListView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
