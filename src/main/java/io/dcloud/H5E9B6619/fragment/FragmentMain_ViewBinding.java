/*
 * Connects the views of a FragmentMain layout to the fragment's fields and its click handler, and
 * undoes that link on demand. The constructor looks up each required view in the inflated source,
 * casts it to the field's type and stores it on the target. Views that also take clicks are kept
 * in the private View fields and given a debouncing listener that forwards to
 * target.onViewClicked. unbind is meant to run once after construction: it clears the target's
 * fields, then removes each listener it set and drops the stored views.
 */
package io.dcloud.H5E9B6619.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H5E9B6619.R;

import me.bakumon.library.view.BulletinView;

public class FragmentMain_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private FragmentMain target;

    /**
     * Each of these holds a view that got a click listener in the constructor, so unbind can
     * detach that listener later; views bound only to a field are not kept here.
     */
    private View view7f0a0210;
    private View view7f0a0132;
    private View view7f0a04d7;
    private View view7f0a020b;
    private View view7f0a027b;
    private View view7f0a020a;
    private View view7f0a027a;
    private View view7f0a01de;
    private View view7f0a0250;
    private View view7f0a04ba;

    /**
     * In ButterKnife, findRequiredView and findRequiredViewAsType throw when the id is absent from
     * source or the view has another type, and the quoted description is what that error names. So
     * the layout must contain all sixteen ids, or construction stops at the first one missing.
     */
    public FragmentMain_ViewBinding(final FragmentMain target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first so the same reference can be cast into the field and also
        // kept for the listener.
        view = Utils.findRequiredView(source, R.id.imgShowDraw, "field 'imgShowDraw' and method 'onViewClicked'");
        target.imgShowDraw = Utils.castView(view, R.id.imgShowDraw, "field 'imgShowDraw'", ImageView.class);
        view7f0a0210 = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another one, so a
        // rapid double tap reaches onViewClicked once; p0 is the clicked view, which lets the
        // single handler tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editQuery, "field 'editQuery' and method 'onViewClicked'");
        target.editQuery = Utils.castView(view, R.id.editQuery, "field 'editQuery'", LinearLayout.class);
        view7f0a0132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSearch, "field 'textViewSearch' and method 'onViewClicked'");
        target.textViewSearch = Utils.castView(view, R.id.textViewSearch, "field 'textViewSearch'", TextView.class);
        view7f0a04d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three need only a field, not a click handler, so lookup and cast happen in one
        // call and nothing is stored for unbind.
        target.bannerItemDetail = Utils.findRequiredViewAsType(source, R.id.bannerItemDetail, "field 'bannerItemDetail'", Banner.class);
        target.bottomIcons = Utils.findRequiredViewAsType(source, R.id.bottomIcons, "field 'bottomIcons'", RecyclerView.class);
        target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinView, "field 'bulletinView'", BulletinView.class);
        view = Utils.findRequiredView(source, R.id.imgSaleReport, "field 'imgSaleReport' and method 'onViewClicked'");
        target.imgSaleReport = Utils.castView(view, R.id.imgSaleReport, "field 'imgSaleReport'", ImageView.class);
        view7f0a020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSaleReport, "field 'layoutSaleReport' and method 'onViewClicked'");
        target.layoutSaleReport = Utils.castView(view, R.id.layoutSaleReport, "field 'layoutSaleReport'", LinearLayout.class);
        view7f0a027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSaleMall, "field 'imgSaleMall' and method 'onViewClicked'");
        target.imgSaleMall = Utils.castView(view, R.id.imgSaleMall, "field 'imgSaleMall'", ImageView.class);
        view7f0a020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSaleMall, "field 'layoutSaleMall' and method 'onViewClicked'");
        target.layoutSaleMall = Utils.castView(view, R.id.layoutSaleMall, "field 'layoutSaleMall'", RelativeLayout.class);
        view7f0a027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBillHistory, "field 'imgBillHistory' and method 'onViewClicked'");
        target.imgBillHistory = Utils.castView(view, R.id.imgBillHistory, "field 'imgBillHistory'", ImageView.class);
        view7f0a01de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBillHistory, "field 'layoutBillHistory' and method 'onViewClicked'");
        target.layoutBillHistory = Utils.castView(view, R.id.layoutBillHistory, "field 'layoutBillHistory'", LinearLayout.class);
        view7f0a0250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two handlers are bound to this view, so its description names the method twice.
        view = Utils.findRequiredView(source, R.id.textViewNoticeNum, "field 'textViewNoticeNum', method 'onViewClicked', and method 'onViewClicked'");
        target.textViewNoticeNum = Utils.castView(view, R.id.textViewNoticeNum, "field 'textViewNoticeNum'", TextView.class);
        view7f0a04ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both overloads run on one click, the no-argument one first, then the one given
                // the view.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        target.topThreeIcon = Utils.findRequiredViewAsType(source, R.id.topThreeIcon, "field 'topThreeIcon'", LinearLayout.class);
        target.layoutTopBack = Utils.findRequiredViewAsType(source, R.id.layoutTopBack, "field 'layoutTopBack'", LinearLayout.class);
        target.relayoutTopBack = Utils.findRequiredViewAsType(source, R.id.relayoutTopBack, "field 'relayoutTopBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before clearing so the fragment's fields can still be reached after
        // this.target is null.
        FragmentMain target = this.target;
        // The constructor always sets target, so null here means unbind already ran; a second call
        // fails at this point instead of dereferencing the already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the fragment's view references lets the view tree be collected even while the
        // fragment object itself lives on.
        target.imgShowDraw = null;
        target.editQuery = null;
        target.textViewSearch = null;
        target.bannerItemDetail = null;
        target.bottomIcons = null;
        target.bulletinView = null;
        target.imgSaleReport = null;
        target.layoutSaleReport = null;
        target.imgSaleMall = null;
        target.layoutSaleMall = null;
        target.imgBillHistory = null;
        target.layoutBillHistory = null;
        target.textViewNoticeNum = null;
        target.topThreeIcon = null;
        target.layoutTopBack = null;
        target.relayoutTopBack = null;

        // The listeners are anonymous classes that capture target, so removing them cuts the path
        // from the views back to the fragment; each field is nulled right after so this binding
        // keeps no view either.
        view7f0a0210.setOnClickListener(null);
        view7f0a0210 = null;
        view7f0a0132.setOnClickListener(null);
        view7f0a0132 = null;
        view7f0a04d7.setOnClickListener(null);
        view7f0a04d7 = null;
        view7f0a020b.setOnClickListener(null);
        view7f0a020b = null;
        view7f0a027b.setOnClickListener(null);
        view7f0a027b = null;
        view7f0a020a.setOnClickListener(null);
        view7f0a020a = null;
        view7f0a027a.setOnClickListener(null);
        view7f0a027a = null;
        view7f0a01de.setOnClickListener(null);
        view7f0a01de = null;
        view7f0a0250.setOnClickListener(null);
        view7f0a0250 = null;
        view7f0a04ba.setOnClickListener(null);
        view7f0a04ba = null;
    }
}
