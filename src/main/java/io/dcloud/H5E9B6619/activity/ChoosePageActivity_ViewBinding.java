/*
 * Binds seven views of the ChoosePageActivity layout to the activity's fields and sends a tap on
 * any of them to the activity's single onViewClicked handler. For each id, the constructor looks
 * the view up under the source view, casts it to its field's type, stores it in the target and in
 * a private view field, and attaches a debouncing click listener. unbind undoes this: it clears
 * the target's fields and then detaches the listeners through the private view fields. It can run
 * only once, after construction.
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

public class ChoosePageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings were
   * already released, which unbind checks before doing anything.
   */
  private ChoosePageActivity target;

  /**
   * Each view field keeps the same View object that received a click listener, so unbind can still
   * detach it after the target's own fields have been set to null.
   */
  private View view2131362945;

  private View view2131362789;

  private View view2131362946;

  private View view2131362790;

  private View view2131362947;

  private View view2131362791;

  private View view2131363021;

  public ChoosePageActivity_ViewBinding(ChoosePageActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePageActivity_ViewBinding(final ChoosePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is not found under source,
    // and castView does the same when the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.imgChooseOne, "field 'imgChooseOne' and method 'onViewClicked'");
    target.imgChooseOne = Utils.castView(view, R.id.imgChooseOne, "field 'imgChooseOne'", ImageView.class);
    view2131362945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view passes the clicked view to this one handler, which has to tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutOne, "field 'reLayoutOne' and method 'onViewClicked'");
    target.reLayoutOne = Utils.castView(view, R.id.reLayoutOne, "field 'reLayoutOne'", RelativeLayout.class);
    view2131362789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChooseTwo, "field 'imgChooseTwo' and method 'onViewClicked'");
    target.imgChooseTwo = Utils.castView(view, R.id.imgChooseTwo, "field 'imgChooseTwo'", ImageView.class);
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutTwo, "field 'reLayoutTwo' and method 'onViewClicked'");
    target.reLayoutTwo = Utils.castView(view, R.id.reLayoutTwo, "field 'reLayoutTwo'", RelativeLayout.class);
    view2131362790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChooseThr, "field 'imgChooseThr' and method 'onViewClicked'");
    target.imgChooseThr = Utils.castView(view, R.id.imgChooseThr, "field 'imgChooseThr'", ImageView.class);
    view2131362947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutThr, "field 'reLayoutThr' and method 'onViewClicked'");
    target.reLayoutThr = Utils.castView(view, R.id.reLayoutThr, "field 'reLayoutThr'", RelativeLayout.class);
    view2131362791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChoosePage, "field 'layoutChoosePage' and method 'onViewClicked'");
    target.layoutChoosePage = Utils.castView(view, R.id.layoutChoosePage, "field 'layoutChoosePage'", LinearLayout.class);
    view2131363021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePageActivity target = this.target;
    // A second unbind call lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChooseOne = null;
    target.reLayoutOne = null;
    target.imgChooseTwo = null;
    target.reLayoutTwo = null;
    target.imgChooseThr = null;
    target.reLayoutThr = null;
    target.layoutChoosePage = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    view2131362945.setOnClickListener(null);
    view2131362945 = null;
    view2131362789.setOnClickListener(null);
    view2131362789 = null;
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
    view2131362790.setOnClickListener(null);
    view2131362790 = null;
    view2131362947.setOnClickListener(null);
    view2131362947 = null;
    view2131362791.setOnClickListener(null);
    view2131362791 = null;
    view2131363021.setOnClickListener(null);
    view2131363021 = null;
  }
}
