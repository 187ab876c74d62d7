/*
 * Wires AddColorActivity's views and clicks. The constructor finds each bound view under a root
 * view, stores it in the activity's fields, and routes clicks on the cancel and confirm views to
 * onViewClicked. unbind reverses all of this.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class AddColorActivity_ViewBinding implements Unbinder {
  private AddColorActivity target;

  private View viewCancle;

  private View viewSure;

  public AddColorActivity_ViewBinding(AddColorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddColorActivity_ViewBinding(final AddColorActivity target, View source) {
    this.target = target;

    target.editColor = Utils.findRequiredViewAsType(source, R.id.editColor, "field 'editColor'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    viewCancle = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on confirm
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddColorActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editColor = null;
    target.textViewCancle = null;
    target.textViewSure = null;
    target.textViewTitle = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity.
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
