/*
 * Binds ChooseTimeActivity's layout views to its fields and sends clicks on all eight of them to
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * constructor finds each view by id, casts it to its field type (viewTopBack stays a plain View),
 * and keeps its own reference so that unbind can later detach the listener. unbind nulls the
 * activity's fields and click listeners, and it works only once: a second call throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.WheelPicker.WheelView;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard against a second unbind.
     */
    private ChooseTimeActivity target;

    /**
     * These references let unbind remove listeners after the activity's own fields have been
     * nulled.
     */
    private View viewTopBackClick;
    private View wvYearClick;
    private View wvMonthClick;
    private View wvDayClick;
    private View textViewCancleClick;
    private View textViewTitleClick;
    private View textViewSureClick;
    private View textViewResetClick;

    public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
        // The decor view is the window's root, so this works only after setContentView has placed
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so the error raised for a missing
        // id points at them.
        view = Utils.findRequiredView(source, R.id.viewTopBack, "field 'viewTopBack' and method 'onViewClicked'");
        target.viewTopBack = view;
        viewTopBackClick = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the tapped
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wvYear, "field 'wvYear' and method 'onViewClicked'");
        // castView raises an error that names the field if the view found under this id is not a
        // WheelView.
        target.wvYear = Utils.castView(view, R.id.wvYear, "field 'wvYear'", WheelView.class);
        wvYearClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wvMonth, "field 'wvMonth' and method 'onViewClicked'");
        target.wvMonth = Utils.castView(view, R.id.wvMonth, "field 'wvMonth'", WheelView.class);
        wvMonthClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wvDay, "field 'wvDay' and method 'onViewClicked'");
        target.wvDay = Utils.castView(view, R.id.wvDay, "field 'wvDay'", WheelView.class);
        wvDayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        textViewCancleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onViewClicked'");
        target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        textViewTitleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
        target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        textViewSureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewReset, "field 'textViewReset' and method 'onViewClicked'");
        target.textViewReset = Utils.castView(view, R.id.textViewReset, "field 'textViewReset'", TextView.class);
        textViewResetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseTimeActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTopBack = null;
        target.wvYear = null;
        target.wvMonth = null;
        target.wvDay = null;
        target.textViewCancle = null;
        target.textViewTitle = null;
        target.textViewSure = null;
        target.textViewReset = null;

        // Each listener is removed through the saved reference, since the activity fields were
        // already cleared above.
        viewTopBackClick.setOnClickListener(null);
        viewTopBackClick = null;
        wvYearClick.setOnClickListener(null);
        wvYearClick = null;
        wvMonthClick.setOnClickListener(null);
        wvMonthClick = null;
        wvDayClick.setOnClickListener(null);
        wvDayClick = null;
        textViewCancleClick.setOnClickListener(null);
        textViewCancleClick = null;
        textViewTitleClick.setOnClickListener(null);
        textViewTitleClick = null;
        textViewSureClick.setOnClickListener(null);
        textViewSureClick = null;
        textViewResetClick.setOnClickListener(null);
        textViewResetClick = null;
    }
}
