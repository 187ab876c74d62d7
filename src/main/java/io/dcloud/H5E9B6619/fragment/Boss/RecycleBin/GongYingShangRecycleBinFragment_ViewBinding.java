/*
 * Connects GongYingShangRecycleBinFragment to its layout: the constructor looks up pullListView
 * and layoutUnHasData by id in the given view and assigns them, failing if either is absent or of
 * another type, and unbind sets both back to null.
 */
package io.dcloud.H5E9B6619.fragment.Boss.RecycleBin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class GongYingShangRecycleBinFragment_ViewBinding implements Unbinder {
  private GongYingShangRecycleBinFragment target;

  public GongYingShangRecycleBinFragment_ViewBinding(GongYingShangRecycleBinFragment target,
      View source) {
    this.target = target;

    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
    target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GongYingShangRecycleBinFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullListView = null;
    target.layoutUnHasData = null;
  }
}
