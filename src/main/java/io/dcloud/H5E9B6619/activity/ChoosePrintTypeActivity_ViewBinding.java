/*
 * Binds the views of the print-type chooser layout to fields of ChoosePrintTypeActivity and wires
 * their clicks, in the ButterKnife style. The constructor looks up each required view under the
 * source view and casts it to the field's type. For fourteen of those views it also keeps the view
 * and installs a debouncing listener, and every listener forwards to the single
 * target.onViewClicked handler, which tells views apart by the view it receives. unbind reverses
 * this and may run only once: it clears all twenty-three bound fields of the activity, then
 * detaches and drops each kept click view.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class ChoosePrintTypeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that null also marks
     * the binding as already cleared.
     */
    private ChoosePrintTypeActivity target;

    /**
     * This field and the thirteen below it hold the views that got a click listener, so unbind can
     * remove that listener later. Each is the same object stored in the matching target field,
     * kept here as a plain View.
     */
    private View imgBackClickView;
    private View layoutBackClickView;
    private View textViewTitleClickView;
    private View imgArrowClickView;
    private View layoutTitleClickView;
    private View layoutUnHasDataClickView;
    private View textViewBarOneClickView;
    private View imgChooseBarOneClickView;
    private View reLayoutBarOneClickView;
    private View textViewBarTwoClickView;
    private View imgChooseBarTwoClickView;
    private View reLayoutBarTwoClickView;
    private View relayoutPopClickView;
    private View textViewSaveClickView;

    /**
     * Searches the activity's whole window through its decor view. The content layout must already
     * be set, or the required lookups below throw.
     */
    public ChoosePrintTypeActivity_ViewBinding(ChoosePrintTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id here is required: if one is absent, findRequiredView throws and puts the quoted
     * field and method text in its message. The layout must therefore contain all of these ids
     * with matching view types.
     */
    public ChoosePrintTypeActivity_ViewBinding(final ChoosePrintTypeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first the untyped lookup, then the cast for the field,
        // then the same instance is kept for unbind.
        View view;
        // Fields without a click handler are found and cast in one call and get no listener.
        target.listPrintType = Utils.findRequiredViewAsType(source, R.id.listPrintType, "field 'listPrintType'", ListView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once. The tapped view is passed on
        // so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
        layoutBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textViewTitle, imgArrow and layoutTitle each get their own listener. The handler
        // receives whichever of them was tapped, so it has to accept all three ids.
        view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onViewClicked'");
        target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        textViewTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow' and method 'onViewClicked'");
        target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        imgArrowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle' and method 'onViewClicked'");
        target.layoutTitle = Utils.castView(view, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
        layoutTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // layoutUnHasData is clickable too and reports to the same handler as the header views.
        view = Utils.findRequiredView(source, R.id.layoutUnHasData, "field 'layoutUnHasData' and method 'onViewClicked'");
        target.layoutUnHasData = Utils.castView(view, R.id.layoutUnHasData, "field 'layoutUnHasData'", LinearLayout.class);
        layoutUnHasDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bar one: its text, its choice image and its RelativeLayout container each get a
        // listener, and all of them call the same handler.
        view = Utils.findRequiredView(source, R.id.textViewBarOne, "field 'textViewBarOne' and method 'onViewClicked'");
        target.textViewBarOne = Utils.castView(view, R.id.textViewBarOne, "field 'textViewBarOne'", TextView.class);
        textViewBarOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgChooseBarOne, "field 'imgChooseBarOne' and method 'onViewClicked'");
        target.imgChooseBarOne = Utils.castView(view, R.id.imgChooseBarOne, "field 'imgChooseBarOne'", ImageView.class);
        imgChooseBarOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reLayoutBarOne, "field 'reLayoutBarOne' and method 'onViewClicked'");
        target.reLayoutBarOne = Utils.castView(view, R.id.reLayoutBarOne, "field 'reLayoutBarOne'", RelativeLayout.class);
        reLayoutBarOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bar two repeats the bar one pattern with its own three ids, so the handler must cover
        // six bar ids in all.
        view = Utils.findRequiredView(source, R.id.textViewBarTwo, "field 'textViewBarTwo' and method 'onViewClicked'");
        target.textViewBarTwo = Utils.castView(view, R.id.textViewBarTwo, "field 'textViewBarTwo'", TextView.class);
        textViewBarTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo' and method 'onViewClicked'");
        target.imgChooseBarTwo = Utils.castView(view, R.id.imgChooseBarTwo, "field 'imgChooseBarTwo'", ImageView.class);
        imgChooseBarTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo' and method 'onViewClicked'");
        target.reLayoutBarTwo = Utils.castView(view, R.id.reLayoutBarTwo, "field 'reLayoutBarTwo'", RelativeLayout.class);
        reLayoutBarTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Despite its name, relayoutPop is cast to LinearLayout, so the element with this id must
        // be a LinearLayout or castView throws.
        view = Utils.findRequiredView(source, R.id.relayoutPop, "field 'relayoutPop' and method 'onViewClicked'");
        target.relayoutPop = Utils.castView(view, R.id.relayoutPop, "field 'relayoutPop'", LinearLayout.class);
        relayoutPopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textViewSave is the last clickable view. Everything bound after it is a display or input
        // field with no listener.
        view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'onViewClicked'");
        target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
        textViewSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // editRemark and editQrDetail are bound as EditText, so the activity can read user input
        // from them directly.
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
        target.imgPreview2 = Utils.findRequiredViewAsType(source, R.id.imgPreview2, "field 'imgPreview2'", ImageView.class);
        target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.layoutPreview, "field 'layoutPreview'", LinearLayout.class);
        // The layoutPreview2 field is filled from the llDescribe2 id rather than an id of the same
        // name, so renaming either one means changing this lookup.
        target.layoutPreview2 = Utils.findRequiredViewAsType(source, R.id.llDescribe2, "field 'layoutPreview2'", LinearLayout.class);
        target.editQrDetail = Utils.findRequiredViewAsType(source, R.id.editQrDetail, "field 'editQrDetail'", EditText.class);
        target.textQrCodeName = Utils.findRequiredViewAsType(source, R.id.textQrCodeName, "field 'textQrCodeName'", TextView.class);
        target.textQrCodeName2 = Utils.findRequiredViewAsType(source, R.id.textQrCodeName2, "field 'textQrCodeName2'", TextView.class);
    }

    /**
     * Clears every view field of the activity, so none keeps pointing into the old layout. Then it
     * removes each listener, which also drops the listener's hold on the activity.
     */
    @Override
    public void unbind() {
        ChoosePrintTypeActivity target = this.target;
        // A second call finds target already null and fails here, before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing below, so any later call sees the cleared state.
        this.target = null;

        target.listPrintType = null;
        target.imgBack = null;
        target.layoutBack = null;
        target.textViewTitle = null;
        target.imgArrow = null;
        target.layoutTitle = null;
        target.layoutUnHasData = null;
        target.textViewBarOne = null;
        target.imgChooseBarOne = null;
        target.reLayoutBarOne = null;
        target.textViewBarTwo = null;
        target.imgChooseBarTwo = null;
        target.reLayoutBarTwo = null;
        target.relayoutPop = null;
        target.textViewSave = null;
        target.editRemark = null;
        target.imgPreview = null;
        target.imgPreview2 = null;
        target.layoutPreview = null;
        target.layoutPreview2 = null;
        target.editQrDetail = null;
        target.textQrCodeName = null;
        target.textQrCodeName2 = null;

        // Passing null detaches the debouncing listener, whose inner class captured the final
        // target. Dropping the kept view afterwards releases the layout as well.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        layoutBackClickView.setOnClickListener(null);
        layoutBackClickView = null;
        textViewTitleClickView.setOnClickListener(null);
        textViewTitleClickView = null;
        imgArrowClickView.setOnClickListener(null);
        imgArrowClickView = null;
        layoutTitleClickView.setOnClickListener(null);
        layoutTitleClickView = null;
        layoutUnHasDataClickView.setOnClickListener(null);
        layoutUnHasDataClickView = null;
        textViewBarOneClickView.setOnClickListener(null);
        textViewBarOneClickView = null;
        imgChooseBarOneClickView.setOnClickListener(null);
        imgChooseBarOneClickView = null;
        reLayoutBarOneClickView.setOnClickListener(null);
        reLayoutBarOneClickView = null;
        textViewBarTwoClickView.setOnClickListener(null);
        textViewBarTwoClickView = null;
        imgChooseBarTwoClickView.setOnClickListener(null);
        imgChooseBarTwoClickView = null;
        reLayoutBarTwoClickView.setOnClickListener(null);
        reLayoutBarTwoClickView = null;
        relayoutPopClickView.setOnClickListener(null);
        relayoutPopClickView = null;
        textViewSaveClickView.setOnClickListener(null);
        textViewSaveClickView = null;
    }
}
