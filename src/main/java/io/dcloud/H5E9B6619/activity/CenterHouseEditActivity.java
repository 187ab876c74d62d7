/*
 * Edits one record with a name, an address and a phone number. On create it requests a list and
 * fills three EditTexts from the first entry, while also caching the id, name, address and phone
 * in sp under zSid, zName, zAddress and zPhone. The save button refuses to send if any field is
 * empty. Otherwise it sends an update for the loaded id and, when the reply counts as successful,
 * stores the new values in the cache and closes the screen. zSid is the state shared between the
 * load callback and the save: it is written when data loads and read when the user saves.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CenterHouseEditActivity extends BaseActivityUnMvpActivity {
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
    @BindView(R.id.editTextCenterHouseName)
    EditText editTextCenterHouseName;
    @BindView(R.id.editTextCenterHouseAddress)
    EditText editTextCenterHouseAddress;
    @BindView(R.id.editTextCenterHousePhone)
    EditText editTextCenterHousePhone;

    /**
     * Stays 0 until the load returns an id. A save made before that is not sent.
     */
    private int zSid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window.
        setContentView(R.layout.activity_center_house);
        ButterKnife.bind(this);
        // The header's edit text is turned into the save control by giving it new text and making
        // it visible.
        textViewEdit.setText("保存");
        textViewEdit.setVisibility(View.VISIBLE);
        topTitle.setText("总仓信息");
        // The request is asynchronous, so the fields stay empty and zSid stays 0 until SuccessOk
        // runs.
        getZongShopList();
    }

    /**
     * Seven ids are wired here, but only the four handled cases do anything. Taps on
     * imgRightClose, textViewSure and topTitle match no case.
     */
    @OnClick({R.id.imgBack, R.id.layoutClick, R.id.textViewEdit, R.id.textViewCancle, R.id.imgRightClose, R.id.textViewSure, R.id.topTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.textViewEdit:
                // Fields are checked in order (name, then address, then phone), and the first
                // empty one stops the save with its own toast. Text made only of spaces is not
                // empty, so it passes.
                if (TextUtils.isEmpty(editTextCenterHouseName.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editTextCenterHouseAddress.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editTextCenterHousePhone.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "电话不能为空");
                    return;
                }
                // Runs only when all three fields have text. updateShop still checks that the id
                // has loaded.
                updateShop();
                break;
        }
    }

    private void getZongShopList() {
        CommUtils.getZongShopList(Utils.getToken(mContext), Utils.getCid(mContext), "Y", new CallBack() {
            @Override
            public void SuccessOk(String data) {
                Utils.mLogError("==-->获取总仓sid：= " + data);
                // A null or empty reply does nothing, so the form and zSid keep their current
                // values.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject oj = new JSONObject(data);
                        // getInt throws when "code" is missing or not a number, which sends
                        // control to the catch below. Any code other than 200 leaves everything
                        // unchanged.
                        if (oj.getInt("code") == 200) {
                            if(oj.has("data")&&!oj.isNull("data")){
                                JSONArray jsonArray = oj.getJSONArray("data");
                                // Only the first element is read. An empty array leaves the form
                                // blank and zSid at 0, so a later save is refused.
                                if(jsonArray.length()>0){
                                    JSONObject obj = jsonArray.getJSONObject(0);
                                    if(obj.has("id")&&!obj.isNull("id")){
                                        // Each key is applied only when present and not null, so a
                                        // missing key leaves that field and its cache entry as
                                        // they were.
                                        zSid = obj.getInt("id");
                                        sp.saveInt("zSid",obj.getInt("id"));
                                    }
                                    if(obj.has("name")&&!obj.isNull("name")){
                                        String name = obj.getString("name");
                                        sp.saveString("zName",name);
                                        editTextCenterHouseName.setText(name);
                                    }
                                    if(obj.has("address")&&!obj.isNull("address")){
                                        String address = obj.getString("address");
                                        sp.saveString("zAddress",address);
                                        editTextCenterHouseAddress.setText(address);
                                    }
                                    if(obj.has("phone")&&!obj.isNull("phone")){
                                        String phone = obj.getString("phone");
                                        sp.saveString("zPhone",phone);
                                        editTextCenterHousePhone.setText(phone);
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String message) {
                // A failed request shows the message from the callback and changes no fields.
                ToastUtil.showToastShortBottom(mContext, message);
            }
        });
    }
    private void updateShop() {
        if (zSid == 0) {
            ToastUtil.showToastShortBottom(mContext, "总仓信息未加载");
            return;
        }
        // The progress dialog opens only after the id check passes, and both callbacks close it.
        mPDialog.showDialog();
        // The values are read from the EditTexts at the moment of sending, with the id taken from
        // zSid.
        CommUtils.updateShop(Utils.getToken(mContext), zSid, editTextCenterHouseName.getText().toString(), editTextCenterHouseAddress.getText().toString(),editTextCenterHousePhone.getText().toString(), -1,-1 ,new CallBack() {
            @Override
            public void SuccessOk(String data) {
                mPDialog.closeDialog();
                Utils.mLogError("==-->data " + data);
                // Utils.getJson decides success. When it returns false, the screen stays open and
                // the cache is not updated.
                if (Utils.getJson(data)) {
                    // The cache is filled from the EditTexts as they are when the reply arrives,
                    // so edits typed while the request ran are cached even though they were not
                    // sent.
                    sp.saveString("zName",editTextCenterHouseName.getText().toString());
                    sp.saveString("zAddress",editTextCenterHouseAddress.getText().toString());
                    sp.saveString("zPhone",editTextCenterHousePhone.getText().toString());
                    finish();
                }
            }

            @Override
            public void ErrorOk(String message) {
                mPDialog.closeDialog();
                ToastUtil.showToastShortBottom(mContext, message);
            }
        });
    }
}
