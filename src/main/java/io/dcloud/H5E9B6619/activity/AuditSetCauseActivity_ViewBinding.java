/*
 * Binds the views of an AuditSetCauseActivity to its fields and sends clicks on the back view, the
 * cancel text and the confirm text to its onViewClicked method through debouncing listeners. The
 * three clickable views are also kept in fields here so that unbind can detach their listeners.
 * unbind clears the activity's fields and can run only once per binding.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class AuditSetCauseActivity_ViewBinding implements Unbinder {
  private AuditSetCauseActivity target;

  private View view7f0a0586;

  private View view7f0a0476;

  private View view7f0a04e4;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run or the
   * required views will not be found.
   */
  public AuditSetCauseActivity_ViewBinding(AuditSetCauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditSetCauseActivity_ViewBinding(final AuditSetCauseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description when the id is absent from source, so
    // a layout missing any of these four ids stops binding.
    view = Utils.findRequiredView(source, R.id.viewTopBack, "field 'viewTopBack' and method 'onViewClicked'");
    target.viewTopBack = view;
    view7f0a0586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view7f0a04e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCancle = Utils.findRequiredViewAsType(source, R.id.editCancle, "field 'editCancle'", EditText.class);
  }

  @Override
  public void unbind() {
    AuditSetCauseActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBack = null;
    target.textViewCancle = null;
    target.textViewSure = null;
    target.editCancle = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they captured.
    view7f0a0586.setOnClickListener(null);
    view7f0a0586 = null;
    view7f0a0476.setOnClickListener(null);
    view7f0a0476 = null;
    view7f0a04e4.setOnClickListener(null);
    view7f0a04e4 = null;
  }
}
