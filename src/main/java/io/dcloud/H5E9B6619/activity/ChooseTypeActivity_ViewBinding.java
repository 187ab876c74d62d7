/*
 * Binds ChooseTypeActivity's view fields and click handlers for ButterKnife and undoes them in
 * unbind. The constructor finds each view by id under the source view, casts it to the field's
 * type and assigns it to the target. Nine views also get a click listener that forwards to
 * onViewClicked, and those views are kept in fields so unbind can detach the listeners. unbind may
 * run once; it nulls the target's fields and drops every stored listener.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ChooseTypeActivity target;

  /**
   * Each view field here holds one clickable view so unbind can remove its listener; all are
   * assigned in the constructor and nulled in unbind.
   */
  private View view2131362267;

  private View view2131362934;

  private View view2131363109;

  private View view2131362398;

  private View view2131362310;

  private View view2131362964;

  private View view2131363044;

  private View view2131362943;

  private View view2131362397;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * content view; ChooseTypeActivity binds right after setContentView.
   */
  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTypeActivity_ViewBinding(final ChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing, and castView
    // throws if the view has another type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131362267 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view2131363109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view2131362310 = view;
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
    // The two lists and the other views without a click handler are bound by type only and are not
    // kept for unbind.
    target.pullListViewLeft = Utils.findRequiredViewAsType(source, R.id.pullListViewLeft, "field 'pullListViewLeft'", ListView.class);
    target.pullListViewRight = Utils.findRequiredViewAsType(source, R.id.pullListViewRight, "field 'pullListViewRight'", ListView.class);
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.textViewClearType, "field 'textViewClearType' and method 'onViewClicked'");
    target.textViewClearType = Utils.castView(view, R.id.textViewClearType, "field 'textViewClearType'", TextView.class);
    view2131362943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClearType, "field 'layoutClearType' and method 'onViewClicked'");
    target.layoutClearType = Utils.castView(view, R.id.layoutClearType, "field 'layoutClearType'", LinearLayout.class);
    view2131362397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTypeActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.pullListViewLeft = null;
    target.pullListViewRight = null;
    target.textViewSure = null;
    target.relayoutBack = null;
    target.viewLine = null;
    target.textViewClearType = null;
    target.layoutClearType = null;

    // Each stored view loses its listener, which otherwise keeps a reference to the target through
    // the anonymous class.
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131363109.setOnClickListener(null);
    view2131363109 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362964.setOnClickListener(null);
    view2131362964 = null;
    view2131363044.setOnClickListener(null);
    view2131363044 = null;
    view2131362943.setOnClickListener(null);
    view2131362943 = null;
    view2131362397.setOnClickListener(null);
    view2131362397 = null;
  }
}
