/*
 * Binds 38 views of BossProductCopyActivity by id and registers the same onViewClicked(View)
 * handler on 23 of them, so taps on all of those views reach one method that must branch on the
 * view's id. The views are edit texts, a MyGridView, two FluidLayouts, rows built from a
 * RelativeLayout, an arrow ImageView and a LinearLayout, and several labels. The remaining 15 are
 * only looked up. unbind reverses the work: it nulls all 38 activity fields, then detaches the 23
 * listeners kept in view1 to view23, and it can run only once.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.FluidLayout;
import io.dcloud.H5E9B6619.view.MyGridView;

public class BossProductCopyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private BossProductCopyActivity target;

    /**
     * view1 to view23 keep each clickable view in the order it is bound, so unbind can remove its
     * listener after the target's fields are cleared. view1 is imgBack.
     */
    private View view1;
    /**
     * view2 to view7 are relayColor, textViewChooseColor, textViewChooseSize, textViewChooseType,
     * textViewSetBarCode and textViewSetKuCunNum.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    /**
     * view8 to view10 are relayType, imgRightType and layoutChooseType; view11 to view13 are
     * relaySize, imgRightSize and layoutChooseSize.
     */
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    /**
     * view14 to view17 are relaySex, imgRightSex, layoutChooseSex and textViewSexName; view18 is
     * layoutClick.
     */
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    /**
     * view19 to view23 are imgShowAveragePrice, textViewCancle, textViewEdit, layoutChooseColor
     * and layoutAveragePrice. layoutChooseColor is bound late, so its number sits apart from the
     * other color views.
     */
    private View view19;
    private View view20;
    private View view21;
    private View view22;
    private View view23;

    /**
     * Searches the activity's decor view, which holds the content only after setContentView, so
     * the binding must be created after the layout is set.
     */
    public BossProductCopyActivity_ViewBinding(BossProductCopyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it. Every lookup is required: the
     * first id missing from the layout, or bound to an incompatible widget, throws
     * IllegalStateException and leaves the later fields unassigned.
     */
    public BossProductCopyActivity_ViewBinding(final BossProductCopyActivity target, View source) {
        this.target = target;

        // Reused for each clickable view across its lookup, cast and listener registration.
        View view;
        // The description string is used only in the error message, naming both the field and the
        // handler that depend on this view.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, so a different widget under this id
        // fails here rather than at its first use.
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // Kept so unbind can remove this listener; otherwise the view would keep a route to the
        // activity after unbind.
        view1 = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are fetched and cast in one step; unbind only nulls their
        // fields.
        target.editTextBossProduct = Utils.findRequiredViewAsType(source, R.id.editTextBossProduct, "field 'editTextBossProduct'", EditText.class);
        // The layout must declare MyGridView under this id for the cast to pass; a plain GridView
        // would fail.
        target.gridViewImg = Utils.findRequiredViewAsType(source, R.id.gridViewImg, "field 'gridViewImg'", MyGridView.class);
        // relayColor, textViewChooseColor and, further down, layoutChooseColor each get their own
        // listener, so onViewClicked receives whichever of the three was tapped.
        view = Utils.findRequiredView(source, R.id.relayColor, "field 'relayColor' and method 'onViewClicked'");
        target.relayColor = Utils.castView(view, R.id.relayColor, "field 'relayColor'", RelativeLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The color and size FluidLayouts are looked up only and carry no listener here.
        target.fluidColorLayout = Utils.findRequiredViewAsType(source, R.id.fluidColorLayout, "field 'fluidColorLayout'", FluidLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewChooseColor, "field 'textViewChooseColor' and method 'onViewClicked'");
        target.textViewChooseColor = Utils.castView(view, R.id.textViewChooseColor, "field 'textViewChooseColor'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fluidSizeLayout = Utils.findRequiredViewAsType(source, R.id.fluidSizeLayout, "field 'fluidSizeLayout'", FluidLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewChooseSize, "field 'textViewChooseSize' and method 'onViewClicked'");
        target.textViewChooseSize = Utils.castView(view, R.id.textViewChooseSize, "field 'textViewChooseSize'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textViewChooseType, textViewSetBarCode and textViewSetKuCunNum each get their own
        // listener in turn.
        view = Utils.findRequiredView(source, R.id.textViewChooseType, "field 'textViewChooseType' and method 'onViewClicked'");
        target.textViewChooseType = Utils.castView(view, R.id.textViewChooseType, "field 'textViewChooseType'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSetBarCode, "field 'textViewSetBarCode' and method 'onViewClicked'");
        target.textViewSetBarCode = Utils.castView(view, R.id.textViewSetBarCode, "field 'textViewSetBarCode'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSetKuCunNum, "field 'textViewSetKuCunNum' and method 'onViewClicked'");
        target.textViewSetKuCunNum = Utils.castView(view, R.id.textViewSetKuCunNum, "field 'textViewSetKuCunNum'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The type row binds three views separately, a RelativeLayout, an ImageView and a
        // LinearLayout, each with its own listener. The size and sex rows below repeat this
        // pattern.
        view = Utils.findRequiredView(source, R.id.relayType, "field 'relayType' and method 'onViewClicked'");
        target.relayType = Utils.castView(view, R.id.relayType, "field 'relayType'", RelativeLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightType, "field 'imgRightType' and method 'onViewClicked'");
        target.imgRightType = Utils.castView(view, R.id.imgRightType, "field 'imgRightType'", ImageView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutChooseType, "field 'layoutChooseType' and method 'onViewClicked'");
        target.layoutChooseType = Utils.castView(view, R.id.layoutChooseType, "field 'layoutChooseType'", LinearLayout.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Size row, with the same three-view pattern as the type row.
        view = Utils.findRequiredView(source, R.id.relaySize, "field 'relaySize' and method 'onViewClicked'");
        target.relaySize = Utils.castView(view, R.id.relaySize, "field 'relaySize'", RelativeLayout.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightSize, "field 'imgRightSize' and method 'onViewClicked'");
        target.imgRightSize = Utils.castView(view, R.id.imgRightSize, "field 'imgRightSize'", ImageView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutChooseSize, "field 'layoutChooseSize' and method 'onViewClicked'");
        target.layoutChooseSize = Utils.castView(view, R.id.layoutChooseSize, "field 'layoutChooseSize'", LinearLayout.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sex row: relaySex, imgRightSex and layoutChooseSex, followed by the clickable label
        // textViewSexName.
        view = Utils.findRequiredView(source, R.id.relaySex, "field 'relaySex' and method 'onViewClicked'");
        target.relaySex = Utils.castView(view, R.id.relaySex, "field 'relaySex'", RelativeLayout.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightSex, "field 'imgRightSex' and method 'onViewClicked'");
        target.imgRightSex = Utils.castView(view, R.id.imgRightSex, "field 'imgRightSex'", ImageView.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutChooseSex, "field 'layoutChooseSex' and method 'onViewClicked'");
        target.layoutChooseSex = Utils.castView(view, R.id.layoutChooseSex, "field 'layoutChooseSex'", LinearLayout.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSexName, "field 'textViewSexName' and method 'onViewClicked'");
        target.textViewSexName = Utils.castView(view, R.id.textViewSexName, "field 'textViewSexName'", TextView.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutClick is cast to LinearLayout, so a layout that declares another type under this
        // id fails here.
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgRight, imgRightClose and topTitle are only assigned and get no listener.
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
        target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        // imgShowAveragePrice and layoutAveragePrice (bound further down) both get listeners, so
        // either one triggers onViewClicked.
        view = Utils.findRequiredView(source, R.id.imgShowAveragePrice, "field 'imgShowAveragePrice' and method 'onViewClicked'");
        target.imgShowAveragePrice = Utils.castView(view, R.id.imgShowAveragePrice, "field 'imgShowAveragePrice'", ImageView.class);
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // editNum gets no listener, so its text entry is not observed here.
        target.editNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'editNum'", EditText.class);
        // textViewCancle and textViewEdit become view20 and view21 and follow the same click
        // pattern.
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        view21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutChooseColor is bound after the header views. The order has no effect, because each
        // lookup starts again from source.
        view = Utils.findRequiredView(source, R.id.layoutChooseColor, "field 'layoutChooseColor' and method 'onViewClicked'");
        target.layoutChooseColor = Utils.castView(view, R.id.layoutChooseColor, "field 'layoutChooseColor'", LinearLayout.class);
        view22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextBossProductNum = Utils.findRequiredViewAsType(source, R.id.editTextBossProductNum, "field 'editTextBossProductNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layoutAveragePrice, "field 'layoutAveragePrice' and method 'onViewClicked'");
        target.layoutAveragePrice = Utils.castView(view, R.id.layoutAveragePrice, "field 'layoutAveragePrice'", LinearLayout.class);
        view23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last six views are looked up only, so unbind merely nulls them and has no listener
        // to remove.
        target.editTextBossProductPiFaPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductPiFaPrice, "field 'editTextBossProductPiFaPrice'", EditText.class);
        target.editTextBossProductLingShowPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductLingShowPrice, "field 'editTextBossProductLingShowPrice'", EditText.class);
        target.layoutCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.layoutCaiGouPrice, "field 'layoutCaiGouPrice'", LinearLayout.class);
        target.editTextBossProductCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductCaiGouPrice, "field 'editTextBossProductCaiGouPrice'", EditText.class);
        target.textViewCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.textViewCaiGouPrice, "field 'textViewCaiGouPrice'", TextView.class);
        target.relayoutCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.relayoutCaiGouPrice, "field 'relayoutCaiGouPrice'", RelativeLayout.class);
    }

    /**
     * Clears the fields first and the listeners second. Both steps are needed so that neither the
     * activity nor the views keep references to each other after unbind.
     */
    @Override
    public void unbind() {
        BossProductCopyActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the check above.
        this.target = null;

        // All 38 fields assigned by the constructor are set back to null, so the activity no
        // longer refers to the views.
        target.imgBack = null;
        target.editTextBossProduct = null;
        target.gridViewImg = null;
        target.relayColor = null;
        target.fluidColorLayout = null;
        target.textViewChooseColor = null;
        target.fluidSizeLayout = null;
        target.textViewChooseSize = null;
        target.textViewChooseType = null;
        target.textViewSetBarCode = null;
        target.textViewSetKuCunNum = null;
        target.relayType = null;
        target.imgRightType = null;
        target.layoutChooseType = null;
        target.relaySize = null;
        target.imgRightSize = null;
        target.layoutChooseSize = null;
        target.relaySex = null;
        target.imgRightSex = null;
        target.layoutChooseSex = null;
        target.textViewSexName = null;
        target.layoutClick = null;
        target.imgRight = null;
        target.imgRightClose = null;
        target.topTitle = null;
        target.imgShowAveragePrice = null;
        target.editNum = null;
        target.textViewCancle = null;
        target.textViewEdit = null;
        target.layoutChooseColor = null;
        target.editTextBossProductNum = null;
        target.layoutAveragePrice = null;
        target.editTextBossProductPiFaPrice = null;
        target.editTextBossProductLingShowPrice = null;
        target.layoutCaiGouPrice = null;
        target.editTextBossProductCaiGouPrice = null;
        target.textViewCaiGouPrice = null;
        target.relayoutCaiGouPrice = null;

        // Each listener holds the activity through its captured target, so removing it breaks the
        // view's link back to the activity; each view field is then nulled.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
        view18.setOnClickListener(null);
        view18 = null;
        view19.setOnClickListener(null);
        view19 = null;
        view20.setOnClickListener(null);
        view20 = null;
        view21.setOnClickListener(null);
        view21 = null;
        view22.setOnClickListener(null);
        view22 = null;
        // view23, layoutAveragePrice, is the last clickable view bound and the last one cleared.
        view23.setOnClickListener(null);
        view23 = null;
    }
}
