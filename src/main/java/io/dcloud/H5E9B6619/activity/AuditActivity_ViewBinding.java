/*
 * Wires AuditActivity's @BindView fields and its onViewClicked handler to the views in its layout,
 * and undoes that wiring in unbind. The constructor looks up each required view, casts it into the
 * matching activity field and, for clickable views, attaches a debouncing listener that forwards
 * to onViewClicked. A reference to each clicked view is kept in its own field, so unbind can
 * detach the listeners after it has nulled the activity's fields. unbind may run only once per
 * binding.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class AuditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, and that is also how a second unbind is
   * detected.
   */
  private AuditActivity target;

  /**
   * Each of these holds the view that received a click listener, so unbind can remove the
   * listener. pullListView and layoutUnHasData have no entry because they are bound as fields
   * only.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;
  private View relayoutBackClickView;
  private View imgLeftClickView;
  private View textViewStartTimeClickView;
  private View relayoutStartTimeClickView;
  private View imgRightClickView;
  private View textViewEndTimeClickView;
  private View relayoutEndTimeClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the activity
    // field.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards the same View to one handler, and that handler branches on
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is also wired for clicks, even though onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutBack, "field 'relayoutBack' and method 'onViewClicked'");
    target.relayoutBack = Utils.castView(view, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    relayoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgLeft, textViewStartTime and relayoutStartTime all reach the branch of onViewClicked that
    // opens the begin-date picker.
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewStartTime, "field 'textViewStartTime' and method 'onViewClicked'");
    target.textViewStartTime = Utils.castView(view, R.id.textViewStartTime, "field 'textViewStartTime'", TextView.class);
    textViewStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutStartTime, "field 'relayoutStartTime' and method 'onViewClicked'");
    target.relayoutStartTime = Utils.castView(view, R.id.relayoutStartTime, "field 'relayoutStartTime'", RelativeLayout.class);
    relayoutStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgRight, textViewEndTime and relayoutEndTime reach the end-date picker branch in the same
    // way.
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEndTime, "field 'textViewEndTime' and method 'onViewClicked'");
    target.textViewEndTime = Utils.castView(view, R.id.textViewEndTime, "field 'textViewEndTime'", TextView.class);
    textViewEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutEndTime, "field 'relayoutEndTime' and method 'onViewClicked'");
    target.relayoutEndTime = Utils.castView(view, R.id.relayoutEndTime, "field 'relayoutEndTime'", RelativeLayout.class);
    relayoutEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are looked up and cast in one step. They get no listener, because the activity
    // handles the list's refresh and item clicks itself.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the view tree. Code that touches
    // these fields after unbind will hit null.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.relayoutBack = null;
    target.imgLeft = null;
    target.textViewStartTime = null;
    target.relayoutStartTime = null;
    target.imgRight = null;
    target.textViewEndTime = null;
    target.relayoutEndTime = null;
    target.pullListView = null;
    target.layoutUnHasData = null;

    // Listeners are removed from the stored views so they stop calling onViewClicked on the
    // activity after unbind.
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
    relayoutBackClickView.setOnClickListener(null);
    relayoutBackClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    textViewStartTimeClickView.setOnClickListener(null);
    textViewStartTimeClickView = null;
    relayoutStartTimeClickView.setOnClickListener(null);
    relayoutStartTimeClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    textViewEndTimeClickView.setOnClickListener(null);
    textViewEndTimeClickView = null;
    relayoutEndTimeClickView.setOnClickListener(null);
    relayoutEndTimeClickView = null;
  }
}
