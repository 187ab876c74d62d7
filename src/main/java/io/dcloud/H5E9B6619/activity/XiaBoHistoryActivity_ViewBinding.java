/*
 * Wires the views of XiaBoHistoryActivity's layout into its fields and routes their clicks. The
 * constructor looks up each required view in the given root and casts it into the matching
 * activity field. For ten of them, it also keeps the view in a field here and attaches a
 * debouncing listener that calls onViewClicked; the ViewPager and tab layout are only assigned.
 * unbind reverses this once: it clears the activity fields, detaches every listener and drops the
 * kept views. A second call throws.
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

/**
 * Holds the activity only between construction and unbind. A null target is how unbind knows it
 * has already run.
 */
public class XiaBoHistoryActivity_ViewBinding implements Unbinder {
  private XiaBoHistoryActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach them after the activity's own
   * fields are nulled.
   */
  private View imgBackView;

  private View textViewCancleView;

  private View layoutClickView;

  private View topTitleView;

  private View imgRightCloseView;

  private View textViewEditView;

  private View textViewSureView;

  private View imgXiaDanView;

  private View textViewXiaDanView;

  private View layoutXiaDanView;

  public XiaBoHistoryActivity_ViewBinding(XiaBoHistoryActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    // ButterKnife.bind(activity) takes this path.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field and method if the id is missing
   * from source. The layout must therefore contain all twelve ids.
   */
  public XiaBoHistoryActivity_ViewBinding(final XiaBoHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against the declared type and names the field if the type
    // does not match.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so rapid repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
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
    view = Utils.findRequiredView(source, R.id.imgXiaDan, "field 'imgXiaDan' and method 'onViewClicked'");
    target.imgXiaDan = Utils.castView(view, R.id.imgXiaDan, "field 'imgXiaDan'", ImageView.class);
    imgXiaDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewXiaDan, "field 'textViewXiaDan' and method 'onViewClicked'");
    target.textViewXiaDan = Utils.castView(view, R.id.textViewXiaDan, "field 'textViewXiaDan'", TextView.class);
    textViewXiaDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutXiaDan, "field 'layoutXiaDan' and method 'onViewClicked'");
    target.layoutXiaDan = Utils.castView(view, R.id.layoutXiaDan, "field 'layoutXiaDan'", LinearLayout.class);
    layoutXiaDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and tab layout get no listener here; XiaBoHistoryActivity links them itself in
    // initView.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    XiaBoHistoryActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check, instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code running after unbind must not
    // touch them.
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

    // Listeners are detached through the kept views because the activity fields were already
    // cleared above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textViewCancleView.setOnClickListener(null);
    textViewCancleView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    imgRightCloseView.setOnClickListener(null);
    imgRightCloseView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    textViewSureView.setOnClickListener(null);
    textViewSureView = null;
    imgXiaDanView.setOnClickListener(null);
    imgXiaDanView = null;
    textViewXiaDanView.setOnClickListener(null);
    textViewXiaDanView = null;
    layoutXiaDanView.setOnClickListener(null);
    layoutXiaDanView = null;
  }
}
