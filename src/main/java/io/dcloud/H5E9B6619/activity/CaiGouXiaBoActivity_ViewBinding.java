/*
 * Connects the widgets of CaiGouXiaBoActivity's layout to the activity's fields and sends their
 * taps to one handler. The constructor finds each view by resource id under a root view. It casts
 * the view to the field's widget type and stores it on the activity. For most views it also
 * installs a debounced click listener that passes the tapped view to target.onViewClicked. Every
 * view that gets a listener is also kept in a private field here, so unbind can detach that
 * listener later. unbind may run only once, after construction succeeded, and it nulls both the
 * activity's fields and the views kept here.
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
 * Keeps the activity it filled, plus one reference per view that received a listener. The activity
 * reference also serves as the bound/unbound flag that unbind checks.
 */
public class CaiGouXiaBoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from the end of construction until unbind. unbind reads it to detect a second call
     * and then sets it to null.
     */
    private CaiGouXiaBoActivity target;

    /**
     * Each BoundView field keeps the exact view that got a listener, so unbind can clear that
     * listener after the activity's own field is already null. Views bound without a listener have
     * no entry here; examples are listCaiGouKaiDan, textViewPayPrice and layoutTopTabChoose.
     */
    private View imgBackBoundView;
    private View textViewCancleBoundView;
    private View layoutClickBoundView;
    private View topTitleBoundView;
    private View imgRightCloseBoundView;
    private View textViewEditBoundView;
    private View caiGouKaiDanBoundView;
    private View caiGouKaiDanLineBoundView;
    private View xiaBoKaiDanBoundView;
    private View xiaBoKaiDanLineBoundView;
    private View textViewCaiGouKaiDanGongYingShangBoundView;
    private View relayoutCaiGouKaiDanBoundView;
    private View layoutCaiGouKaiDanChooseTradeBoundView;
    private View layoutCaiGouKaiDanScanBoundView;
    private View textViewCaiGouKaiDanTradePriceBoundView;
    private View textViewCaiGouKaiDanTradeNumBoundView;
    private View textViewCaiGouKaiDanDeitGongYingShangMoneyBoundView;
    private View textViewCaiGouKaiDanDeitCurrentOrderMoneyBoundView;
    private View textViewCaiGouKaiDanCloseAnAccountBoundView;
    private View relayoutCaiGouKaiDanCloseAnAccountBoundView;
    private View editTextCaiGouKaiDanTruePriceBoundView;
    private View textViewCaiGouKaiDanBusinessNameBoundView;
    private View editTextCaiGouKaiDanRemarkBoundView;
    private View textViewXiaBoKaiDanShopBoundView;
    private View relayoutXiaBoKaiDanShopBoundView;
    private View textViewXiaBoKaiDanChooseCommodityBoundView;
    private View textViewXiaBoKaiDanScanBoundView;
    private View textViewXiaBoKaiDanBusinessNameBoundView;
    private View editTextXiaBoKaiDanRemarkBoundView;
    private View buttonOkBoundView;
    private View buttonOkAndPrintBoundView;
    private View textViewXiaBoKaiDanAssessingOfficerBoundView;
    private View relayoutXiaBoKaiDanAssessingOfficerBoundView;

    /**
     * Searches the activity window's decor view, so it must run after the activity's content view
     * is in place. Otherwise the first lookup in the two-argument constructor finds nothing and
     * throws.
     */
    public CaiGouXiaBoActivity_ViewBinding(CaiGouXiaBoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, running the steps strictly in source order, and every lookup
     * either succeeds or throws. Example: if R.id.buttonOk were missing, every field from imgBack
     * through textViewPayPrice would already be set on the activity. textViewSure and all later
     * fields would stay unset, and no binder object would come back to undo the earlier ones.
     */
    public CaiGouXiaBoActivity_ViewBinding(final CaiGouXiaBoActivity target, View source) {
        this.target = target;

        // One variable is reused for every lookup, so each block copies the view into its
        // BoundView field before the next lookup overwrites it. The listeners themselves use the
        // clicked parameter, not this variable.
        View view;
        // findRequiredView throws an IllegalStateException when the id is absent under source, and
        // its message includes this description string. The string therefore matters only for that
        // error text.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout declares an
        // incompatible widget under this id. This keeps the layout and the activity's field type
        // in agreement.
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackBoundView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a fast double tap reaches the handler once. That debounce is shared by the
        // listeners installed this way, so a quick tap on a second view can be dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes on the tapped view itself, and each listener in this constructor calls
                // this same method. onViewClicked must therefore tell the sources apart by their
                // ids.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
        target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
        textViewCancleBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This container gets a listener, so taps that none of its children consume reach
        // onViewClicked with the LinearLayout as the clicked view.
        view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
        layoutClickBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
        target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
        topTitleBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
        target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
        imgRightCloseBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        textViewEditBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The caiGouKaiDan label and the caiGouKaiDanLine view below are separate click sources. A
        // tap on either arrives at onViewClicked under a different id.
        view = Utils.findRequiredView(source, R.id.caiGouKaiDan, "field 'caiGouKaiDan' and method 'onViewClicked'");
        target.caiGouKaiDan = Utils.castView(view, R.id.caiGouKaiDan, "field 'caiGouKaiDan'", TextView.class);
        caiGouKaiDanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field is a plain View, so no castView call is made and any widget type in the layout
        // is accepted. Only the view's presence is checked.
        view = Utils.findRequiredView(source, R.id.caiGouKaiDanLine, "field 'caiGouKaiDanLine' and method 'onViewClicked'");
        target.caiGouKaiDanLine = view;
        caiGouKaiDanLineBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaBoKaiDan, "field 'xiaBoKaiDan' and method 'onViewClicked'");
        target.xiaBoKaiDan = Utils.castView(view, R.id.xiaBoKaiDan, "field 'xiaBoKaiDan'", TextView.class);
        xiaBoKaiDanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Untyped binding like caiGouKaiDanLine. xiaBoKaiDan and xiaBoKaiDanLine both route to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.xiaBoKaiDanLine, "field 'xiaBoKaiDanLine' and method 'onViewClicked'");
        target.xiaBoKaiDanLine = view;
        xiaBoKaiDanLineBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This text view and relayoutCaiGouKaiDan below both have listeners. onViewClicked
        // receives whichever one consumes the touch, so it must handle both ids if they should act
        // alike.
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanGongYingShang = Utils.castView(view, R.id.textViewCaiGouKaiDanGongYingShang, "field 'textViewCaiGouKaiDanGongYingShang'", TextView.class);
        textViewCaiGouKaiDanGongYingShangBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan' and method 'onViewClicked'");
        target.relayoutCaiGouKaiDan = Utils.castView(view, R.id.relayoutCaiGouKaiDan, "field 'relayoutCaiGouKaiDan'", RelativeLayout.class);
        relayoutCaiGouKaiDanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the MListview cast in one call. No listener
        // or BoundView field is kept, so unbind only nulls the activity field for this list.
        target.listCaiGouKaiDan = Utils.findRequiredViewAsType(source, R.id.listCaiGouKaiDan, "field 'listCaiGouKaiDan'", MListview.class);
        view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade' and method 'onViewClicked'");
        target.layoutCaiGouKaiDanChooseTrade = Utils.castView(view, R.id.layoutCaiGouKaiDanChooseTrade, "field 'layoutCaiGouKaiDanChooseTrade'", LinearLayout.class);
        layoutCaiGouKaiDanChooseTradeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan' and method 'onViewClicked'");
        target.layoutCaiGouKaiDanScan = Utils.castView(view, R.id.layoutCaiGouKaiDanScan, "field 'layoutCaiGouKaiDanScan'", LinearLayout.class);
        layoutCaiGouKaiDanScanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Price and quantity text views are clickable too, so each one is its own click source for
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanTradePrice = Utils.castView(view, R.id.textViewCaiGouKaiDanTradePrice, "field 'textViewCaiGouKaiDanTradePrice'", TextView.class);
        textViewCaiGouKaiDanTradePriceBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanTradeNum = Utils.castView(view, R.id.textViewCaiGouKaiDanTradeNum, "field 'textViewCaiGouKaiDanTradeNum'", TextView.class);
        textViewCaiGouKaiDanTradeNumBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanDeitGongYingShangMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitGongYingShangMoney, "field 'textViewCaiGouKaiDanDeitGongYingShangMoney'", TextView.class);
        textViewCaiGouKaiDanDeitGongYingShangMoneyBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanDeitCurrentOrderMoney = Utils.castView(view, R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney, "field 'textViewCaiGouKaiDanDeitCurrentOrderMoney'", TextView.class);
        textViewCaiGouKaiDanDeitCurrentOrderMoneyBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The CloseAnAccount text view and the RelativeLayout bound next are separate click
        // sources, just as relayoutCaiGouKaiDan and relayoutXiaBoKaiDanShop are.
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.textViewCaiGouKaiDanCloseAnAccount, "field 'textViewCaiGouKaiDanCloseAnAccount'", TextView.class);
        textViewCaiGouKaiDanCloseAnAccountBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount' and method 'onViewClicked'");
        target.relayoutCaiGouKaiDanCloseAnAccount = Utils.castView(view, R.id.relayoutCaiGouKaiDanCloseAnAccount, "field 'relayoutCaiGouKaiDanCloseAnAccount'", RelativeLayout.class);
        relayoutCaiGouKaiDanCloseAnAccountBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // An EditText with a click listener. In touch mode, a tap on an unfocused field may only
        // give it focus, so onViewClicked does not necessarily fire on that first tap.
        view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice' and method 'onViewClicked'");
        target.editTextCaiGouKaiDanTruePrice = Utils.castView(view, R.id.editTextCaiGouKaiDanTruePrice, "field 'editTextCaiGouKaiDanTruePrice'", EditText.class);
        editTextCaiGouKaiDanTruePriceBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName' and method 'onViewClicked'");
        target.textViewCaiGouKaiDanBusinessName = Utils.castView(view, R.id.textViewCaiGouKaiDanBusinessName, "field 'textViewCaiGouKaiDanBusinessName'", TextView.class);
        textViewCaiGouKaiDanBusinessNameBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same focus behaviour as editTextCaiGouKaiDanTruePrice applies to this remark field.
        view = Utils.findRequiredView(source, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark' and method 'onViewClicked'");
        target.editTextCaiGouKaiDanRemark = Utils.castView(view, R.id.editTextCaiGouKaiDanRemark, "field 'editTextCaiGouKaiDanRemark'", EditText.class);
        editTextCaiGouKaiDanRemarkBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bindings from here on cover the XiaBoKaiDan views and follow the same find, cast,
        // remember and listen pattern.
        view = Utils.findRequiredView(source, R.id.textViewXiaBoKaiDanShop, "field 'textViewXiaBoKaiDanShop' and method 'onViewClicked'");
        target.textViewXiaBoKaiDanShop = Utils.castView(view, R.id.textViewXiaBoKaiDanShop, "field 'textViewXiaBoKaiDanShop'", TextView.class);
        textViewXiaBoKaiDanShopBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relayoutXiaBoKaiDanShop, "field 'relayoutXiaBoKaiDanShop' and method 'onViewClicked'");
        target.relayoutXiaBoKaiDanShop = Utils.castView(view, R.id.relayoutXiaBoKaiDanShop, "field 'relayoutXiaBoKaiDanShop'", RelativeLayout.class);
        relayoutXiaBoKaiDanShopBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A second list, bound like listCaiGouKaiDan with a typed lookup and no click handling.
        target.listXiaBoKaiDan = Utils.findRequiredViewAsType(source, R.id.listXiaBoKaiDan, "field 'listXiaBoKaiDan'", MListview.class);
        // This id is cast to LinearLayout, not TextView. The layout must declare a LinearLayout or
        // a subclass under this id, and the activity field must accept one.
        view = Utils.findRequiredView(source, R.id.textViewXiaBoKaiDanChooseCommodity, "field 'textViewXiaBoKaiDanChooseCommodity' and method 'onViewClicked'");
        target.textViewXiaBoKaiDanChooseCommodity = Utils.castView(view, R.id.textViewXiaBoKaiDanChooseCommodity, "field 'textViewXiaBoKaiDanChooseCommodity'", LinearLayout.class);
        textViewXiaBoKaiDanChooseCommodityBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textViewXiaBoKaiDanScan is likewise cast to LinearLayout, so the same layout requirement
        // holds.
        view = Utils.findRequiredView(source, R.id.textViewXiaBoKaiDanScan, "field 'textViewXiaBoKaiDanScan' and method 'onViewClicked'");
        target.textViewXiaBoKaiDanScan = Utils.castView(view, R.id.textViewXiaBoKaiDanScan, "field 'textViewXiaBoKaiDanScan'", LinearLayout.class);
        textViewXiaBoKaiDanScanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewXiaBoKaiDanBusinessName, "field 'textViewXiaBoKaiDanBusinessName' and method 'onViewClicked'");
        target.textViewXiaBoKaiDanBusinessName = Utils.castView(view, R.id.textViewXiaBoKaiDanBusinessName, "field 'textViewXiaBoKaiDanBusinessName'", TextView.class);
        textViewXiaBoKaiDanBusinessNameBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A second remark EditText, with the same first-tap focus behaviour as the other EditText
        // fields.
        view = Utils.findRequiredView(source, R.id.editTextXiaBoKaiDanRemark, "field 'editTextXiaBoKaiDanRemark' and method 'onViewClicked'");
        target.editTextXiaBoKaiDanRemark = Utils.castView(view, R.id.editTextXiaBoKaiDanRemark, "field 'editTextXiaBoKaiDanRemark'", EditText.class);
        editTextXiaBoKaiDanRemarkBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textViewPayPrice is bound with a typed lookup and no listener, so this class never
        // forwards taps on it.
        target.textViewPayPrice = Utils.findRequiredViewAsType(source, R.id.textViewPayPrice, "field 'textViewPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onViewClicked'");
        target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
        buttonOkBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textViewSure, relayoutBottom and relayoutBack are found and typed but get no listener.
        // Taps on them are not sent to onViewClicked by this class.
        target.textViewSure = Utils.findRequiredViewAsType(source, R.id.textViewSure, "field 'textViewSure'", TextView.class);
        target.relayoutBottom = Utils.findRequiredViewAsType(source, R.id.relayoutBottom, "field 'relayoutBottom'", RelativeLayout.class);
        target.relayoutBack = Utils.findRequiredViewAsType(source, R.id.relayoutBack, "field 'relayoutBack'", RelativeLayout.class);
        // buttonOk and buttonOkAndPrint share the handler with every other clickable view here.
        // Any difference between the two actions comes entirely from how onViewClicked branches on
        // the id.
        view = Utils.findRequiredView(source, R.id.buttonOkAndPrint, "field 'buttonOkAndPrint' and method 'onViewClicked'");
        target.buttonOkAndPrint = Utils.castView(view, R.id.buttonOkAndPrint, "field 'buttonOkAndPrint'", Button.class);
        buttonOkAndPrintBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // layoutTopTabChoose is bound with a typed lookup and no listener.
        target.layoutTopTabChoose = Utils.findRequiredViewAsType(source, R.id.layoutTopTabChoose, "field 'layoutTopTabChoose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewXiaBoKaiDanAssessingOfficer, "field 'textViewXiaBoKaiDanAssessingOfficer' and method 'onViewClicked'");
        target.textViewXiaBoKaiDanAssessingOfficer = Utils.castView(view, R.id.textViewXiaBoKaiDanAssessingOfficer, "field 'textViewXiaBoKaiDanAssessingOfficer'", TextView.class);
        textViewXiaBoKaiDanAssessingOfficerBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding; once it returns, each activity field this class manages has been assigned.
        view = Utils.findRequiredView(source, R.id.relayoutXiaBoKaiDanAssessingOfficer, "field 'relayoutXiaBoKaiDanAssessingOfficer' and method 'onViewClicked'");
        target.relayoutXiaBoKaiDanAssessingOfficer = Utils.castView(view, R.id.relayoutXiaBoKaiDanAssessingOfficer, "field 'relayoutXiaBoKaiDanAssessingOfficer'", RelativeLayout.class);
        relayoutXiaBoKaiDanAssessingOfficerBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first it nulls the activity's fields, then it detaches
     * listeners through the remembered views.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity.
        CaiGouXiaBoActivity target = this.target;
        // A second call finds null and throws instead of returning quietly, which exposes double
        // unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work, so a later call throws rather than repeating the
        // work, even if a step below failed.
        this.target = null;

        // Nulls all 40 activity fields assigned by the constructor, including the seven bound
        // without listeners. After this the activity no longer refers to these views.
        target.imgBack = null;
        target.textViewCancle = null;
        target.layoutClick = null;
        target.topTitle = null;
        target.imgRightClose = null;
        target.textViewEdit = null;
        target.caiGouKaiDan = null;
        target.caiGouKaiDanLine = null;
        target.xiaBoKaiDan = null;
        target.xiaBoKaiDanLine = null;
        target.textViewCaiGouKaiDanGongYingShang = null;
        target.relayoutCaiGouKaiDan = null;
        target.listCaiGouKaiDan = null;
        target.layoutCaiGouKaiDanChooseTrade = null;
        target.layoutCaiGouKaiDanScan = null;
        target.textViewCaiGouKaiDanTradePrice = null;
        target.textViewCaiGouKaiDanTradeNum = null;
        target.textViewCaiGouKaiDanDeitGongYingShangMoney = null;
        target.textViewCaiGouKaiDanDeitCurrentOrderMoney = null;
        target.textViewCaiGouKaiDanCloseAnAccount = null;
        target.relayoutCaiGouKaiDanCloseAnAccount = null;
        target.editTextCaiGouKaiDanTruePrice = null;
        target.textViewCaiGouKaiDanBusinessName = null;
        target.editTextCaiGouKaiDanRemark = null;
        target.textViewXiaBoKaiDanShop = null;
        target.relayoutXiaBoKaiDanShop = null;
        target.listXiaBoKaiDan = null;
        target.textViewXiaBoKaiDanChooseCommodity = null;
        target.textViewXiaBoKaiDanScan = null;
        target.textViewXiaBoKaiDanBusinessName = null;
        target.editTextXiaBoKaiDanRemark = null;
        target.textViewPayPrice = null;
        target.buttonOk = null;
        target.textViewSure = null;
        target.relayoutBottom = null;
        target.relayoutBack = null;
        target.buttonOkAndPrint = null;
        target.layoutTopTabChoose = null;
        target.textViewXiaBoKaiDanAssessingOfficer = null;
        target.relayoutXiaBoKaiDanAssessingOfficer = null;

        // Listeners are removed through the BoundView copies because the activity fields above are
        // already null. Each anonymous listener held the activity through the captured target
        // parameter, so detaching it drops that link from the view back to the activity.
        imgBackBoundView.setOnClickListener(null);
        imgBackBoundView = null;
        textViewCancleBoundView.setOnClickListener(null);
        textViewCancleBoundView = null;
        layoutClickBoundView.setOnClickListener(null);
        layoutClickBoundView = null;
        topTitleBoundView.setOnClickListener(null);
        topTitleBoundView = null;
        imgRightCloseBoundView.setOnClickListener(null);
        imgRightCloseBoundView = null;
        textViewEditBoundView.setOnClickListener(null);
        textViewEditBoundView = null;
        caiGouKaiDanBoundView.setOnClickListener(null);
        caiGouKaiDanBoundView = null;
        caiGouKaiDanLineBoundView.setOnClickListener(null);
        caiGouKaiDanLineBoundView = null;
        xiaBoKaiDanBoundView.setOnClickListener(null);
        xiaBoKaiDanBoundView = null;
        xiaBoKaiDanLineBoundView.setOnClickListener(null);
        xiaBoKaiDanLineBoundView = null;
        textViewCaiGouKaiDanGongYingShangBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanGongYingShangBoundView = null;
        relayoutCaiGouKaiDanBoundView.setOnClickListener(null);
        relayoutCaiGouKaiDanBoundView = null;
        layoutCaiGouKaiDanChooseTradeBoundView.setOnClickListener(null);
        layoutCaiGouKaiDanChooseTradeBoundView = null;
        layoutCaiGouKaiDanScanBoundView.setOnClickListener(null);
        layoutCaiGouKaiDanScanBoundView = null;
        textViewCaiGouKaiDanTradePriceBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanTradePriceBoundView = null;
        textViewCaiGouKaiDanTradeNumBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanTradeNumBoundView = null;
        textViewCaiGouKaiDanDeitGongYingShangMoneyBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanDeitGongYingShangMoneyBoundView = null;
        textViewCaiGouKaiDanDeitCurrentOrderMoneyBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanDeitCurrentOrderMoneyBoundView = null;
        textViewCaiGouKaiDanCloseAnAccountBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanCloseAnAccountBoundView = null;
        relayoutCaiGouKaiDanCloseAnAccountBoundView.setOnClickListener(null);
        relayoutCaiGouKaiDanCloseAnAccountBoundView = null;
        // setOnClickListener(null) clears only the click listener. Other listeners on these
        // EditText views, such as text watchers, are left as they are.
        editTextCaiGouKaiDanTruePriceBoundView.setOnClickListener(null);
        editTextCaiGouKaiDanTruePriceBoundView = null;
        textViewCaiGouKaiDanBusinessNameBoundView.setOnClickListener(null);
        textViewCaiGouKaiDanBusinessNameBoundView = null;
        editTextCaiGouKaiDanRemarkBoundView.setOnClickListener(null);
        editTextCaiGouKaiDanRemarkBoundView = null;
        textViewXiaBoKaiDanShopBoundView.setOnClickListener(null);
        textViewXiaBoKaiDanShopBoundView = null;
        relayoutXiaBoKaiDanShopBoundView.setOnClickListener(null);
        relayoutXiaBoKaiDanShopBoundView = null;
        textViewXiaBoKaiDanChooseCommodityBoundView.setOnClickListener(null);
        textViewXiaBoKaiDanChooseCommodityBoundView = null;
        textViewXiaBoKaiDanScanBoundView.setOnClickListener(null);
        textViewXiaBoKaiDanScanBoundView = null;
        textViewXiaBoKaiDanBusinessNameBoundView.setOnClickListener(null);
        textViewXiaBoKaiDanBusinessNameBoundView = null;
        editTextXiaBoKaiDanRemarkBoundView.setOnClickListener(null);
        editTextXiaBoKaiDanRemarkBoundView = null;
        buttonOkBoundView.setOnClickListener(null);
        buttonOkBoundView = null;
        buttonOkAndPrintBoundView.setOnClickListener(null);
        buttonOkAndPrintBoundView = null;
        textViewXiaBoKaiDanAssessingOfficerBoundView.setOnClickListener(null);
        textViewXiaBoKaiDanAssessingOfficerBoundView = null;
        // Last remembered view; after this each of the 33 BoundView fields is null, so this binder
        // holds neither views nor the activity.
        relayoutXiaBoKaiDanAssessingOfficerBoundView.setOnClickListener(null);
        relayoutXiaBoKaiDanAssessingOfficerBoundView = null;
    }
}
