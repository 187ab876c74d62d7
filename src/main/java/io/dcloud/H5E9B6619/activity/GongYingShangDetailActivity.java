/*
 * Shows one supplier's details in editable fields and saves the edits to the server. onCreate
 * fills the fields from the supplier object passed in the launching intent. onResume then fetches
 * fresh details with getSupplier and overwrites the same fields. Saving runs in three steps: the
 * edit button checks the fields, an MDialog asks for confirmation, and updateSupplier sends the
 * data; on code 200 it refreshes the supplier list screen and finishes. Every network call is
 * keyed by itemGongYingShang's id, so onCreate must set that object before onResume or any click
 * runs.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.GongYingShangDetailBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;

import org.json.JSONException;
import org.json.JSONObject;

//供应商管理/供应商详情
public class GongYingShangDetailActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.editTextGongYingShangFuzeRenName)
    TextView editTextGongYingShangFuzeRenName;
    @BindView(R.id.editTextGongYingShangName)
    EditText editTextGongYingShangName;
    @BindView(R.id.editTextGongYingShangPhone)
    EditText editTextGongYingShangPhone;
    @BindView(R.id.editTextGongYingShangAddress)
    EditText editTextGongYingShangAddress;
    @BindView(R.id.editTextGongYingShangBank)
    EditText editTextGongYingShangBank;
    @BindView(R.id.editTextGongYingShangRemark)
    EditText editTextGongYingShangRemark;
    @BindView(R.id.TextViewDebitMoney)
    TextView TextViewDebitMoney;
    @BindView(R.id.textViewDebitMoney)
    TextView textViewDebitMoney;
    @BindView(R.id.textViewRight)
    TextView textViewRight;
    @BindView(R.id.relayoutDebitMoney)
    RelativeLayout relayoutDebitMoney;
    @BindView(R.id.imgOpenPush)
    ImageView imgOpenPush;
    @BindView(R.id.relayoutPush)
    RelativeLayout relayoutPush;
    @BindView(R.id.editTextGongYingShangBankNum)
    EditText editTextGongYingShangBankNum;
    @BindView(R.id.textViewBilling)
    TextView textViewBilling;
    /**
     * The supplier received under the intent key "item". Its id keys the getSupplier,
     * updateSupplier and isdel requests, and the same object is forwarded to the debit and billing
     * screens. Fetched details go to itemBean and never replace it, so forwarded screens get the
     * values from launch time.
     */
    GongYingShangBean.DataBean itemGongYingShang = null;
    /**
     * The value sent by isdel after each toggle: 1 is paired with the switch_on image and 0 with
     * switch_off.
     */
    private int isDel = 1;
    /**
     * The last parsed getSupplier response; it stays null until a response passes Utils.getJson.
     */
    private GongYingShangDetailBean itemBean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // annotated id in it.
        setContentView(R.layout.activity_gongyingshang_detail);
        ButterKnife.bind(this);
        textViewEdit.setText("保存");
        textViewEdit.setVisibility(View.VISIBLE);
        // Callers must put a GongYingShangBean.DataBean under "item", since every following line
        // dereferences it.
        itemGongYingShang = (GongYingShangBean.DataBean) getIntent().getSerializableExtra("item");
        // Appending "" turns each value into text, so a null field shows as the word null.
        topTitle.setText(itemGongYingShang.getName() + "");
        editTextGongYingShangFuzeRenName.setText(itemGongYingShang.getUsername() + "");
        editTextGongYingShangName.setText(itemGongYingShang.getName() + "");
        editTextGongYingShangPhone.setText(itemGongYingShang.getPhone() + "");
        editTextGongYingShangAddress.setText(itemGongYingShang.getAddress() + "");
        editTextGongYingShangBank.setText(itemGongYingShang.getBank() + "");
        editTextGongYingShangBankNum.setText(itemGongYingShang.getBankcode() + "");
        // The money is shown with a ¥ prefix and two decimals through Utils.fromateDoubleLone.
        textViewDebitMoney.setText("¥" + Utils.fromateDoubleLone(itemGongYingShang.getMoney(), 2) + "");
        editTextGongYingShangRemark.setText(itemGongYingShang.getRemark() + "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including the first start and returns from
        // the screens opened here, so the fields always end on server data.
        getSupplier();
    }

    private void getSupplier() {
        // The callback overwrites all eight fields, so anything the user typed before the response
        // arrives is replaced; ErrorOk ignores failures and the intent values stay shown.
        CommUtils.getSupplier(Utils.getToken(mContext),itemGongYingShang.getId(), new CallBack() {
            @Override
            public void SuccessOk(String response) {
                if (Utils.getJson(response)) {
                    itemBean=gson.fromJson(response,GongYingShangDetailBean.class);
                    editTextGongYingShangFuzeRenName.setText(""+itemBean.getData().getUsername());
                    editTextGongYingShangName.setText(itemBean.getData().getName()+"");
                    editTextGongYingShangPhone.setText(""+itemBean.getData().getPhone());
                    editTextGongYingShangAddress.setText(itemBean.getData().getAddress()+"");
                    editTextGongYingShangBank.setText(""+itemBean.getData().getBank());
                    editTextGongYingShangBankNum.setText(itemBean.getData().getBankcode()+"");
                    textViewDebitMoney.setText("¥"+Utils.fromateDoubleLone(itemBean.getData().getMoney(),2)+"");
                    editTextGongYingShangRemark.setText(""+itemBean.getData().getRemark());
                }
            }

            @Override
            public void ErrorOk(String ErrorMsg) {

            }
        });
    }

    /**
     * Name, contact and phone are read from the views only when the dialog is confirmed; the other
     * four values were captured when save was tapped.
     */
    private void updateSupplier(String address, String bank, String bankcode, String remark) {
        CommUtils.updateSupplier(Utils.getToken(mContext), itemGongYingShang.getId(),editTextGongYingShangName.getText().toString(),editTextGongYingShangFuzeRenName.getText().toString(),editTextGongYingShangPhone.getText().toString(),address, bank, bankcode,remark, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // On success the optional non-empty msg is toasted through the application
                    // context. The list screen is then refreshed before finish(); on any other
                    // code the server's msg is toasted.
                    if (code == 200) {
                        String msg = "";
                        if (json.has("msg") && !json.isNull("msg")) {
                            msg = json.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.showToastShortBottom(BaseApplication.mContext, msg);
                            }
                        }
                        // This uses the static reference AllGongYingShangActivity.act, so that
                        // screen must have set it before this point.
                        AllGongYingShangActivity.act.RefreData();
                        finish();
                    } else {
                        // If msg is absent, getString throws JSONException; the catch below only
                        // logs it.
                        ToastUtil.showToastShortBottom(mContext, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String ErrorMsg) {

            }
        });
    }

    /**
     * Central click handler. Ids listed here but without a case, such as topTitle or relayoutPush,
     * pass through the switch with no effect.
     */
    @OnClick({R.id.imgBack, R.id.textViewSure, R.id.textViewRight, R.id.textViewDebitMoney, R.id.textViewCancle, R.id.TextViewDebitMoney, R.id.textViewEdit, R.id.layoutClick, R.id.imgRightClose, R.id.relayoutDebitMoney, R.id.imgOpenPush, R.id.textViewBilling, R.id.topTitle, R.id.editTextGongYingShangFuzeRenName, R.id.relayoutPush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewRight:
            case R.id.textViewDebitMoney:
            case R.id.TextViewDebitMoney:
            case R.id.relayoutDebitMoney:
                Intent intent = new Intent(mContext, DebitMoneyGongYingShangActivity.class);
                intent.putExtra("GongYingShang", itemGongYingShang);
                // Request code 1019 marks this launch; the refreshed data comes back through
                // onResume's getSupplier.
                startActivityForResult(intent, 1019);
                break;
            case R.id.textViewCancle:
            case R.id.layoutClick:
            case R.id.imgBack:
                finish();
                break;
            case R.id.textViewSure:

                break;
            case R.id.imgOpenPush:
                // The flag and the image flip before the request is sent, and the reply never
                // changes them back. Example: isDel 1 becomes 0, switch_off is shown, and 0 is
                // sent.
                if (isDel == 1) {
                    isDel = 0;
                    imgOpenPush.setBackgroundResource(R.mipmap.switch_off);
                } else {
                    isDel = 1;
                    imgOpenPush.setBackgroundResource(R.mipmap.switch_on);
                }
                CommUtils.isdel(Utils.getToken(mContext), itemGongYingShang.getId(), isDel, new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.getInt("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ErrorOk(String ErrorMsg) {

                    }
                });
                break;
            // Opens CaiGouXiaBoActivity for the same supplier, without waiting for a result.
            case R.id.textViewBilling:
                Intent intentX = new Intent(mContext, CaiGouXiaBoActivity.class);
                intentX.putExtra("GongYingShang", itemGongYingShang);
                startActivity(intentX);
                break;
            // The required fields are checked in order: name, phone, then contact. The first empty
            // one shows its toast and ends the click.
            case R.id.textViewEdit:
                if(TextUtils.isEmpty(editTextGongYingShangName.getText())){
                    ToastUtil.showToastShortBottom(mContext,"供应商名称不能为空");
                    return;
                }
                if(TextUtils.isEmpty(editTextGongYingShangPhone.getText())){
                    ToastUtil.showToastShortBottom(mContext,"供应商电话名称不能为空");
                    return;
                }
                if(TextUtils.isEmpty(editTextGongYingShangFuzeRenName.getText())){
                    ToastUtil.showToastShortBottom(mContext,"供应商负责人姓名不能为空");
                    return;
                }
                // Empty optional fields become "", and these four values are fixed now, before the
                // dialog opens.
                String finalGongYingShangAddress=!TextUtils.isEmpty(editTextGongYingShangAddress.getText())
                        ? editTextGongYingShangAddress.getText().toString() : "";
                String finalGongYingShangBank=!TextUtils.isEmpty(editTextGongYingShangBank.getText())
                        ? editTextGongYingShangBank.getText().toString() : "";
                String finalGongYingShangBankNum=!TextUtils.isEmpty(editTextGongYingShangBankNum.getText())
                        ? editTextGongYingShangBankNum.getText().toString() : "";
                String finalGongYingShangRemark=!TextUtils.isEmpty(editTextGongYingShangRemark.getText())
                        ? editTextGongYingShangRemark.getText().toString() : "";
                // The dialog's OK button runs updateSupplier with the captured values; cancel
                // sends nothing.
                new MDialog.Builder(this).setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("确定修改供应商信息？")
                        .setCancelStr("取消").setOKStr("确定")
                        .setCancelTextColor(getResources().getColor(R.color.a999999))
                        .setOKTextColor(getResources().getColor(R.color.a999999))
                        .setMsgTextColor(getResources().getColor(R.color.black))
                        .positiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateSupplier(finalGongYingShangAddress,finalGongYingShangBank,finalGongYingShangBankNum,finalGongYingShangRemark);
                            }
                        })
                        .negativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling only stores notCheck = 1 in sp.
                                sp.saveInt("notCheck", 1);

                            }
                        })
                        .build().show();
                break;
        }
    }

    /**
     * A second handler for textViewBilling; the binding calls it right after onViewClicked(View).
     */
    @OnClick(R.id.textViewBilling)
    public void onViewClicked() {
    }
}
