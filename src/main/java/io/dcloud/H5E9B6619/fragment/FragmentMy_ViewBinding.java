/*
 * Binds the views of a FragmentMy layout to the fragment's fields and routes their taps to its
 * onViewClicked, then undoes all of it on request. The constructor looks up each id under the
 * given root view and stores the cast view in the matching target field. For the 11 tappable views
 * it also keeps the view here and attaches a debounced listener that forwards the tapped view.
 * unbind must follow the constructor and run once: it clears the 16 target fields, then detaches
 * and forgets the 11 listeners, and a second call throws IllegalStateException.
 */
package io.dcloud.H5E9B6619.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call; that null is what makes any later unbind call throw
   * instead of clearing twice.
   */
  private FragmentMy target;

  /**
   * Only views that got a click listener are kept, so unbind can remove the listener; field-only
   * views such as topTitle or listItem are not stored here.
   */
  private View imgBackView;
  private View layoutClickView;
  private View imgRightCloseView;
  private View userIconView;
  private View userNameView;
  private View userProvicy1View;
  private View userProvicy2View;
  private View userDetailView;
  private View relayTopView;
  private View layoutHelpView;
  private View layoutExitView;

  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // under source, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView throws IllegalStateException with the field description if the found view is not an
    // ImageView, rather than a bare ClassCastException later.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap's
    // re-enable has run on the main thread; passing p0 on lets onViewClicked tell the views apart
    // by id.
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
    // Field-only bindings get no listener and no saved view, so unbind just nulls the fragment
    // field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userProvicy1, "field 'userProvicy1' and method 'onViewClicked'");
    target.userProvicy1 = Utils.castView(view, R.id.userProvicy1, "field 'userProvicy1'", TextView.class);
    userProvicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userProvicy2, "field 'userProvicy2' and method 'onViewClicked'");
    target.userProvicy2 = Utils.castView(view, R.id.userProvicy2, "field 'userProvicy2'", TextView.class);
    userProvicy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userDetail, "field 'userDetail' and method 'onViewClicked'");
    target.userDetail = Utils.castView(view, R.id.userDetail, "field 'userDetail'", TextView.class);
    userDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listItem is looked up and cast in one call because no click handler needs the raw view.
    target.listItem = Utils.findRequiredViewAsType(source, R.id.listItem, "field 'listItem'", MListview.class);
    view = Utils.findRequiredView(source, R.id.relayTop, "field 'relayTop' and method 'onViewClicked'");
    target.relayTop = Utils.castView(view, R.id.relayTop, "field 'relayTop'", RelativeLayout.class);
    relayTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHelp, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layoutHelp, "field 'layoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only assigned; taps on them are not routed through this binding.
    target.textViewCancle = Utils.findRequiredViewAsType(source, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewSure = Utils.findRequiredViewAsType(source, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
    // layout_exit is bound for its click alone: it has no target field, so unbind detaches its
    // listener but has nothing to null on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_exit, "method 'onViewClicked'");
    layoutExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMy target = this.target;
    // Reading target into a local first lets the guard reject a repeat call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields first means any fragment code running after unbind sees null
    // rather than a view from the destroyed hierarchy.
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.userIcon = null;
    target.userName = null;
    target.userProvicy1 = null;
    target.userProvicy2 = null;
    target.userDetail = null;
    target.listItem = null;
    target.relayTop = null;
    target.layoutHelp = null;
    target.textViewCancle = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.relayoutBack = null;

    // Each anonymous listener captures target, so setting it to null stops the views from holding
    // the fragment; the saved view is then dropped as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    imgRightCloseView.setOnClickListener(null);
    imgRightCloseView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userProvicy1View.setOnClickListener(null);
    userProvicy1View = null;
    userProvicy2View.setOnClickListener(null);
    userProvicy2View = null;
    userDetailView.setOnClickListener(null);
    userDetailView = null;
    relayTopView.setOnClickListener(null);
    relayTopView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    // layout_exit only appears in this listener block because it never had a fragment field.
    layoutExitView.setOnClickListener(null);
    layoutExitView = null;
  }
}
