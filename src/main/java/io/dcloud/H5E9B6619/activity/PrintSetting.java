/*
 * Settings screen for printing: on creation it fetches two shop flags, isEasy and isTable, as
 * "0"/"1" strings, draws them as on/off switch images and stores them locally via
 * saveSystemIsOpen. onViewClicked and the network callbacks share these two strings: a tap flips a
 * flag at once, sends the new value with updateShopIsCprice, and then the response keeps it or
 * puts it back, updating the image and storage again. The other rows open other activities, and
 * the back views finish the screen. Values other than "0" or "1" leave the switch image unchanged
 * and make taps on that switch do nothing.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

public class PrintSetting extends BaseActivityUnMvpActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textPrintType)
    LinearLayout textPrintType;
    @BindView(R.id.textChooseBlue)
    LinearLayout textChooseBlue;
    @BindView(R.id.textChooseZhenStyle)
    LinearLayout textChooseZhenStyle;
    @BindView(R.id.textChooseBarCodeStyle)
    LinearLayout textChooseBarCodeStyle;
    @BindView(R.id.textChooseYunBlue)
    LinearLayout textChooseYunBlue;
    @BindView(R.id.textPrintMoBan)
    LinearLayout textPrintMoBan;
    @BindView(R.id.imgSwitchEasy)
    ImageView imgSwitchEasy;
    @BindView(R.id.imgSwitchTable)
    ImageView imgSwitchTable;
    @BindView(R.id.textPrintIsEasy)
    LinearLayout textPrintIsEasy;
    @BindView(R.id.textPrintIsTable)
    LinearLayout textPrintIsTable;
    /**
     * Both start as "0" and stay "0" until the fetch in onCreate succeeds; they are only
     * reassigned inside click handlers and callbacks on this activity.
     */
    String isEasy = "0";
    String isTable = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        topTitle.setText("设置");
        // The fetch runs after ButterKnife.bind because its callback writes to imgSwitchEasy and
        // imgSwitchTable.
        getisNotPrintlist(Utils.getCid(mContext), Utils.getSid(mContext));

    }

    private void getisNotPrintlist(int cid, int sid) {
        CommUtils.getisNotPrintlist(Utils.getToken(mContext), cid, sid, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                // Parsed with the gson field; a null bean or null data returns early, so the
                // switches keep their default look and nothing is stored.
                UnConnectBle Bean = gson.fromJson(json, UnConnectBle.class);
                if (Bean == null || Bean.getData() == null) {
                    return;
                }
                // A null flag keeps the current value ("0" at first) rather than overwriting it.
                if (Bean.getData().getIsEasy() != null) {
                    isEasy = Bean.getData().getIsEasy();
                }
                if (Bean.getData().getIsTable() != null) {
                    isTable = Bean.getData().getIsTable();
                }
                // Example: if the server sends isEasy "1", the switch shows switch_on and "1" is
                // saved under "isEasy"; if it sends "2", neither branch runs, so the image and
                // stored value stay unchanged.
                if (isEasy.equals("0")) {
                    imgSwitchEasy.setBackgroundResource(R.mipmap.switch_off);
                    Utils.saveSystemIsOpen(mContext, "isEasy", "0");
                } else if (isEasy.equals("1")) {
                    imgSwitchEasy.setBackgroundResource(R.mipmap.switch_on);
                    Utils.saveSystemIsOpen(mContext, "isEasy", "1");
                }
                if (isTable.equals("0")) {
                    imgSwitchTable.setBackgroundResource(R.mipmap.switch_off);
                    Utils.saveSystemIsOpen(mContext, "isTable", "0");
                } else if (isTable.equals("1")) {
                    imgSwitchTable.setBackgroundResource(R.mipmap.switch_on);
                    Utils.saveSystemIsOpen(mContext, "isTable", "1");
                }
            }

            @Override
            public void ErrorOk(String e) {
                // On failure this only closes the dialog held in mPDialog; the flags stay at "0"
                // and nothing is written to storage.
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Eighteen ids are registered, but topTitle, imgRightClose, textViewEdit, textViewSure and
     * relayoutBack have no case, so a click on them leaves goIntent null and does nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.relayoutBack, R.id.textChooseBlue, R.id.textChooseZhenStyle, R.id.textChooseBarCodeStyle, R.id.textChooseYunBlue, R.id.textPrintType, R.id.imgSwitchEasy, R.id.textPrintIsEasy, R.id.textPrintMoBan, R.id.imgSwitchTable, R.id.textPrintIsTable})
    public void onViewClicked(View view) {
        Intent goIntent = null;
        switch (view.getId()) {
            // imgBack and layoutClick have no body and fall through to textViewCancle, so all
            // three finish the activity.
            case R.id.imgBack:

            case R.id.layoutClick:

            case R.id.textViewCancle:
                finish();
                break;
            // The switch image and its row both reach the same toggle.
            case R.id.imgSwitchEasy:

            case R.id.textPrintIsEasy://是否简约

                // The flag is flipped before the request, so the request carries the new value;
                // the callbacks then keep it or put it back.
                if (isEasy.equals("0")) {
                    isEasy = "1";
                    // isEasy goes in the fifth argument, and the two slots before it are null.
                    CommUtils.updateShopIsCprice(Utils.getToken(mContext), Utils.getSid(mContext), null, null, isEasy, new CallBack() {
                        @Override
                        public void SuccessOk(String json) {
                            Utils.Toast(json);
                            // Trace: with isEasy "0", the request sends "1". If getJson returns
                            // true, isEasy stays "1" and the switch shows on; if it returns false,
                            // isEasy goes back to "0". Either way the final value is saved, and
                            // the raw response is shown as a toast.
                            if (Utils.getJson(json)) {
                                isEasy = "1";
                                imgSwitchEasy.setBackgroundResource(R.mipmap.switch_on);
                            } else {
                                isEasy = "0";
                                imgSwitchEasy.setBackgroundResource(R.mipmap.switch_off);
                            }
                            Utils.saveSystemIsOpen(mContext, "isEasy", isEasy);
                        }

                        @Override
                        public void ErrorOk(String e) {
                            // A network error puts isEasy back to the value it had before the tap.
                            isEasy = "0";
                            imgSwitchEasy.setBackgroundResource(R.mipmap.switch_off);
                            Utils.saveSystemIsOpen(mContext, "isEasy", isEasy);
                        }
                    });
                } else if (isEasy.equals("1")) {
                    // This is the mirror case: "1" becomes "0", and a failed or rejected response
                    // puts it back to "1".
                    isEasy = "0";
                    CommUtils.updateShopIsCprice(Utils.getToken(mContext), Utils.getSid(mContext), null, null, isEasy, new CallBack() {
                        @Override
                        public void SuccessOk(String json) {
                            Utils.Toast(json);
                            if (Utils.getJson(json)) {
                                isEasy = "0";
                                imgSwitchEasy.setBackgroundResource(R.mipmap.switch_off);

                            } else {
                                isEasy = "1";
                                imgSwitchEasy.setBackgroundResource(R.mipmap.switch_on);
                            }
                            Utils.saveSystemIsOpen(mContext, "isEasy", isEasy);
                        }

                        @Override
                        public void ErrorOk(String e) {
                            isEasy = "1";
                            imgSwitchEasy.setBackgroundResource(R.mipmap.switch_on);
                            Utils.saveSystemIsOpen(mContext, "isEasy", isEasy);
                        }
                    });
                }
                break;
            case R.id.imgSwitchTable:

            case R.id.textPrintIsTable://是否桌码

                // Works like the isEasy toggle, but isTable goes in the fourth argument and the
                // fifth is null.
                if (isTable.equals("0")) {
                    isTable = "1";
                    CommUtils.updateShopIsCprice(Utils.getToken(mContext), Utils.getSid(mContext), null, isTable, null, new CallBack() {
                        @Override
                        public void SuccessOk(String json) {
                            Utils.Toast(json);
                            if (Utils.getJson(json)) {
                                isTable = "1";
                                imgSwitchTable.setBackgroundResource(R.mipmap.switch_on);
                            } else {
                                isTable = "0";
                                imgSwitchTable.setBackgroundResource(R.mipmap.switch_off);
                            }
                            Utils.saveSystemIsOpen(mContext, "isTable", isTable);
                        }

                        @Override
                        public void ErrorOk(String e) {
                            // An error puts isTable back to "0", the value it had before this tap.
                            isTable = "0";
                            imgSwitchTable.setBackgroundResource(R.mipmap.switch_off);
                            Utils.saveSystemIsOpen(mContext, "isTable", isTable);
                        }
                    });
                } else if (isTable.equals("1")) {
                    // A tap turns "1" into "0"; a rejected or failed response restores "1" and the
                    // switch_on image.
                    isTable = "0";
                    CommUtils.updateShopIsCprice(Utils.getToken(mContext), Utils.getSid(mContext), null, isTable, null, new CallBack() {
                        @Override
                        public void SuccessOk(String json) {
                            Utils.Toast(json);
                            if (Utils.getJson(json)) {
                                isTable = "0";
                                imgSwitchTable.setBackgroundResource(R.mipmap.switch_off);
                            } else {
                                isTable = "1";
                                imgSwitchTable.setBackgroundResource(R.mipmap.switch_on);
                            }
                            Utils.saveSystemIsOpen(mContext, "isTable", isTable);
                        }

                        @Override
                        public void ErrorOk(String e) {
                            isTable = "1";
                            imgSwitchTable.setBackgroundResource(R.mipmap.switch_on);
                            Utils.saveSystemIsOpen(mContext, "isTable", isTable);
                        }
                    });
                }
                break;
            // The navigation cases only pick a target; the activity is started once, after the
            // switch.
            case R.id.textPrintType:
                goIntent = new Intent(mContext, PrintPageChooseActivity.class);
                break;
            case R.id.textChooseBlue:
                goIntent = new Intent(mContext, BluetoothDeviceList.class);
                break;
            case R.id.textChooseZhenStyle:
                goIntent = new Intent(mContext, ChoosePageActivity.class);
                break;
            case R.id.textChooseBarCodeStyle:
                goIntent = new Intent(mContext, ChooseBarPageActivity.class);
                break;
            case R.id.textChooseYunBlue:
                goIntent = new Intent(mContext, CloudPrintActivity.class);
                break;
            case R.id.textPrintMoBan:
                goIntent = new Intent(mContext, QueryShopTemplateActivity.class);
                break;
        }
        // goIntent stays null for the finish and toggle cases and for ids without a case, so only
        // the six navigation rows start an activity.
        if (goIntent != null) {
            startActivity(goIntent);
        }
    }
}
