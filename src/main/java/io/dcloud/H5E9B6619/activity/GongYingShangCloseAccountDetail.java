/*
 * Shows one supplier settlement record. The code and optional statusName from the launching Intent
 * set the title and drive a CommUtils.getDebt request. The JSON reply fills the text views and is
 * kept in debitGongYingShang. The print and share handlers then read that stored object, either
 * printing through MainActivity or opening ShareActivity with its details, and they show a toast
 * instead while it is still null. The back-style controls simply finish the activity.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.DebitGongYingShang;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GongYingShangCloseAccountDetail extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewGongYingShangName)
    TextView textViewGongYingShangName;
    @BindView(R.id.textViewMakeUser)
    TextView textViewMakeUser;
    @BindView(R.id.textViewCurrentTime)
    TextView textViewCurrentTime;
    @BindView(R.id.textViewOrderCode)
    TextView textViewOrderCode;
    @BindView(R.id.textViewAllDebitMoney)
    TextView textViewAllDebitMoney;
    @BindView(R.id.textViewStillDebitMoney)
    TextView textViewStillDebitMoney;
    @BindView(R.id.textViewCurrentPayMoney)
    TextView textViewCurrentPayMoney;
    @BindView(R.id.textViewCloseAnAccount)
    TextView textViewCloseAnAccount;
    @BindView(R.id.textViewShopName)
    TextView textViewShopName;
    @BindView(R.id.textViewRemark)
    TextView textViewRemark;
    @BindView(R.id.buttonToPrint)
    Button buttonToPrint;
    @BindView(R.id.buttonToShare)
    Button buttonToShare;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.editRemark)
    TextView editRemark;
    @BindView(R.id.textViewCloseAnAccountType)
    TextView textViewCloseAnAccountType;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutChooseCloseAccount)
    RelativeLayout relayoutChooseCloseAccount;
    /**
     * Replaced by the Intent's "code" extra in onCreate, which is null if that extra is absent,
     * and passed unchanged to getDebt.
     */
    String code = "";
    /**
     * Sent with the getDebt request; nothing in this class changes it from 1.
     */
    private int status = 1;
    private String statusName = "";
    /**
     * Stays null until a reply with code 200 is parsed; both the print and share handlers check it
     * before use.
     */
    private DebitGongYingShang debitGongYingShang = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongyingshangcloseaccount_detail);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        // Default title, replaced just below when statusName is non-empty; for example, statusName
        // "X" gives "X详情".
        topTitle.setText("供应商结算单详情");

        code = getIntent().getStringExtra("code");
        statusName = getIntent().getStringExtra("statusName");
        if (!TextUtils.isEmpty(statusName)) {
            topTitle.setText(statusName + "详情");
        }
        // The reply is handled in SuccessOk; ErrorOk is empty, so a failed request leaves the
        // fields and debitGongYingShang unset.
        CommUtils.getDebt(Utils.getToken(mContext), code, status, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only code 200 counts as success, and any other code shows the server's
                        // msg; if "code" is missing, getInt throws a JSONException that is caught
                        // below, and nothing is shown.
                        if (jsonObject.getInt("code") == 200) {
                            // The whole reply is parsed again into the bean with gson; the
                            // JSONObject was used only to read the status code.
                            debitGongYingShang = gson.fromJson(json, DebitGongYingShang.class);
                            // Concatenating with "" turns each getter's value into text, so a null
                            // value appears as "null".
                            textViewGongYingShangName.setText("" + debitGongYingShang.getData().getCustomerName());
                            textViewMakeUser.setText("" + debitGongYingShang.getData().getAdminname());
                            textViewCloseAnAccount.setText("" + debitGongYingShang.getData().getBankName());
                            textViewCurrentPayMoney.setText("" + Utils.fromateDoubleLone(debitGongYingShang.getData().getTruemoney(), 2));
                            textViewCurrentTime.setText("" + debitGongYingShang.getData().getTime());
                            textViewOrderCode.setText("" + debitGongYingShang.getData().getCode());
                            // The total owed is the remaining balance plus this payment:
                            // surplusbalance 30.5 and truemoney 20 give 50.5 before being passed
                            // to fromateDoubleLone with 2.
                            textViewAllDebitMoney.setText("" + Utils.fromateDoubleLone(debitGongYingShang.getData().getSurplusbalance() + debitGongYingShang.getData().getTruemoney(), 2));
                            textViewStillDebitMoney.setText("" + Utils.fromateDoubleLone(debitGongYingShang.getData().getSurplusbalance(), 2));
                            // Nested try: if getRemark returns null, toString throws, and
                            // editRemark keeps its layout text while the fields set above stay
                            // filled.
                            try {
                                if (!TextUtils.isEmpty(debitGongYingShang.getData().getRemark().toString())) {
                                    editRemark.setText("" + debitGongYingShang.getData().getRemark());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void ErrorOk(String meg) {

            }
        });
    }

    /**
     * Every listed view routes here, but the switch acts only on the print, share and close cases;
     * any other id falls to default and does nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, 2131363109, 2131362310, R.id.textViewEdit, 2131363044, 2131362975,
            2131363038, 2131362995, 2131362945, 2131362308, 2131362714, 2131362946, 2131362957, 2131362958, 2131363008,
            2131363026, 2131362100, 2131361974, 2131361973})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonToPrint:
                sp.getString("type", "");
                // Guards against a click before a successful reply has filled debitGongYingShang.
                if (Utils.isObjectEmpty(debitGongYingShang)) {
                    ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                    return;
                }
                // Printing goes through the static MainActivity.activity reference, with 1 as the
                // second argument.
                MainActivity.activity.setAndroidPrint(debitGongYingShang, 1);
                break;
            case R.id.buttonToShare://立即分享
                if (Utils.isObjectEmpty(debitGongYingShang)) {
                    ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                    return;
                }
                // The ShareActivity extras come from the loaded record, except shopName, which is
                // read from the "zName" preference, status, which is fixed at 2, and gettype,
                // which is a fixed label.
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("orderId", debitGongYingShang.getData().getId());
                intent.putExtra("orderCode", debitGongYingShang.getData().getCode());
                intent.putExtra("orderTime", debitGongYingShang.getData().getTime());
                intent.putExtra("shopName", sp.getString("zName", ""));
                intent.putExtra("userId", debitGongYingShang.getData().getAdminid());
                intent.putExtra("status", 2);
                intent.putExtra("name", debitGongYingShang.getData().getCustomerName());
                intent.putExtra("getbank", debitGongYingShang.getData().getBankName());
                intent.putExtra("gettype", "采购支出");
                startActivity(intent);
                break;
            case R.id.textViewCancle:
            // Cancel, the layoutClick area and the back image all just close this screen.
            case R.id.layoutClick:
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }
}
