/*
 * Wires RegisterActivity's views. Each id is looked up under a root view, checked for its type and
 * stored in the matching activity field. Nineteen of those views also get a debouncing click
 * listener that forwards to target.onViewClicked. The viewN fields keep those nineteen views so
 * unbind can detach their listeners. unbind clears every field and listener once; a second call
 * throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.VerificationSeekBar;

/**
 * As an Unbinder, one instance is meant to be unbound exactly once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null is how unbind recognises a second call.
     */
    private RegisterActivity target;

    /**
     * Each viewN keeps a view whose listener was set, in binding order: view1 is textViewBackLogin
     * and view19 is textViewQuery. userPhone and userCustomerManagerName get no listener and no
     * slot.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    private View view19;

    /**
     * Searches the window's decor view, so it needs to run after setContentView has added these
     * ids.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; only the viewN fields keep a view past this
        // constructor.
        View view;
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.textViewBackLogin, "field 'textViewBackLogin' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so a layout type change fails here
        // rather than at first use.
        target.textViewBackLogin = Utils.castView(view, R.id.textViewBackLogin, "field 'textViewBackLogin'", TextView.class);
        view1 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until
        // its re-enable runnable has run on the main thread, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, which must tell the views apart by p0's
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewRegister, "field 'textViewRegister' and method 'onViewClicked'");
        target.textViewRegister = Utils.castView(view, R.id.textViewRegister, "field 'textViewRegister'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // userPhone is only looked up and cast in one call; it gets no listener.
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.textViewSeekBar, "field 'textViewSeekBar' and method 'onViewClicked'");
        target.textViewSeekBar = Utils.castView(view, R.id.textViewSeekBar, "field 'textViewSeekBar'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seek bar is cast to VerificationSeekBar and, like the text views, forwards clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.sbProgress, "field 'sbProgress' and method 'onViewClicked'");
        target.sbProgress = Utils.castView(view, R.id.sbProgress, "field 'sbProgress'", VerificationSeekBar.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewOneStep, "field 'textViewOneStep' and method 'onViewClicked'");
        target.textViewOneStep = Utils.castView(view, R.id.textViewOneStep, "field 'textViewOneStep'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewOneStepDetail, "field 'textViewOneStepDetail' and method 'onViewClicked'");
        target.textViewOneStepDetail = Utils.castView(view, R.id.textViewOneStepDetail, "field 'textViewOneStepDetail'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTwoStep, "field 'textViewTwoStep' and method 'onViewClicked'");
        target.textViewTwoStep = Utils.castView(view, R.id.textViewTwoStep, "field 'textViewTwoStep'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTwoStepDetail, "field 'textViewTwoStepDetail' and method 'onViewClicked'");
        target.textViewTwoStepDetail = Utils.castView(view, R.id.textViewTwoStepDetail, "field 'textViewTwoStepDetail'", TextView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewGetCode, "field 'textViewGetCode' and method 'onViewClicked'");
        target.textViewGetCode = Utils.castView(view, R.id.textViewGetCode, "field 'textViewGetCode'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText fields from userCode onward also get click listeners, so a tap on an input
        // reaches onViewClicked too.
        view = Utils.findRequiredView(source, R.id.userCode, "field 'userCode' and method 'onViewClicked'");
        target.userCode = Utils.castView(view, R.id.userCode, "field 'userCode'", EditText.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewInputDetail, "field 'textViewInputDetail' and method 'onViewClicked'");
        target.textViewInputDetail = Utils.castView(view, R.id.textViewInputDetail, "field 'textViewInputDetail'", TextView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.userName, "field 'userName'", EditText.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userPassWord, "field 'userPassWord' and method 'onViewClicked'");
        target.userPassWord = Utils.castView(view, R.id.userPassWord, "field 'userPassWord'", EditText.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userPassWordSure, "field 'userPassWordSure' and method 'onViewClicked'");
        target.userPassWordSure = Utils.castView(view, R.id.userPassWordSure, "field 'userPassWordSure'", EditText.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userCustomerManager, "field 'userCustomerManager' and method 'onViewClicked'");
        target.userCustomerManager = Utils.castView(view, R.id.userCustomerManager, "field 'userCustomerManager'", EditText.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A RelativeLayout row is bound the same way; its click is forwarded, not its children's.
        view = Utils.findRequiredView(source, R.id.reLayoutCustomerName, "field 'reLayoutCustomerName' and method 'onViewClicked'");
        target.reLayoutCustomerName = Utils.castView(view, R.id.reLayoutCustomerName, "field 'reLayoutCustomerName'", RelativeLayout.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two LinearLayout containers are bound and made clickable like the other views.
        view = Utils.findRequiredView(source, R.id.layoutInputPhone, "field 'layoutInputPhone' and method 'onViewClicked'");
        target.layoutInputPhone = Utils.castView(view, R.id.layoutInputPhone, "field 'layoutInputPhone'", LinearLayout.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutInputUserDetail, "field 'layoutInputUserDetail' and method 'onViewClicked'");
        target.layoutInputUserDetail = Utils.castView(view, R.id.layoutInputUserDetail, "field 'layoutInputUserDetail'", LinearLayout.class);
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast only; this TextView takes no clicks through this binding.
        target.userCustomerManagerName = Utils.findRequiredViewAsType(source, R.id.userCustomerManagerName, "field 'userCustomerManagerName'", TextView.class);
        // The last listener goes in view19, matching the last pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.textViewQuery, "field 'textViewQuery' and method 'onViewClicked'");
        target.textViewQuery = Utils.castView(view, R.id.textViewQuery, "field 'textViewQuery'", TextView.class);
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local before being cleared, so the field assignments below
        // still have an activity to write to.
        RegisterActivity target = this.target;
        // A second unbind fails loudly instead of calling setOnClickListener on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbinding.
        target.textViewBackLogin = null;
        target.textViewRegister = null;
        target.userPhone = null;
        target.textViewSeekBar = null;
        target.sbProgress = null;
        target.textViewOneStep = null;
        target.textViewOneStepDetail = null;
        target.textViewTwoStep = null;
        target.textViewTwoStepDetail = null;
        target.textViewGetCode = null;
        target.userCode = null;
        target.textViewInputDetail = null;
        target.userName = null;
        target.userPassWord = null;
        target.userPassWordSure = null;
        target.userCustomerManager = null;
        target.reLayoutCustomerName = null;
        target.layoutInputPhone = null;
        target.layoutInputUserDetail = null;
        target.userCustomerManagerName = null;
        target.textViewQuery = null;

        // Each listener is removed before its slot is nulled; the listeners capture target, so
        // leaving them would keep the activity reachable from its views.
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
    }
}
