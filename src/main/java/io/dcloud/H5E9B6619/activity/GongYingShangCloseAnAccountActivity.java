/*
 * Lets the user settle a debt with one supplier. onCreate shows the supplier's name and amount
 * from the launching intent. Tapping the account row opens a picker whose choice returns through
 * onActivityResult under request code 1014; OK is refused until that account is set. The amount
 * and remark are read from their input fields only when OK is pressed, and then sent through
 * CommUtils.addDebt. A response with code 200 refreshes the supplier list screens and closes this
 * one.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.GongYingShangDetailBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商结算
 */
public class GongYingShangCloseAnAccountActivity extends BaseActivityUnMvpActivity {

    /**
     * Injected by ButterKnife.bind in onCreate; every view field is null before that call.
     */
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewGongYingShangName)
    TextView textViewGongYingShangName;
    @BindView(R.id.textViewCloseAnAccount)
    TextView textViewCloseAnAccount;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.textViewDebitMoney)
    TextView textViewDebitMoney;
    @BindView(R.id.relayoutChooseCloseAccount)
    RelativeLayout relayoutChooseCloseAccount;
    @BindView(R.id.textViewCloseAnAccountType)
    TextView textViewCloseAnAccountType;
    /**
     * Amount input; its text is read and parsed only when OK is pressed, not as the user types.
     */
    @BindView(R.id.textViewCurrentPayMoney)
    EditText textViewCurrentPayMoney;
    @BindView(R.id.textViewRemark)
    TextView textViewRemark;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewCurrentTime)
    TextView textViewCurrentTime;

    /**
     * The activity must be started with a GongYingShangDetailBean under the extra key
     * GongYingShang, because onCreate reads its data immediately.
     */
    GongYingShangDetailBean itemGongYingShang = null;
    /**
     * Settlement account from the picker; it stays null until onActivityResult receives one, and
     * OK is refused while it is empty.
     */
    BankListBean.DataBean itemBank = null;
    /**
     * tradetypeid and status are passed to addDebt unchanged and are not reassigned in this class,
     * so every request carries 2 and 1.
     */
    int tradetypeid = 2;
    private int status = 1;
    double shouldmoney = 0;
    double truemoney = 0;
    double surplusbalance = 0;
    /**
     * Starts empty and is overwritten only when the remark field has text at the moment OK is
     * pressed.
     */
    String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the layout that was just set.
        setContentView(R.layout.activity_gongyingshangcloseanaccount);
        ButterKnife.bind(this);
        topTitle.setText("供应商结算");
        textViewCurrentTime.setText(Utils.getTimeShort());
        itemGongYingShang = (GongYingShangDetailBean) getIntent().getSerializableExtra("GongYingShang");
        textViewGongYingShangName.setText(itemGongYingShang.getData().getName() + "");
        // Shows the supplier's amount formatted by the shared helper with a precision argument of
        // 2.
        textViewDebitMoney.setText(Utils.fromateDoubleLone(itemGongYingShang.getData().getMoney(), 2) + "");

    }


    /**
     * IDs that are listed here but have no case below, such as topTitle or textViewDebitMoney,
     * fall through the switch and have no effect.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose,
            R.id.textViewEdit, R.id.textViewSure, R.id.textViewGongYingShangName, R.id.textViewDebitMoney,
            R.id.textViewCloseAnAccount, R.id.imgRight, R.id.textViewCloseAnAccountType,
            R.id.textViewCurrentPayMoney, R.id.textViewCurrentTime, R.id.textViewRemark, R.id.editRemark,
            R.id.relayoutChooseCloseAccount, R.id.buttonOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewCloseAnAccount:
            case R.id.relayoutChooseCloseAccount:
                // Opens the picker with both the extra previous and the request code set to 1014;
                // the chosen account comes back in onActivityResult.
                Intent intent = new Intent(mContext, ChooseSexActivity.class);
                intent.putExtra("previous", 1014);
                startActivityForResult(intent, 1014);
                break;
            case R.id.buttonOk:
                if (!TextUtils.isEmpty(editRemark.getText())) {
                    remark = editRemark.getText().toString();
                }
                // The account check runs before the amount is parsed, so a missing account is
                // reported first even when the amount is also invalid.
                if (Utils.isObjectEmpty(itemBank)) {
                    ToastUtil.showToastShortBottom(mContext, "请选择结算账户");
                    return;
                }
                // Both amounts get the same parsed value, e.g. "150.5" gives truemoney =
                // surplusbalance = 150.5. An empty field leaves both at their previous values,
                // which start at 0. Text that cannot be parsed is refused with a toast and nothing
                // is sent.
                if (!TextUtils.isEmpty(textViewCurrentPayMoney.getText())) {
                    try {
                        String amountText = textViewCurrentPayMoney.getText().toString();
                        truemoney = Double.parseDouble(amountText);
                        surplusbalance = Double.parseDouble(amountText);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.showToastShortBottom(mContext, "请输入正确金额");
                        truemoney = 0;
                        surplusbalance = 0;
                        return;
                    }
                }
                // Sends the token and IDs from Utils, the chosen account ID, the supplier ID, the
                // fixed type and status, both amounts and the remark. The reply arrives later in
                // the callback, not here.
                CommUtils.addDebt(Utils.getToken(mContext),Utils.getCid(mContext), Utils.getZSid(mContext)
                        ,Utils.getId(mContext) , itemBank.getId(),
                        itemGongYingShang.getData().getId(),//供应商ID
                        tradetypeid,
                        status, truemoney, surplusbalance, remark,
                        new CallBack() {
                            @Override
                            public void SuccessOk(String json) {
                                if (!TextUtils.isEmpty(json)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        // Only code 200 closes the screen; any other code shows
                                        // the server's msg and leaves the form open so the user
                                        // can try again.
                                        if (code == 200) {

                                            if (null != DebitMoneyGongYingShangActivity.act) {//刷新页面
                                                DebitMoneyGongYingShangActivity.act.RefreData();
                                                AllGongYingShangActivity.act.RefreData();
                                            }
                                            finish();
                                        } else {
                                            ToastUtil.showToastShortBottom(mContext, "" + jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void ErrorOk(String json) {

                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the picker returns result code 1000; a cancel or any other
        // code leaves the previous account choice in place.
        if (resultCode == 1000) {
            switch (requestCode) {
                case 1014://结算账户
                    // Replaces any earlier choice and shows its bank name on the account row.
                    itemBank = (BankListBean.DataBean) data.getSerializableExtra("bankBean");
                    textViewCloseAnAccount.setText(itemBank.getBankname() + "");
                    break;
            }
        }
    }
}
