/*
 * Binds seven views of AddShangPinActivity. Four of them, imgAdd, textViewChooseOk,
 * textViewChooseNum and textViewSearch, are wired to the activity's single onViewClicked(View)
 * handler, which receives the tapped view and must tell the four apart by its id. The other three,
 * the search box, the pull-to-refresh list and the empty-state layout, are only looked up. unbind
 * undoes both halves: it nulls the activity's fields and detaches the four listeners kept in view1
 * to view4.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.view.ClearEditText;

public class AddShangPinActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddShangPinActivity target;

    /**
     * view1 to view4 keep the clickable views in binding order (imgAdd, textViewChooseOk,
     * textViewChooseNum, textViewSearch), so unbind can still reach them after the activity's
     * fields are cleared.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    public AddShangPinActivity_ViewBinding(AddShangPinActivity target) {
        // Uses the decor view as the search root, so it must be called after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddShangPinActivity_ViewBinding(final AddShangPinActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up as a plain View and then cast. A missing id and a view of the
        // wrong widget type each fail with a message that names the field and the handler.
        view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        view1 = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", ClearEditText.class);
        target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullToRefreshListView.class);
        target.layoutUnHasData = Utils.findRequiredViewAsType(source, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewChooseOk, "field 'textViewChooseOk' and method 'onViewClicked'");
        target.textViewChooseOk = Utils.castView(view, R.id.textViewChooseOk, "field 'textViewChooseOk'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewChooseNum, "field 'textViewChooseNum' and method 'onViewClicked'");
        target.textViewChooseNum = Utils.castView(view, R.id.textViewChooseNum, "field 'textViewChooseNum'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSearch, "field 'textViewSearch' and method 'onViewClicked'");
        target.textViewSearch = Utils.castView(view, R.id.textViewSearch, "field 'textViewSearch'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddShangPinActivity target = this.target;
        // Throws on a second call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAdd = null;
        target.editQuery = null;
        target.pullListView = null;
        target.layoutUnHasData = null;
        target.textViewChooseOk = null;
        target.textViewChooseNum = null;
        target.textViewSearch = null;

        // The anonymous listeners capture the activity, so removing them breaks the views' link
        // back to it. Each view field is then nulled.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
