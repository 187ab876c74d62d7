/*
 * Fills CaiGouHistoryFragment's two view fields from the inflated layout and sets them back to
 * null on unbind; ButterKnife.bind in that fragment's onCreateView returns an instance of this
 * class.
 */
package io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;

public class CaiGouHistoryFragment_ViewBinding implements Unbinder {
    private CaiGouHistoryFragment target;

    public CaiGouHistoryFragment_ViewBinding(CaiGouHistoryFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has another type, naming the field in the
        // message.
        target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
        target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CaiGouHistoryFragment target = this.target;
        // A second unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which its network callbacks check.
        target.pullListView = null;
        target.layoutUnHasData = null;
    }
}
