/*
 * Checks that the trimmed shop name is not blank, then shows the progress dialog and posts the
 * token, name, address, phone and Cid value through CommUtils.addShop. The callback closes the
 * dialog first on every path. A JSON reply with code 200 sets result 1000 and finishes; any other
 * code shows the server's msg; a network failure shows 网络异常 ("network error"). Nothing is retried,
 * so the form stays filled for another tap.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form that creates a shop of the company. The name is required, phone and address may stay
 * blank. On success it returns result code 1000, and MainAc reloads its shop list.
 */
public class AddShopActivity extends BaseActivityUnMvpActivity {

    /**
     * Read only when textViewEdit is tapped. Phone and address are sent trimmed and may be empty
     * strings.
     */
    private EditText editShopName, editShopPhone, editShopAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        BaseApplication.activityList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("新建店铺");
        editShopName = findViewById(R.id.editShopName);
        editShopPhone = findViewById(R.id.editShopPhone);
        editShopAddress = findViewById(R.id.editShopAddress);
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.textViewEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of trim(), a name made only of spaces counts as empty and nothing is
                // sent.
                if (TextUtils.isEmpty(editShopName.getText().toString().trim())) {
                    ToastUtil.showToastShortBottom(mContext, "店铺名称不能为空");
                    return;
                }
                addShop();
            }
        });
    }

    private void addShop() {
        mPDialog.showDialog();
        // The argument order puts address before phone, unlike the field order.
        CommUtils.addShop(Utils.getToken(mContext)
                , editShopName.getText().toString().trim()
                , editShopAddress.getText().toString().trim()
                , editShopPhone.getText().toString().trim()
                , Utils.getCid(mContext)
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        mPDialog.closeDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getInt throws if code is missing, which lands in the catch below.
                            if (object.getInt("code") == 200) {
                                setResult(1000);
                                finish();
                            } else {
                                ToastUtil.showToastShortBottom(mContext, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks code leaves the screen open with
                            // no message; the dialog was already closed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        mPDialog.closeDialog();
                        ToastUtil.showToastShortBottom(mContext, "网络异常");
                    }
                });
    }
}
