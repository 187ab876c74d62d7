/*
 * Binds CenterHouseEditActivity's view fields to views found under a root view and routes clicks
 * on seven of them to its onViewClicked method. The constructor looks up each view, casts it into
 * the matching activity field, keeps the clickable ones in private fields and attaches a
 * debouncing listener to each. unbind later nulls the activity fields and detaches those
 * listeners. The two run in that order, once each, since unbind throws when no target is held.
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

public class CenterHouseEditActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind call is
   * detected.
   */
  private CenterHouseEditActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131362267;

  private View view2131362934;

  private View view2131362398;

  private View view2131363109;

  private View view2131362310;

  private View view2131362964;

  private View view2131363044;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view tree.
   */
  public CenterHouseEditActivity_ViewBinding(CenterHouseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. A missing id makes
   * findRequiredView throw, and a view of the wrong class makes castView throw, so a layout
   * lacking any of these ten views fails here rather than later with a null field.
   */
  public CenterHouseEditActivity_ViewBinding(final CenterHouseEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131362267 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all seven clickable views.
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
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three edit fields get no listener, so they are not kept in the private view fields and
    // unbind has nothing to detach for them.
    target.editTextCenterHouseName = Utils.findRequiredViewAsType(source, R.id.editTextCenterHouseName, "field 'editTextCenterHouseName'", EditText.class);
    target.editTextCenterHouseAddress = Utils.findRequiredViewAsType(source, R.id.editTextCenterHouseAddress, "field 'editTextCenterHouseAddress'", EditText.class);
    target.editTextCenterHousePhone = Utils.findRequiredViewAsType(source, R.id.editTextCenterHousePhone, "field 'editTextCenterHousePhone'", EditText.class);
  }

  @Override
  public void unbind() {
    CenterHouseEditActivity target = this.target;
    // Nulling this.target first makes any later unbind throw here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets those views be released even while the
    // activity object lives on.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.editTextCenterHouseName = null;
    target.editTextCenterHouseAddress = null;
    target.editTextCenterHousePhone = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which still
    // holds the activity.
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
  }
}
