/*
 * Connects the activity's view fields to the views in its window and sends their clicks to
 * onViewClicked. The constructor looks up each id, checks that the view has the declared type, and
 * stores it in the matching field of target. For the ten clickable views it also keeps its own
 * reference and attaches a listener that forwards to target.onViewClicked. unbind undoes all of
 * this by clearing the fields and removing the listeners. It works only once: after the first
 * call, target is null and a second call throws IllegalStateException.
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

public class CaiGouTuiHuanHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind checks this field to refuse a second call.
   */
  private CaiGouTuiHuanHistoryActivity target;

  /**
   * These ten references let unbind detach the listeners after target's own fields have already
   * been set to null.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;
  private View imgXiaDanClickView;
  private View textViewXiaDanClickView;
  private View layoutXiaDanClickView;

  /**
   * Searches the activity's whole window from its decor view, so any view in the window with a
   * listed id is found.
   */
  public CaiGouTuiHuanHistoryActivity_ViewBinding(CaiGouTuiHuanHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouTuiHuanHistoryActivity_ViewBinding(final CaiGouTuiHuanHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view has this id. The text names the field and the method so the error message
    // shows which binding failed.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView, instead of assigning a view of the wrong type.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // A debouncing listener drops a tap that arrives before the previous accepted tap has cleared,
    // so quick repeat taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view along, and onViewClicked chooses its action by that view's id.
        target.onViewClicked(clicked);
      }
    });
    // Same steps as imgBack: find the view, cast it, keep it for unbind and forward its clicks.
    // The blocks below repeat this for each clickable id.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgXiaDan, "field 'imgXiaDan' and method 'onViewClicked'");
    target.imgXiaDan = Utils.castView(view, R.id.imgXiaDan, "field 'imgXiaDan'", ImageView.class);
    imgXiaDanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewXiaDan, "field 'textViewXiaDan' and method 'onViewClicked'");
    target.textViewXiaDan = Utils.castView(view, R.id.textViewXiaDan, "field 'textViewXiaDan'", TextView.class);
    textViewXiaDanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutXiaDan, "field 'layoutXiaDan' and method 'onViewClicked'");
    target.layoutXiaDan = Utils.castView(view, R.id.layoutXiaDan, "field 'layoutXiaDan'", LinearLayout.class);
    layoutXiaDanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vp and tl4 have no click handler, so they are looked up and cast in one step and no separate
    // reference is kept.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first so the field can be cleared at once, which makes any later
    // call fail the null check.
    CaiGouTuiHuanHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer points at these views after unbind.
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

    // Removes the listener before dropping the reference, because each listener captures target
    // and would otherwise keep the activity reachable from the view.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    textViewCancleClickView.setOnClickListener(null);
    textViewCancleClickView = null;
    layoutClickClickView.setOnClickListener(null);
    layoutClickClickView = null;
    topTitleClickView.setOnClickListener(null);
    topTitleClickView = null;
    imgRightCloseClickView.setOnClickListener(null);
    imgRightCloseClickView = null;
    textViewEditClickView.setOnClickListener(null);
    textViewEditClickView = null;
    textViewSureClickView.setOnClickListener(null);
    textViewSureClickView = null;
    imgXiaDanClickView.setOnClickListener(null);
    imgXiaDanClickView = null;
    textViewXiaDanClickView.setOnClickListener(null);
    textViewXiaDanClickView = null;
    layoutXiaDanClickView.setOnClickListener(null);
    layoutXiaDanClickView = null;
  }
}
