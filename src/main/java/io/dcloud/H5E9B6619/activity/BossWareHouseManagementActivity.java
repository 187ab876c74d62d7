/*
 * Shows a grid of service menu entries and opens the screen that matches the tapped entry. It also
 * loads the first head-warehouse record into preferences. onCreate sets the layout, binds views
 * and styles the header. It then attaches ManagerWareHouseAdapter over allIcons and starts two
 * unordered requests. getSysMenu fills allIcons, while getZongShopList saves the warehouse fields
 * and chains getisNotPrintlist. That last call writes a print-group string into MainAc.mainAc and
 * asks it to reconnect. JSON errors in the two JSONObject-based callbacks are caught and only
 * printed, leaving the screen and preferences as they were.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ManagerWareHouseAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MyGridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BossWareHouseManagementActivity extends BaseActivityUnMvpActivity {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.imgTopBanner)
    ImageView imgTopBanner;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;

    /**
     * Backing list shared by reference with the adapter. Only getSysMenu adds to it, appending
     * without clearing first.
     */
    private ArrayList<BossServiceIcon.DataBean> allIcons = new ArrayList<>();

    private ManagerWareHouseAdapter managerWareHouseAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // @BindView id in it.
        setContentView(R.layout.activity_boss_manage_new);
        ButterKnife.bind(this);
        // Registers this activity in the application-wide activityList.
        BaseApplication.activityList.add(this);
        relayoutBack.setBackgroundColor(getResources().getColor(R.color.white));
        imgBack.setBackgroundResource(R.mipmap.back_black);
        topTitle.setText("店铺服务");
        topTitle.setTextColor(getResources().getColor(R.color.black));
        // The grid shows layoutUnHasData whenever the adapter has no items, including before the
        // menu response arrives.
        myGridView.setEmptyView(layoutUnHasData);
        // The adapter receives the same allIcons instance. A later addAll followed by
        // notifyDataSetChanged therefore updates the grid.
        managerWareHouseAdapter = new ManagerWareHouseAdapter((Activity) mContext, allIcons);
        myGridView.setAdapter(managerWareHouseAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                BossServiceIcon.DataBean dataBean = (BossServiceIcon.DataBean) parent.getItemAtPosition(position);
                // An entry whose status is "0" only shows a toast and returns before any screen is
                // chosen.
                if (dataBean.getStatus().equals("0")) {
                    ToastUtil.showToastShortBottom(mContext, "暂无权限查看");
                    return;
                }

                // Names are compared exactly against fixed labels, and the first matching branch
                // wins. A name with no branch leaves intent null, so the tap does nothing.
                if (dataBean.getName().equals("商品管理")) {
                    intent = new Intent(mContext, BossWareHouseActivity.class);
                } else if (dataBean.getName().equals("采购下拨")) {
                    intent = new Intent(mContext, CaiGouXiaBoActivity.class);
                } else if (dataBean.getName().equals("采购报表")) {
                    intent = new Intent(mContext, CaiGouBaoBiaoActivity.class);
                } else if (dataBean.getName().equals("库存查询")) {
                    intent = new Intent(mContext, KuCunChaXunActivity.class);
                } else if (dataBean.getName().equals("库存预警")) {
                    intent = new Intent(mContext, KuCunYuJingActivity.class);
                } else if (dataBean.getName().equals("采购历史")) {
                    intent = new Intent(mContext, CaiGouHistoryActivity.class);
                } else if (dataBean.getName().equals("采购历史")) {
                    intent = new Intent(mContext, XiaBoHistoryActivity.class);
                } else if (dataBean.getName().equals("下拨历史")) {
                    intent = new Intent(mContext, XiaBoHistoryActivity.class);
                } else if (dataBean.getName().equals("采购退换")) {
                    intent = new Intent(mContext, CaiGouTuiHuanActivity.class);
                } else if (dataBean.getName().equals("采购退换历史")) {
                    intent = new Intent(mContext, CaiGouTuiHuanHistoryActivity.class);
                } else if (dataBean.getName().equals("供应商管理")) {
                    intent = new Intent(mContext, AllGongYingShangActivity.class);
                } else if (dataBean.getName().equals("库存盘点")) {
                    // Each of these three entries opens ADActivity and passes the entry's own url
                    // value under the "url" extra.
                    intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", dataBean.getUrl());
                } else if (dataBean.getName().equals("盘点历史")) {
                    intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", dataBean.getUrl());
                } else if (dataBean.getName().equals("员工业绩")) {
                    intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", dataBean.getUrl());
                } else if (dataBean.getName().equals("设置")) {
                    intent = new Intent(mContext, SettingActivity.class);
                }
                if (intent != null)
                    startActivity(intent);
            }
        });
        // Both requests start right away with no ordering between them, so their callbacks may
        // arrive in either order.
        getSysMenu();
        getZongShopList();
    }

    private void getZongShopList() {
        CommUtils.getZongShopList(Utils.getToken(mContext), Utils.getCid(mContext), "Y", new CallBack() {
            @Override
            public void SuccessOk(String data) {
                Utils.mLogError("==-->获取总仓sid：= "+data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only a response whose code is 200 is processed. Any other code, or empty
                        // data, changes nothing.
                        if (jsonObject.getInt("code") == 200) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Only the first element of the data array is read. An empty array
                                // saves nothing and starts no follow-up request.
                                if (jsonArray.length() > 0) {
                                    JSONObject object = jsonArray.getJSONObject(0);
                                    if (object.has("id") && !object.isNull("id")) {
                                        int id = object.getInt("id");
                                        // Saves the id as zSid, then immediately starts
                                        // getisNotPrintlist with it. That request is issued before
                                        // the name, address, phone and barcode fields below are
                                        // stored.
                                        sp.saveInt("zSid", id);
                                        getisNotPrintlist(Utils.getCid(mContext), object.getInt("id"));
                                    }
                                    if (object.has("name") && !object.isNull("name")) {
                                        String name = object.getString("name");
                                        sp.saveString("zName", name);
                                    }
                                    if (object.has("address") && !object.isNull("address")) {
                                        String address = object.getString("address");
                                        sp.saveString("zAddress", address);
                                    }
                                    if (object.has("phone") && !object.isNull("phone")) {
                                        String phone = object.getString("phone");
                                        sp.saveString("zPhone", phone);
                                    }
                                    if (object.has("iscreatebarcode") && !object.isNull("iscreatebarcode")) {
                                        String iscreatebarcode = object.getString("iscreatebarcode");
                                        // The iscreatebarcode value is stored through
                                        // Utils.saveIscreatebarcode rather than the sp helper used
                                        // for the other fields.
                                        Utils.saveIscreatebarcode(mContext, iscreatebarcode);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request is ignored, so values saved earlier in preferences stay as they
            // are.
            @Override
            public void ErrorOk(String data) {

            }
        });
    }

    /**
     * 获取系统菜单
     */
    private void getSysMenu() {
        // Shows the progress dialog before the request. Both the success and error callbacks close
        // it.
        mPDialog.showDialog();
        CommUtils.getSysMenu(Utils.getToken(mContext), Utils.getId(mContext), Utils.getSid(mContext), "5", new CallBack() {
            @Override
            public void SuccessOk(String data) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // The JSONObject is used only to read code. Gson then parses the whole
                            // response again into BossServiceIcon, and its entries are appended to
                            // allIcons.
                            BossServiceIcon bossServiceIcon = gson.fromJson(data, BossServiceIcon.class);
                            allIcons.addAll(bossServiceIcon.getData());
                            // notifyDataSetChanged runs only when the list is non-empty. When it
                            // is empty, the empty view simply stays visible.
                            if (allIcons.size() > 0) {
                                managerWareHouseAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String data) {
                mPDialog.closeDialog();
            }
        });
    }

    private void getisNotPrintlist(int cid, int sid) {
        CommUtils.getisNotPrintlist(Utils.getToken(mContext), cid, sid, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                // When the parsed response has no data, this returns without touching
                // MainAc.mainAc.
                UnConnectBle unConnectBle = gson.fromJson(data, UnConnectBle.class);
                if (unConnectBle.getData() == null) {
                    return;
                }
                if (unConnectBle.getData().getPrintgroup() != null) {
                    // Stores the print group's toString form, or an empty string when the group is
                    // null. It then calls getMacNameConnect, so MainAc.mainAc must already exist.
                    MainAc.mainAc.unConnectBles = unConnectBle.getData().getPrintgroup().toString();
                } else {
                    MainAc.mainAc.unConnectBles = "";
                }
                MainAc.mainAc.getMacNameConnect();
            }

            @Override
            public void ErrorOk(String data) {
                // On failure, this closes the shared progress dialog and leaves MainAc.mainAc
                // unchanged.
                mPDialog.closeDialog();
            }
        });
    }


    /**
     * Of the eight ids bound here, topTitle, imgRightClose, textViewEdit and textViewSure have no
     * case, so clicking them does nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.imgTopBanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // The back icon, the left click area and the cancel text all close this screen.
                finish();
                break;
            case R.id.imgTopBanner:
                // The banner opens XiaBoTuiHuanActivity only while Utils.isLog is true, and is
                // ignored otherwise.
                if (Utils.isLog)
                    startActivity(new Intent(mContext, XiaBoTuiHuanActivity.class));
                break;
        }
    }
}
