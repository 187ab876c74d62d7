/*
 * Binds XiaBoHistoryFragment's pullListView and layoutUnHasData from the inflated view, and unbind
 * clears them, called from the fragment's onDestroyView through the stored Unbinder. Each view is
 * looked up by id and cast to its field's type.
 */
package io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class XiaBoHistoryFragment_ViewBinding implements Unbinder {
  private XiaBoHistoryFragment target;

  public XiaBoHistoryFragment_ViewBinding(XiaBoHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different view type, so the
    // layout must include both.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XiaBoHistoryFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullListView = null;
    target.layoutUnHasData = null;
  }
}
