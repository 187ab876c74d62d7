/*
 * Collects supplier details in a form and submits them through CommUtils.addSupplier. onCreate
 * registers the activity in BaseApplication.activityList, sets the title, shows textViewEdit as
 * the save control and attaches a length counter to the remark field. A click on textViewEdit
 * checks three required fields in order, turns empty optional fields into "" and calls
 * addSupplier, which on code 200 sets result 1000 and finishes. The isDel flag, toggled by
 * imgOpenPush, is sent with the request.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGongYingShangActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.editTextGongYingShangName)
    EditText editTextGongYingShangName;
    @BindView(R.id.editTextGongYingShangFuzeRenName)
    EditText editTextGongYingShangFuzeRenName;
    @BindView(R.id.editTextGongYingShangPhone)
    EditText editTextGongYingShangPhone;
    @BindView(R.id.editTextGongYingShangAddress)
    EditText editTextGongYingShangAddress;
    @BindView(R.id.editTextGongYingShangBank)
    EditText editTextGongYingShangBank;
    @BindView(R.id.editTextGongYingShangBankNum)
    EditText editTextGongYingShangBankNum;
    @BindView(R.id.editTextGongYingShangRemark)
    EditText editTextGongYingShangRemark;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewRemarkTitle)
    TextView textViewRemarkTitle;
    @BindView(R.id.imgOpenPush)
    ImageView imgOpenPush;
    @BindView(R.id.relayoutPush)
    RelativeLayout relayoutPush;
    /**
     * Starts at 1. Each imgOpenPush click flips it between 1 and 0, with 1 paired with switch_on
     * and 0 with switch_off, and addSupplier sends the current value unchanged.
     */
    private int isDel = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gongyingshang);
        // Adds this instance to the shared static list held by BaseApplication.
        BaseApplication.activityList.add(this);
        ButterKnife.bind(this);
        topTitle.setText("新增供应商");
        // textViewEdit, not textViewSure, is the save control: onViewClicked submits only on
        // textViewEdit.
        textViewEdit.setText("保存");
        textViewEdit.setVisibility(View.VISIBLE);
        // Attached after ButterKnife.bind, because editTextGongYingShangRemark is null until
        // binding runs.
        editTextGongYingShangRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, and 0 once the field is cleared. The 50
                // appears only in the label; this listener does not trim input.
                if (!TextUtils.isEmpty(s)) {
                    textViewRemarkTitle.setText("备注:" + s.toString().length() + "/50");
                } else {
                    textViewRemarkTitle.setText("备注:0/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Each of address, bank, bank account number and remark is "" when blank. Name, contact person
     * and phone are read directly from their fields. This call uses
     * getZSid, not getSid as the color screens do.
     */
    private void addSupplier(String address
            , String bank
            , String bankNumber
            , String remark) {
        CommUtils.addSupplier(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , Utils.getZSid(mContext)
                , editTextGongYingShangName.getText().toString()
                , editTextGongYingShangFuzeRenName.getText().toString()
                , editTextGongYingShangPhone.getText().toString()
                , address
                , bank
                , bankNumber
                , remark
                , isDel
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        // An empty body is ignored without any message, and the form stays open.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 200) {
                                    // setResult must come before finish so that the calling
                                    // activity receives result code 1000.
                                    setResult(1000);
                                    finish();
                                } else {
                                    // The server's msg is shown, and the form stays open with the
                                    // entered values kept for correction.
                                    ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                // A malformed body or a missing code key only prints the trace,
                                // and no message reaches the user.
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures show a message; the form stays open for a retry.
                    @Override
                    public void ErrorOk(String error) {
                        ToastUtil.showToastShortBottom(mContext, "保存失败，请检查网络后重试");
                    }
                });
    }

    @OnClick({R.id.imgBack
            , R.id.textViewCancle
            , R.id.textViewEdit, R.id.layoutClick
            , R.id.imgOpenPush
            , R.id.textViewSure
            , R.id.relayoutPush
            , R.id.imgRightClose
            , R.id.topTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // imgBack, textViewCancle and layoutClick all close the form without saving and
            // without setting a result.
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewEdit:   //保存
                // Required fields are checked in the order name, phone, then
                // editTextGongYingShangFuzeRenName. The first empty one shows its message and
                // returns, so with both name and phone empty only the name message appears.
                if (TextUtils.isEmpty(editTextGongYingShangName.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "供应商名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(editTextGongYingShangPhone.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "供应商电话名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editTextGongYingShangFuzeRenName.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "供应商负责人姓名不能为空");
                    return;
                }
                // Each optional field is passed as its text, or as "" when TextUtils.isEmpty
                // reports it empty, which also covers a null Editable.
                addSupplier(TextUtils.isEmpty(editTextGongYingShangAddress.getText()) ? ""
                        : editTextGongYingShangAddress.getText().toString()
                        , TextUtils.isEmpty(editTextGongYingShangBank.getText()) ? ""
                                : editTextGongYingShangBank.getText().toString()
                        , TextUtils.isEmpty(editTextGongYingShangBankNum.getText()) ? ""
                                : editTextGongYingShangBankNum.getText().toString()
                        , TextUtils.isEmpty(editTextGongYingShangRemark.getText()) ? ""
                                : editTextGongYingShangRemark.getText().toString());
                break;
            case R.id.imgOpenPush:

                // Any value other than 1 flips back to 1, so after one click the flag is always
                // either 1 or 0.
                if (isDel == 1) {
                    isDel = 0;
                    imgOpenPush.setBackgroundResource(R.mipmap.switch_off);

                } else {
                    isDel = 1;
                    imgOpenPush.setBackgroundResource(R.mipmap.switch_on);

                }
                break;
            default:
                break;
        }

    }

}
