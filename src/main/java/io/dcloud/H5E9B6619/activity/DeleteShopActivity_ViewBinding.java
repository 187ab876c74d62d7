/*
 * Binds DeleteShopActivity's editCode, textViewCancle and textViewSure fields with ButterKnife,
 * and gives the two text views a debouncing listener that forwards their clicks to onViewClicked.
 * The two clickable views are also kept here, so unbind can remove their listeners after it nulls
 * the activity's fields.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class DeleteShopActivity_ViewBinding implements Unbinder {
  private DeleteShopActivity target;

  private View textViewCancleView;
  private View textViewSureView;

  public DeleteShopActivity_ViewBinding(DeleteShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteShopActivity_ViewBinding(final DeleteShopActivity target, View source) {
    this.target = target;

    View view;
    // editCode gets no listener, so it has no binding field and unbind only nulls the activity's
    // reference.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteShopActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.textViewCancle = null;
    target.textViewSure = null;

    // Listeners are removed from the views, since each one captures the activity.
    textViewCancleView.setOnClickListener(null);
    textViewCancleView = null;
    textViewSureView.setOnClickListener(null);
    textViewSureView = null;
  }
}
