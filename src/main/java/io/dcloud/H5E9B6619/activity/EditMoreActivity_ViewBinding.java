/*
 * Binds EditMoreActivity's views to its fields, starting from one root view, and routes clicks on
 * four of them (imgBack, layoutClick, textViewEdit, textViewCancle) to the activity's
 * onViewClicked through debouncing listeners. The constructor does every lookup at once and fails
 * if a required view is absent or has the wrong type. unbind reverses this by nulling each
 * activity field and detaching the four listeners. The view fields keep their own references to
 * the clicked views so unbind can still reach them after the activity's fields are cleared.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.H5E9B6619.R;

public class EditMoreActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared; a second unbind then throws.
   */
  private EditMoreActivity target;

  /**
   * Holds the imgBack view so that unbind can remove its click listener.
   */
  private View view2131362198;

  private View view2131363016;

  private View view2131363069;

  private View view2131363047;

  public EditMoreActivity_ViewBinding(EditMoreActivity target) {
    // Uses the window's decor view as the root so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditMoreActivity_ViewBinding(final EditMoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerViewMy, "field 'recyclerViewMy'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", RecyclerView.class);
    // The lookup and the cast are split here because the same view is also stored and given a
    // listener; the description string names the field and method for the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131362198 = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked is not fired twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view2131363016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no click listener.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view2131363069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2131363047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    EditMoreActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMy = null;
    target.recyclerViewBottom = null;
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewCancle = null;
    target.textViewTitle = null;
    target.xTablayout = null;

    // Clearing each listener drops the anonymous listener that captured target, so the view no
    // longer holds a reference to the activity.
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131363016.setOnClickListener(null);
    view2131363016 = null;
    view2131363069.setOnClickListener(null);
    view2131363069 = null;
    view2131363047.setOnClickListener(null);
    view2131363047 = null;
  }
}
