/*
 * Connects the PrintSetting screen's view fields to the views in its layout and routes every click
 * on them to a single handler. The constructor looks up each of eighteen views by id, casts it
 * into the matching target field, keeps the same view in a private view7f0a... field, and gives it
 * a listener that forwards to target.onViewClicked. unbind undoes both halves: it nulls the
 * target's fields, then clears each stored view's listener and drops that reference. Binding must
 * happen after the layout is set, and unbind may be called only once.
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

//打印设置
public class PrintSetting_ViewBinding implements Unbinder {
    /**
     * The bound screen. The constructor sets it and unbind clears it, and unbind treats a null
     * value here as a second call.
     */
    private PrintSetting target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach that
     * listener later. They are kept apart from the target's own fields, which unbind nulls first.
     */
    private View view7f0a044a;
    private View view7f0a044c;
    private View view7f0a0449;
    private View view7f0a044b;
    private View view7f0a0454;
    private View view7f0a0215;
    private View view7f0a0451;
    private View view7f0a0453;
    private View view7f0a01db;
    private View view7f0a0476;
    private View view7f0a025e;
    private View view7f0a0525;
    private View view7f0a0206;
    private View view7f0a0494;
    private View view7f0a04e4;
    private View view7f0a038f;
    private View view7f0a0216;
    private View view7f0a0452;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set; otherwise the required lookups below throw.
     */
    public PrintSetting_ViewBinding(PrintSetting target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view and repeats the same find, cast, store and listen steps
     * for each view. A view missing from source, or of the wrong class, throws at once instead of
     * leaving a field null.
     */
    public PrintSetting_ViewBinding(final PrintSetting target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each value is copied into its own stored field
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws, with this description in its message, when no view with the id
        // exists under source.
        view = Utils.findRequiredView(source, R.id.textChooseBlue, "field 'textChooseBlue' and method 'onViewClicked'");
        // castView checks the found view against the declared field type, here LinearLayout, and
        // fails with the field description if the class differs.
        target.textChooseBlue = Utils.castView(view, R.id.textChooseBlue, "field 'textChooseBlue'", LinearLayout.class);
        view7f0a044a = view;
        // The debouncing listener filters rapid repeat taps. Every listener in this class calls
        // the same onViewClicked, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is the final constructor parameter, so this listener keeps a reference to
                // the screen until unbind removes the listener.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textChooseZhenStyle, "field 'textChooseZhenStyle' and method 'onViewClicked'");
        target.textChooseZhenStyle = Utils.castView(view, R.id.textChooseZhenStyle, "field 'textChooseZhenStyle'", LinearLayout.class);
        view7f0a044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textChooseBarCodeStyle, "field 'textChooseBarCodeStyle' and method 'onViewClicked'");
        target.textChooseBarCodeStyle = Utils.castView(view, R.id.textChooseBarCodeStyle, "field 'textChooseBarCodeStyle'", LinearLayout.class);
        view7f0a0449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textChooseYunBlue, "field 'textChooseYunBlue' and method 'onViewClicked'");
        target.textChooseYunBlue = Utils.castView(view, R.id.textChooseYunBlue, "field 'textChooseYunBlue'", LinearLayout.class);
        view7f0a044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textPrintType, "field 'textPrintType' and method 'onViewClicked'");
        target.textPrintType = Utils.castView(view, R.id.textPrintType, "field 'textPrintType'", LinearLayout.class);
        view7f0a0454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the rows above, this switch is bound as an ImageView. Changing its class in the
        // layout makes the cast here fail.
        view = Utils.findRequiredView(source, R.id.imgSwitchEasy, "field 'imgSwitchEasy' and method 'onViewClicked'");
        target.imgSwitchEasy = Utils.castView(view, R.id.imgSwitchEasy, "field 'imgSwitchEasy'", ImageView.class);
        view7f0a0215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textPrintIsEasy, "field 'textPrintIsEasy' and method 'onViewClicked'");
        target.textPrintIsEasy = Utils.castView(view, R.id.textPrintIsEasy, "field 'textPrintIsEasy'", LinearLayout.class);
        view7f0a0451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textPrintMoBan, "field 'textPrintMoBan' and method 'onViewClicked'");
        target.textPrintMoBan = Utils.castView(view, R.id.textPrintMoBan, "field 'textPrintMoBan'", LinearLayout.class);
        view7f0a0453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The header views from imgBack to textViewEdit have the same ids and types as those bound
        // in ProvicyActivity_ViewBinding. Here they all forward to PrintSetting's own
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f0a01db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view7f0a0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view7f0a025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title text is also made clickable. Whether a click on it does anything depends only
        // on the target's handler.
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        view7f0a0525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        view7f0a0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        view7f0a0494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
        target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        view7f0a04e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the only RelativeLayout binding; the cast below fails if the layout declares
        // another class under this id.
        view = Utils.findRequiredView(source, R.id.relayoutBack, "field 'relayoutBack' and method 'onViewClicked'");
        target.relayoutBack = Utils.castView(view, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        view7f0a038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSwitchTable, "field 'imgSwitchTable' and method 'onViewClicked'");
        target.imgSwitchTable = Utils.castView(view, R.id.imgSwitchTable, "field 'imgSwitchTable'", ImageView.class);
        view7f0a0216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last binding. A clickable view added to the layout needs a target field, a
        // stored view field, a block like this one and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.textPrintIsTable, "field 'textPrintIsTable' and method 'onViewClicked'");
        target.textPrintIsTable = Utils.castView(view, R.id.textPrintIsTable, "field 'textPrintIsTable'", LinearLayout.class);
        view7f0a0452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases the screen's views. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        PrintSetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is nulled, so the check above catches every later call.
        this.target = null;

        // Nulling these fields stops the PrintSetting object from holding its views. Any code on
        // the screen that reads them afterwards sees null.
        target.textChooseBlue = null;
        target.textChooseZhenStyle = null;
        target.textChooseBarCodeStyle = null;
        target.textChooseYunBlue = null;
        target.textPrintType = null;
        target.imgSwitchEasy = null;
        target.textPrintIsEasy = null;
        target.textPrintMoBan = null;
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;
        target.textViewSure = null;
        target.relayoutBack = null;
        target.imgSwitchTable = null;
        target.textPrintIsTable = null;

        // Removing each listener breaks the reference from the view back to the screen that the
        // listener holds. Each view field is then nulled so the binding itself keeps no views.
        view7f0a044a.setOnClickListener(null);
        view7f0a044a = null;
        view7f0a044c.setOnClickListener(null);
        view7f0a044c = null;
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a044b.setOnClickListener(null);
        view7f0a044b = null;
        view7f0a0454.setOnClickListener(null);
        view7f0a0454 = null;
        view7f0a0215.setOnClickListener(null);
        view7f0a0215 = null;
        view7f0a0451.setOnClickListener(null);
        view7f0a0451 = null;
        view7f0a0453.setOnClickListener(null);
        view7f0a0453 = null;
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a025e.setOnClickListener(null);
        view7f0a025e = null;
        view7f0a0525.setOnClickListener(null);
        view7f0a0525 = null;
        view7f0a0206.setOnClickListener(null);
        view7f0a0206 = null;
        view7f0a0494.setOnClickListener(null);
        view7f0a0494 = null;
        view7f0a04e4.setOnClickListener(null);
        view7f0a04e4 = null;
        view7f0a038f.setOnClickListener(null);
        view7f0a038f = null;
        view7f0a0216.setOnClickListener(null);
        view7f0a0216 = null;
        view7f0a0452.setOnClickListener(null);
        // This is the eighteenth and final stored view, so unbind clears as many listeners as the
        // constructor set.
        view7f0a0452 = null;
    }
}
