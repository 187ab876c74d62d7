/*
 * Binds ChooseSexActivity's list, its title view and two tappable areas in the ButterKnife style.
 * The constructor finds each required view under the source view, assigns it to the activity's
 * field, and gives layoutTop and layoutBottom debouncing listeners that forward to onViewClicked.
 * unbind may run only once: it clears the four fields and detaches both listeners.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class ChooseSexActivity_ViewBinding implements Unbinder {
    private ChooseSexActivity target;

    private View layoutTopClickView;
    private View layoutBottomClickView;

    /**
     * Uses the window's decor view, so it only works after setContentView, which is the order
     * onCreate follows before calling ButterKnife.bind.
     */
    public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
        this.target = target;

        View view;
        target.listItem = Utils.findRequiredViewAsType(source, R.id.listItem, "field 'listItem'", ListView.class);
        // A missing id throws at this point, and the quoted text names the field and method in the
        // error.
        view = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop' and method 'onViewClicked'");
        target.layoutTop = Utils.castView(view, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
        layoutTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom' and method 'onViewClicked'");
        target.layoutBottom = Utils.castView(view, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
        layoutBottomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textViewChooseTitle = Utils.findRequiredViewAsType(source, R.id.textViewChooseTitle, "field 'textViewChooseTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseSexActivity target = this.target;
        // The first call already nulled target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItem = null;
        target.layoutTop = null;
        target.layoutBottom = null;
        target.textViewChooseTitle = null;

        // Removing each listener ends its hold on the captured activity, and the kept view is then
        // dropped.
        layoutTopClickView.setOnClickListener(null);
        layoutTopClickView = null;
        layoutBottomClickView.setOnClickListener(null);
        layoutBottomClickView = null;
    }
}
