/*
 * Looks up each view of AllGongYingShangActivity's layout by id and stores it in the activity's
 * matching field. For the clickable views it attaches a listener that forwards to onViewClicked.
 * editQuery, pullListView and layoutUnHasData are only assigned and get no listener. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners, and target
 * is kept so unbind can null the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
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
import io.dcloud.H5E9B6619.view.ClearEditText;

public class AllGongYingShangActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it becomes null after unbind, which is how a repeat unbind is
   * detected.
   */
  private AllGongYingShangActivity target;

  /**
   * References to each clickable view, held only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View imgBackView;
  private View textViewTitleView;
  private View imgArrowView;
  private View layoutTitleView;
  private View imgAddView;
  private View imgChooseBarOneView;
  private View reLayoutBarOneView;
  private View imgChooseBarTwoView;
  private View reLayoutBarTwoView;
  private View relayoutPopView;
  private View textViewBarOneView;
  private View textViewBarTwoView;
  private View layoutBackView;

  public AllGongYingShangActivity_ViewBinding(AllGongYingShangActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // the activity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AllGongYingShangActivity_ViewBinding(final AllGongYingShangActivity target, View source) {
    // source is the root searched for every id, and each description string names the field in the
    // error raised if its view is missing or has another type.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so each of these views must exist
    // in the layout; castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then passes the clicked view to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title text, arrow and title layout get the same forwarding listener, although
    // onViewClicked has no case for them.
    view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onViewClicked'");
    target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    textViewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    imgArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle' and method 'onViewClicked'");
    target.layoutTitle = Utils.castView(view, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddGongYingShang, "field 'imgAddGongYingShang' and method 'onViewClicked'");
    target.imgAddGongYingShang = Utils.castView(view, R.id.imgAddGongYingShang, "field 'imgAddGongYingShang'", ImageView.class);
    // The add button's view is kept as imgAddView, and unbind clears its listener through that
    // name.
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two are looked up and cast in one step and get no listener, so they do not appear in
    // unbind's listener removal.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", ClearEditText.class);
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    // The two bar images, their layouts and relayoutPop below forward clicks that onViewClicked
    // does not act on.
    view = Utils.findRequiredView(source, R.id.imgChooseBarOne, "field 'imgChooseBarOne' and method 'onViewClicked'");
    target.imgChooseBarOne = Utils.castView(view, R.id.imgChooseBarOne, "field 'imgChooseBarOne'", ImageView.class);
    imgChooseBarOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutBarOne, "field 'reLayoutBarOne' and method 'onViewClicked'");
    target.reLayoutBarOne = Utils.castView(view, R.id.reLayoutBarOne, "field 'reLayoutBarOne'", RelativeLayout.class);
    reLayoutBarOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo' and method 'onViewClicked'");
    target.imgChooseBarTwo = Utils.castView(view, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo'", ImageView.class);
    imgChooseBarTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo' and method 'onViewClicked'");
    target.reLayoutBarTwo = Utils.castView(view, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo'", RelativeLayout.class);
    reLayoutBarTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutPop, "field 'relayoutPop' and method 'onViewClicked'");
    target.relayoutPop = Utils.castView(view, R.id.relayoutPop, "field 'relayoutPop'", RelativeLayout.class);
    relayoutPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layoutUnHasData is the list's empty view and needs no click handling.
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewBarOne, "field 'textViewBarOne' and method 'onViewClicked'");
    target.textViewBarOne = Utils.castView(view, R.id.textViewBarOne, "field 'textViewBarOne'", TextView.class);
    textViewBarOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBarTwo, "field 'textViewBarTwo' and method 'onViewClicked'");
    target.textViewBarTwo = Utils.castView(view, R.id.textViewBarTwo, "field 'textViewBarTwo'", TextView.class);
    textViewBarTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layoutBack shares the back action with imgBack in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    AllGongYingShangActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views; code that calls methods
    // on these fields after unbind gets a NullPointerException.
    target.imgBack = null;
    target.textViewTitle = null;
    target.imgArrow = null;
    target.layoutTitle = null;
    target.imgAddGongYingShang = null;
    target.editQuery = null;
    target.pullListView = null;
    target.imgChooseBarOne = null;
    target.reLayoutBarOne = null;
    target.imgChooseBarTwo = null;
    target.reLayoutBarTwo = null;
    target.relayoutPop = null;
    target.layoutUnHasData = null;
    target.textViewBarOne = null;
    target.textViewBarTwo = null;
    target.layoutBack = null;

    // Detaches each click listener, since each one holds target, then drops the view reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textViewTitleView.setOnClickListener(null);
    textViewTitleView = null;
    imgArrowView.setOnClickListener(null);
    imgArrowView = null;
    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgChooseBarOneView.setOnClickListener(null);
    imgChooseBarOneView = null;
    reLayoutBarOneView.setOnClickListener(null);
    reLayoutBarOneView = null;
    imgChooseBarTwoView.setOnClickListener(null);
    imgChooseBarTwoView = null;
    reLayoutBarTwoView.setOnClickListener(null);
    reLayoutBarTwoView = null;
    relayoutPopView.setOnClickListener(null);
    relayoutPopView = null;
    textViewBarOneView.setOnClickListener(null);
    textViewBarOneView = null;
    textViewBarTwoView.setOnClickListener(null);
    textViewBarTwoView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
