/*
 * Wires ChooseBarPageActivity's six fields to views under a root view and sends clicks on all of
 * them to onViewClicked. The constructor finds each view, casts it into the activity field, keeps
 * it in a private field and sets a debouncing listener. unbind clears the activity fields and
 * removes those listeners. unbind may run only once, after which it throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class ChooseBarPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private ChooseBarPageActivity target;

  /**
   * Six fields, one per clickable view, kept so unbind can detach their listeners.
   */
  private View view2131362275;

  private View view2131362682;

  private View view2131362276;

  private View view2131362683;

  private View view2131362383;

  private View view2131362420;

  /**
   * Searches from the decor view, covering the whole window content set by setContentView.
   */
  public ChooseBarPageActivity_ViewBinding(ChooseBarPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws from findRequiredView or castView if an id is absent or the view has another class, so
   * all six fields are non-null once this returns.
   */
  public ChooseBarPageActivity_ViewBinding(final ChooseBarPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgChooseBarOne, "field 'imgChooseBarOne' and method 'onViewClicked'");
    target.imgChooseBarOne = Utils.castView(view, R.id.imgChooseBarOne, "field 'imgChooseBarOne'", ImageView.class);
    view2131362275 = view;
    // Repeat taps landing before the first click is processed are ignored, which keeps finish and
    // the saves from running twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the captured final parameter, so the listener keeps the activity reachable
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutBarOne, "field 'reLayoutBarOne' and method 'onViewClicked'");
    target.reLayoutBarOne = Utils.castView(view, R.id.reLayoutBarOne, "field 'reLayoutBarOne'", RelativeLayout.class);
    view2131362682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo' and method 'onViewClicked'");
    target.imgChooseBarTwo = Utils.castView(view, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo'", ImageView.class);
    view2131362276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo' and method 'onViewClicked'");
    target.reLayoutBarTwo = Utils.castView(view, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo'", RelativeLayout.class);
    view2131362683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBarPage, "field 'layoutBarPage' and method 'onViewClicked'");
    target.layoutBarPage = Utils.castView(view, R.id.layoutBarPage, "field 'layoutBarPage'", LinearLayout.class);
    view2131362383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOut, "field 'layoutOut' and method 'onViewClicked'");
    target.layoutOut = Utils.castView(view, R.id.layoutOut, "field 'layoutOut'", LinearLayout.class);
    view2131362420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBarPageActivity target = this.target;
    // A second call finds target null and throws instead of dereferencing cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChooseBarOne = null;
    target.reLayoutBarOne = null;
    target.imgChooseBarTwo = null;
    target.reLayoutBarTwo = null;
    target.layoutBarPage = null;
    target.layoutOut = null;

    // Detaching the listeners drops the views' hold on the activity captured in each listener.
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362682.setOnClickListener(null);
    view2131362682 = null;
    view2131362276.setOnClickListener(null);
    view2131362276 = null;
    view2131362683.setOnClickListener(null);
    view2131362683 = null;
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
  }
}
