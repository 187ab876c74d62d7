/*
 * Binds the views of a CaiGouTuiHuanActivity layout to the activity's fields by resource id. It
 * sends clicks on 25 of them to the single method target.onViewClicked(View), passing the tapped
 * view, so the activity must tell them apart by id. The constructor does every lookup and listener
 * setup at once and fills 28 fields; three of them (relayoutBack, listCaiGouKaiDan, textViewNum)
 * get no click listener. unbind() reverses this: it nulls all 28 activity fields, then removes
 * each listener through the binding's own view1 to view25 references and drops those too. Unbind
 * works once, and a second call throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;

/**
 * Implements Unbinder so the owner can release the bindings through the library interface without
 * knowing this concrete class.
 */
public class CaiGouTuiHuanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value is how unbind() tells that it
     * has already run.
     */
    private CaiGouTuiHuanActivity target;

    /**
     * Each clickable view is kept here in binding order, from view1 for topTitle to view25 for
     * textViewSure. unbind() nulls the activity's fields first and still needs these references to
     * remove the listeners.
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
    private View view20;
    private View view21;
    private View view22;
    private View view23;
    private View view24;
    private View view25;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below find nothing and throw.
     */
    public CaiGouTuiHuanActivity_ViewBinding(CaiGouTuiHuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; any view that contains the layout works, not only
     * the decor view.
     */
    public CaiGouTuiHuanActivity_ViewBinding(final CaiGouTuiHuanActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: each is found as a plain View, cast into the target
        // field, then saved in the matching viewN slot.
        View view;
        // findRequiredViewAsType looks up and casts in one step. It throws IllegalStateException,
        // with the quoted field description in its message, if the id is absent or the view is not
        // a RelativeLayout. No listener is attached here.
        target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        // The two-step form is used wherever a listener is also bound. findRequiredView fails if
        // the id is missing and castView fails if the type is wrong; the description names both
        // the field and the method, so either failure points at this binding.
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        view1 = view;
        // DebouncingOnClickListener drops clicks that arrive before the first one has been handled
        // and the main thread has run again, so a quick double tap calls doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same method with the view
                // itself as p0, so onViewClicked has to branch on p0.getId(). Adding a clickable
                // view here means adding a case there.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgBack and layoutClick reach the same handler as topTitle and textViewEdit; nothing
        // here gives them different behaviour, only their ids differ.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // buttonOk and buttonOkAndPrint share that handler as well, so what each button does is
        // decided entirely inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onViewClicked'");
        target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonOkAndPrint, "field 'buttonOkAndPrint' and method 'onViewClicked'");
        target.buttonOkAndPrint = Utils.castView(view, R.id.buttonOkAndPrint, "field 'buttonOkAndPrint'", Button.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutCaiGouKaiDanScan is a whole LinearLayout. A tap anywhere inside it that a child
        // does not consume reaches onViewClicked with the layout itself as p0, and the same holds
        // for the other layouts bound below.
        view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan' and method 'onViewClicked'");
        target.layoutCaiGouKaiDanScan = Utils.castView(view, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound without a click listener, so any item handling has to be set up by the
        // activity itself after this constructor has filled the field.
        target.listCaiGouKaiDan = Utils.findRequiredViewAsType(source, R.id.listCaiGouKaiDan, "field 'listCaiGouKaiDan'", MListview.class);
        view = Utils.findRequiredView(source, R.id.textViewCaiGouHuanChuNum, "field 'textViewCaiGouHuanChuNum' and method 'onViewClicked'");
        target.textViewCaiGouHuanChuNum = Utils.castView(view, R.id.textViewCaiGouHuanChuNum, "field 'textViewCaiGouHuanChuNum'", TextView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouHuanRuNum, "field 'textViewCaiGouHuanRuNum' and method 'onViewClicked'");
        target.textViewCaiGouHuanRuNum = Utils.castView(view, R.id.textViewCaiGouHuanRuNum, "field 'textViewCaiGouHuanRuNum'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textViewNum is bound as a field only and gets no listener, so taps on it never reach
        // onViewClicked.
        target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textViewNum, "field 'textViewNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textViewPayPrice, "field 'textViewPayPrice' and method 'onViewClicked'");
        target.textViewPayPrice = Utils.castView(view, R.id.textViewPayPrice, "field 'textViewPayPrice'", TextView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade' and method 'onViewClicked'");
        target.layoutCaiGouKaiDanChooseTrade = Utils.castView(view, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade'", LinearLayout.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan' and method 'onViewClicked'");
        target.relayoutCaiGouKaiDan = Utils.castView(view, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan'", RelativeLayout.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two EditText fields also get click listeners, so a tap on either reaches
        // onViewClicked in addition to normal text input; the listener does not replace editing.
        view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark' and method 'onViewClicked'");
        target.editTextCaiGouKaiDanRemark = Utils.castView(view, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark'", EditText.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice' and method 'onViewClicked'");
        target.editTextCaiGouKaiDanTruePrice = Utils.castView(view, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice'", EditText.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanTradePrice = Utils.castView(view, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice'", TextView.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanTradeNum = Utils.castView(view, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum'", TextView.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of these blocks only decides which viewN slot holds each view; unbind() clears
        // the slots by the same numbering, so reordering here needs no change there as long as
        // each slot stays paired with one view.
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanGongYingShang = Utils.castView(view, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang'", TextView.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanDeitGongYingShangMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney'", TextView.class);
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanDeitCurrentOrderMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney'", TextView.class);
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount'", TextView.class);
        view20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
        target.relayoutCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount'", RelativeLayout.class);
        view21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanBusinessName = Utils.castView(view, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName'", TextView.class);
        view22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three clickable views, imgRightClose, textViewCancle and textViewSure, fill
        // view23 to view25. A new clickable view would need a view26 field plus a matching pair of
        // lines in unbind().
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        view23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        view24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
        target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        view25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * After this returns, every bound field of the activity is null, so any activity code that
     * still reads them gets null rather than a view.
     */
    @Override
    public void unbind() {
        // The field is read into a local and cleared before any other work, so a repeated call
        // fails at the check below instead of running the teardown twice.
        CaiGouTuiHuanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 28 bound fields are cleared, including the three that never had a listener, so the
        // activity holds no view references after unbinding.
        target.relayoutBack = null;
        target.topTitle = null;
        target.textViewEdit = null;
        target.imgBack = null;
        target.layoutClick = null;
        target.buttonOk = null;
        target.buttonOkAndPrint = null;
        target.layoutCaiGouKaiDanScan = null;
        target.listCaiGouKaiDan = null;
        target.textViewCaiGouHuanChuNum = null;
        target.textViewCaiGouHuanRuNum = null;
        target.textViewNum = null;
        target.textViewPayPrice = null;
        target.layoutCaiGouKaiDanChooseTrade = null;
        target.relayoutCaiGouKaiDan = null;
        target.editTextCaiGouKaiDanRemark = null;
        target.editTextCaiGouKaiDanTruePrice = null;
        target.textViewCaiGouKaiDanTradePrice = null;
        target.textViewCaiGouKaiDanTradeNum = null;
        target.textViewCaiGouKaiDanGongYingShang = null;
        target.textViewCaiGouKaiDanDeitGongYingShangMoney = null;
        target.textViewCaiGouKaiDanDeitCurrentOrderMoney = null;
        target.textViewCaiGouKaiDanCloseAnAccount = null;
        target.relayoutCaiGouKaiDanCloseAnAccount = null;
        target.textViewCaiGouKaiDanBusinessName = null;
        target.imgRightClose = null;
        target.textViewCancle = null;
        target.textViewSure = null;

        // The activity fields are already null at this point, so listeners are removed through the
        // saved viewN copies. Each was set in the constructor, so none is null on the first call,
        // and removing it stops a later tap from reaching the unbound target.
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
        view23.setOnClickListener(null);
        view23 = null;
        view24.setOnClickListener(null);
        view24 = null;
        view25.setOnClickListener(null);
        view25 = null;
    }
}
