/*
 * Binds the views of PrintPageChooseActivity's layout to that activity's fields and sends clicks
 * on most of them to its onViewClicked, then undoes both in unbind. Both constructors end in the
 * two-argument one, which looks up each id under the source view, casts it to the field's type and
 * stores it in the activity. Seventeen views get a DebouncingOnClickListener, and each of them is
 * also kept in a private field of this class. Four views are only assigned. unbind must run once
 * after binding: it clears the activity's fields and removes every listener, and a second call
 * throws.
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

public class PrintPageChooseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    private PrintPageChooseActivity target;

    /**
     * Each of the seventeen view fields holds a view that got a click listener, so unbind can
     * still reach it after the activity's own fields are set to null.
     */
    private View view7f0a01db;
    private View view7f0a0476;
    private View view7f0a025e;
    private View view7f0a038f;
    private View view7f0a0446;
    private View view7f0a038d;
    private View view7f0a0443;
    private View view7f0a038b;
    private View view7f0a0448;
    private View view7f0a0390;
    private View view7f0a0259;
    private View view7f0a01d7;
    private View view7f0a01d5;
    private View view7f0a01dc;
    private View view7f0a0445;
    private View view7f0a01d6;
    private View view7f0a038c;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise findRequiredView finds nothing and throws.
     */
    public PrintPageChooseActivity_ViewBinding(PrintPageChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's findRequiredView throws IllegalStateException,
     * quoting the description string, when an id is missing from source, and castView throws when
     * the view's class doesn't match the field's type.
     */
    public PrintPageChooseActivity_ViewBinding(final PrintPageChooseActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the plain View is needed for the
        // listener and the tracking field, while the cast result goes into the activity.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f0a01db = view;
        // ButterKnife's debouncing listener drops further taps until the previous click's reset
        // has been posted back to the main thread, so a quick double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same onViewClicked receives every bound click, so the activity has to tell
                // the source apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view7f0a0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view7f0a025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are looked up and cast in one call, get no listener and keep no
        // tracking field, so unbind only has to null them in the activity.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        target.textViewSure = Utils.findRequiredViewAsType(source, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        // Cast to RelativeLayout; if the layout declares another type here, castView throws while
        // the activity is being bound.
        view = Utils.findRequiredView(source, R.id.relayoutBack, "field 'relayoutBack' and method 'onViewClicked'");
        target.relayoutBack = Utils.castView(view, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        view7f0a038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views ending in 80, 110, Big and 58 come in groups of text, row and image, and every one
        // of them routes to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.text80, "field 'text80' and method 'onViewClicked'");
        target.text80 = Utils.castView(view, R.id.text80, "field 'text80'", TextView.class);
        view7f0a0446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayout80, "field 'relayout80' and method 'onViewClicked'");
        // Despite the "relayout" prefix, this field and the other option rows are cast to
        // LinearLayout, so the layout must declare them as LinearLayout.
        target.relayout80 = Utils.castView(view, R.id.relayout80, "field 'relayout80'", LinearLayout.class);
        view7f0a038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text110, "field 'text110' and method 'onViewClicked'");
        target.text110 = Utils.castView(view, R.id.text110, "field 'text110'", TextView.class);
        view7f0a0443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayout110, "field 'relayout110' and method 'onViewClicked'");
        target.relayout110 = Utils.castView(view, R.id.relayout110, "field 'relayout110'", LinearLayout.class);
        view7f0a038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textBig, "field 'textBig' and method 'onViewClicked'");
        target.textBig = Utils.castView(view, R.id.textBig, "field 'textBig'", TextView.class);
        view7f0a0448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutBig, "field 'relayoutBig' and method 'onViewClicked'");
        target.relayoutBig = Utils.castView(view, R.id.relayoutBig, "field 'relayoutBig'", LinearLayout.class);
        view7f0a0390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutChoosePageSize is bound and clickable like the option rows; what a click does is
        // decided in onViewClicked.
        view = Utils.findRequiredView(source, R.id.layoutChoosePageSize, "field 'layoutChoosePageSize' and method 'onViewClicked'");
        target.layoutChoosePageSize = Utils.castView(view, R.id.layoutChoosePageSize, "field 'layoutChoosePageSize'", LinearLayout.class);
        view7f0a0259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image views are clickable too, so a tap on the icon reaches onViewClicked just as a
        // tap on its row does.
        view = Utils.findRequiredView(source, R.id.img80, "field 'img80' and method 'onViewClicked'");
        target.img80 = Utils.castView(view, R.id.img80, "field 'img80'", ImageView.class);
        view7f0a01d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img110, "field 'img110' and method 'onViewClicked'");
        target.img110 = Utils.castView(view, R.id.img110, "field 'img110'", ImageView.class);
        view7f0a01d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBig, "field 'imgBig' and method 'onViewClicked'");
        target.imgBig = Utils.castView(view, R.id.imgBig, "field 'imgBig'", ImageView.class);
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text58, "field 'text58' and method 'onViewClicked'");
        target.text58 = Utils.castView(view, R.id.text58, "field 'text58'", TextView.class);
        view7f0a0445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img58, "field 'img58' and method 'onViewClicked'");
        target.img58 = Utils.castView(view, R.id.img58, "field 'img58'", ImageView.class);
        view7f0a01d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relayout58 is the last listener; each of the seventeen listener views is unhooked in
        // unbind in the same order.
        view = Utils.findRequiredView(source, R.id.relayout58, "field 'relayout58' and method 'onViewClicked'");
        target.relayout58 = Utils.castView(view, R.id.relayout58, "field 'relayout58'", LinearLayout.class);
        view7f0a038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other step, so a
        // repeated unbind fails at the null check instead of working on views a second time.
        PrintPageChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty-one view fields in the activity so it holds no views after unbind; this
        // includes the four views that have no listener.
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;
        target.textViewSure = null;
        target.relayoutBack = null;
        target.text80 = null;
        target.relayout80 = null;
        target.text110 = null;
        target.relayout110 = null;
        target.textBig = null;
        target.relayoutBig = null;
        target.layoutChoosePageSize = null;
        target.img80 = null;
        target.img110 = null;
        target.imgBig = null;
        target.text58 = null;
        target.img58 = null;
        target.relayout58 = null;

        // Each anonymous listener captured the final target parameter, so removing it is what
        // stops the views from still referring to the activity; the tracking field is then nulled
        // as well.
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a025e.setOnClickListener(null);
        view7f0a025e = null;
        view7f0a038f.setOnClickListener(null);
        view7f0a038f = null;
        view7f0a0446.setOnClickListener(null);
        view7f0a0446 = null;
        view7f0a038d.setOnClickListener(null);
        view7f0a038d = null;
        view7f0a0443.setOnClickListener(null);
        view7f0a0443 = null;
        view7f0a038b.setOnClickListener(null);
        view7f0a038b = null;
        view7f0a0448.setOnClickListener(null);
        view7f0a0448 = null;
        view7f0a0390.setOnClickListener(null);
        view7f0a0390 = null;
        view7f0a0259.setOnClickListener(null);
        view7f0a0259 = null;
        view7f0a01d7.setOnClickListener(null);
        view7f0a01d7 = null;
        view7f0a01d5.setOnClickListener(null);
        view7f0a01d5 = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a0445.setOnClickListener(null);
        view7f0a0445 = null;
        view7f0a01d6.setOnClickListener(null);
        view7f0a01d6 = null;
        view7f0a038c.setOnClickListener(null);
        view7f0a038c = null;
    }
}
