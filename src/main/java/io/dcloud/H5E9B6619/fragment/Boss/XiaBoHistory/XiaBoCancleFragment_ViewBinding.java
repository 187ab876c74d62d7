/*
 * Binds XiaBoCancleFragment's pullListView and layoutUnHasData from the inflated view and clears
 * them again on unbind, which the fragment's onDestroyView calls through the Unbinder it keeps.
 * The constructor looks each view up by id and casts it to the field's type.
 */
package io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class XiaBoCancleFragment_ViewBinding implements Unbinder {
  private XiaBoCancleFragment target;

  public XiaBoCancleFragment_ViewBinding(XiaBoCancleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, so the layout must
    // hold both views.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XiaBoCancleFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullListView = null;
    target.layoutUnHasData = null;
  }
}
