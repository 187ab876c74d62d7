/*
 * Binds MainActivity's view fields and click handling to the views under a source view, and undoes
 * that binding on demand. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. Nine of those views also get a DebouncingOnClickListener that
 * sends every click to target.onViewClicked. Each of those nine is kept in a view7f… field so its
 * listener can be removed later. unbind may run only once after construction: it clears the
 * target's fields, detaches the listeners and drops the kept references.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MainActivity target;

    /**
     * These nine fields hold the views that received a click listener, and exist only so unbind
     * can detach those listeners after the target's own fields are gone.
     */
    private View view7f0a0270;
    private View view7f0a0273;
    private View view7f0a028c;
    private View view7f0a0285;
    private View view7f0a0264;
    private View view7f0a0263;
    private View view7f0a026f;
    private View view7f0a01dd;
    private View view7f0a0447;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups below fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string is used
        // only in that error message. The same view object becomes both the field value and the
        // click target.
        view = Utils.findRequiredView(source, R.id.layoutMainFragment, "field 'layoutMainFragment' and method 'onViewClicked'");
        target.layoutMainFragment = Utils.castView(view, R.id.layoutMainFragment, "field 'layoutMainFragment'", LinearLayout.class);
        view7f0a0270 = view;
        // The debouncing listener drops a click that arrives before the previous click's handling
        // has re-enabled it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nine listeners call the same handler, so onViewClicked must tell the views
                // apart by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutOne, "field 'layoutOne' and method 'onViewClicked'");
        target.layoutOne = Utils.castView(view, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
        view7f0a0273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTwo, "field 'layoutTwo' and method 'onViewClicked'");
        target.layoutTwo = Utils.castView(view, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
        view7f0a028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutThr, "field 'layoutThr' and method 'onViewClicked'");
        target.layoutThr = Utils.castView(view, R.id.layoutThr, "field 'layoutThr'", LinearLayout.class);
        view7f0a0285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutFour, "field 'layoutFour' and method 'onViewClicked'");
        target.layoutFour = Utils.castView(view, R.id.layoutFour, "field 'layoutFour'", LinearLayout.class);
        view7f0a0264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutFive, "field 'layoutFive' and method 'onViewClicked'");
        target.layoutFive = Utils.castView(view, R.id.layoutFive, "field 'layoutFive'", LinearLayout.class);
        view7f0a0263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutMain, "field 'layoutMain' and method 'onViewClicked'");
        target.layoutMain = Utils.castView(view, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
        view7f0a026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBigMiddle, "field 'imgBigMiddle' and method 'onViewClicked'");
        target.imgBigMiddle = Utils.castView(view, R.id.imgBigMiddle, "field 'imgBigMiddle'", ImageView.class);
        view7f0a01dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // shopListView and the four images bound at the end get no click listener, so they have no
        // view7f… field and unbind only nulls them.
        target.shopListView = Utils.findRequiredViewAsType(source, R.id.shopListView, "field 'shopListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.textBackBoss, "field 'textBackBoss' and method 'onViewClicked'");
        target.textBackBoss = Utils.castView(view, R.id.textBackBoss, "field 'textBackBoss'", TextView.class);
        view7f0a0447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.imgMain = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgMain'", ImageView.class);
        target.imgStock = Utils.findRequiredViewAsType(source, R.id.imgStock, "field 'imgStock'", ImageView.class);
        target.imgStatistics = Utils.findRequiredViewAsType(source, R.id.imgStatistics, "field 'imgStatistics'", ImageView.class);
        target.imgMy = Utils.findRequiredViewAsType(source, R.id.imgMy, "field 'imgMy'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the method clear this.target first and still reach the activity to
        // null its fields.
        MainActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMainFragment = null;
        target.layoutOne = null;
        target.layoutTwo = null;
        target.layoutThr = null;
        target.layoutFour = null;
        target.layoutFive = null;
        target.layoutMain = null;
        target.imgBigMiddle = null;
        target.shopListView = null;
        target.textBackBoss = null;

        target.imgMain = null;
        target.imgStock = null;
        target.imgStatistics = null;
        target.imgMy = null;

        // Listeners are removed through the kept references because the target's fields were
        // nulled above. Removing them also drops each anonymous listener's hold on the target.
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;
        view7f0a0273.setOnClickListener(null);
        view7f0a0273 = null;
        view7f0a028c.setOnClickListener(null);
        view7f0a028c = null;
        view7f0a0285.setOnClickListener(null);
        view7f0a0285 = null;
        view7f0a0264.setOnClickListener(null);
        view7f0a0264 = null;
        view7f0a0263.setOnClickListener(null);
        view7f0a0263 = null;
        view7f0a026f.setOnClickListener(null);
        view7f0a026f = null;
        view7f0a01dd.setOnClickListener(null);
        view7f0a01dd = null;
        view7f0a0447.setOnClickListener(null);
        view7f0a0447 = null;

    }
}
