/*
 * Shows the cloud printers bound to the current account and lets the user bind another one by
 * scanning its QR code. onCreate wires the adapter to allCloudPrint and loads the bound printers;
 * the load callback rebuilds that list from the "printCode" entries of the response's "data" array
 * and refreshes the list view. A successful scan asks for confirmation, sends a bind request and,
 * once the server accepts it, reloads the list from the server. unBind is public and reachable
 * through the static act field; on success it removes the entry at the given position.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import io.dcloud.H5E9B6619.Bean.CloudPrintBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CloudPrintAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 云打印机
 */
public class CloudPrintActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;//返回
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
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.textViewCloudPrint)
    TextView textViewCloudPrint;
    @BindView(R.id.imgScan)
    ImageView imgScan;//扫码
    @BindView(R.id.cloudPrintList)
    MListview cloudPrintList;//云打印机
    /**
     * Handed to the adapter in onCreate and only changed in place (clear, add, remove), each
     * change followed by a call on the adapter.
     */
    List<CloudPrintBean> allCloudPrint = new ArrayList<>();//云打印机
    CloudPrintAdapter cloudPrintAdapter = null;

    /**
     * Static handle on the live instance, set in onCreate so code outside this class can reach it,
     * and reset to null in onDestroy.
     */
    public static CloudPrintActivity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_cloud_print);
        ButterKnife.bind(this);
        act = this;
        topTitle.setText("云打印机");
        // The adapter is created before the first load because the load's success callback calls
        // notifyDataSetChanged on it.
        cloudPrintAdapter = new CloudPrintAdapter((Activity) mContext, allCloudPrint);
        cloudPrintList.setAdapter(cloudPrintAdapter);
        getCloudPringCodeLists();
    }

    @Override
    protected void onDestroy() {
        // Only clears the handle when it still points here, so destroying an older instance does
        // not wipe the reference to a newer one.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    //获取绑定的
    private void getCloudPringCodeLists() {
        // The progress dialog is closed in both the success and the error callback.
        mPDialog.showDialog();
        // Sends the stored token, cid and sid. The reply arrives later in SuccessOk or ErrorOk.
        CommUtils.getCloudPringCodeLists(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), "", "", new CallBack() {
            @Override
            public void SuccessOk(String json) {
                mPDialog.closeDialog();
                // When Utils.getJson rejects the reply, nothing changes and the previous entries
                // stay on screen.
                if (Utils.getJson(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing or null "data" key leaves the list untouched and the adapter
                        // is not notified.
                        if (jsonObject.has("data")) {
                            if (!jsonObject.isNull("data")) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                // Cleared once the data arrives, so a reload after binding replaces
                                // the entries instead of appending to them.
                                allCloudPrint.clear();
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        // Entries whose printCode is absent or null are skipped,
                                        // e.g. [{"printCode":"A1"},{"printCode":null},{}] yields
                                        // one bean, "A1".
                                        if (obj.has("printCode")) {
                                            if (!obj.isNull("printCode")) {
                                                CloudPrintBean bean = new CloudPrintBean();
                                                bean.printCode = obj.getString("printCode");//打印机编号
                                                allCloudPrint.add(bean);
                                            }
                                        }
                                    }
                                }
                                // Runs even for an empty array, so an account with no printers
                                // shows an empty list after the clear.
                                cloudPrintAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged; the dialog was already closed above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String Error) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Sends the printer code to the unbind endpoint; postion must index the same entry in
     * allCloudPrint whose code is sent, because that index is removed on success.
     */
    public void unBind(int postion, String code) {
        mPDialog.showDialog();
        CommUtils.unbind(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), code, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                mPDialog.closeDialog();
                if (Utils.getJson(json)) {
                    allCloudPrint.remove(postion);
                    cloudPrintAdapter.setClose();
                } else {
                    // A rejected reply is shown to the user as the raw response text.
                    Utils.Toast(json);
                }
            }

            @Override
            public void ErrorOk(String Error) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * All ten bound views route here, but only the three back views and the scan icon do anything;
     * clicks on the others match no case.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.relayoutBack, R.id.textViewCloudPrint, R.id.imgScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.imgScan:
                ScanBind();
                break;
        }
    }

    /**
     * 扫码绑定云打印机
     */
    private void ScanBind() {
        // Starts the scanner with qrConfig; the result comes back through onScanSuccess.
        QrManager.getInstance().init(qrConfig).startScan((Activity) mContext, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(final String result) {
                // An empty scan only shows a toast and sends no request.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastShortBottom(mContext, "扫描数据为空,请尝试重新扫码");
                } else {
                    // The scanned code is shown before the user confirms, and it stays on screen
                    // if they cancel.
                    textViewCloudPrint.setText(result);
                    new MDialog.Builder(mContext)
                            .setType(MDialog.DIALOGTYPE_CONFIRM)
                            .setMessage("是否绑定云打印机")//dialog内容
                            .setCancelStr("取消")//取消按钮显示的内容
                            .setOKStr("确定")// 确定按钮显示的内容
                            .setCancelTextColor(getResources().getColor(R.color.a999999))//取消按钮字的颜色
                            .setOKTextColor(getResources().getColor(R.color.black))//确定按钮字的颜色
                            .setMsgTextColor(getResources().getColor(R.color.black))//内容的字体颜色
                            .positiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //确定按钮实现
                                    CommUtils.bind(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), Utils.getId(mContext), result, new CallBack() {
                                        @Override
                                        public void SuccessOk(String json) {
                                            if (Utils.getJson(json)) {
                                                // Reloads from the server instead of adding the code
                                                // locally, so the list reflects what the server
                                                // holds; the reply text is toasted in both branches.
                                                getCloudPringCodeLists();
                                                Utils.Toast(json);
                                            } else {
                                                Utils.Toast(json);
                                            }
                                        }

                                        @Override
                                        public void ErrorOk(String Error) {
                                        }
                                    });
                                }
                            })
                            .negativeListener(new View.OnClickListener() {
                                // Cancelling sends no request.
                                @Override
                                public void onClick(View v) {
                                    //取消按钮实现
                                }
                            })
                            .build().show();
                }
            }
        });
    }
}
