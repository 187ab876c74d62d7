/*
 * Shows one supplier's debt: an amount owed, three totals for a chosen date range and tab, and a
 * paged, pull-to-refresh list of debt records. The supplier arrives as a serialized intent extra,
 * and its id keys every request. getDebtList, getSumDebt and getSupplier send requests through
 * CommUtils and write results back into the fields and views in callbacks. Tab clicks, date picks
 * and pull-down all reset paging through clearData before reloading. A sequence counter stops a
 * list response for an older filter from being mixed into the list for the current one.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.DebitMoneyEntity;
import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.GongYingShangDetailBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.DebitMoneyAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欠供应商款
 */


public class DebitMoneyGongYingShangActivity extends BaseActivityUnMvpActivity {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.layoutTopTab)
    LinearLayout layoutTopTab;
    @BindView(R.id.textViewDebitMoney)
    TextView textViewDebitMoney;
    @BindView(R.id.textViewToPayMoney)
    TextView textViewToPayMoney;
    @BindView(R.id.textViewExChangeMoney)
    TextView textViewExChangeMoney;
    @BindView(R.id.textViewPayMoney)
    TextView textViewPayMoney;
    @BindView(R.id.textViewMustPayMoney)
    TextView textViewMustPayMoney;
    @BindView(R.id.textViewAllBillName)
    TextView textViewAllBillName;
    @BindView(R.id.viewZero)
    View viewZero;
    @BindView(R.id.textViewNotDebitMoney)
    TextView textViewNotDebitMoney;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.textViewDebitBillName)
    TextView textViewDebitBillName;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.textViewAlreadyPayMoneyBillName)
    TextView textViewAlreadyPayMoneyBillName;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.textViewStartTime)
    TextView textViewStartTime;
    @BindView(R.id.textViewEndTime)
    TextView textViewEndTime;
    @BindView(R.id.layoutMoney)
    LinearLayout layoutMoney;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    /**
     * Both bounds of the date range are sent with each list and sum request. The date pickers
     * split them on "-" into year, month and day, so they must keep three dash-separated numeric
     * parts.
     */
    String endTime = "";
    String beginTime = "";
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    /**
     * page is the next page to request and starts at 1; rows is the page size sent with it.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * This status filter is set to 1 here and again in clearData, and nothing else in this class
     * changes it.
     */
    private int status = 1;
    /**
     * Each clearData call increments this counter. getDebtList captures it when a request is sent
     * and drops any response whose captured value no longer matches.
     */
    private int debtListSeq = 0;
    /**
     * This is the tab filter: "" for all, and "0", "1" or "2" for the other three tabs, as set in
     * onViewClicked.
     */
    private String state = "";
    private DebitMoneyEntity debitMoneyEntity = null;
    /**
     * This backing list is shared with the adapter. It is appended to page by page and only
     * emptied by clearData.
     */
    private ArrayList<DebitMoneyEntity.DataBean> dataBeans = new ArrayList<DebitMoneyEntity.DataBean>();
    private DebitMoneyAdapter debitMoneyAdapter = null;
    GongYingShangBean.DataBean itemGongYingShang = null;
    /**
     * These totals come from getSumDebt, are reset to 0 when that request fails or returns no
     * data, and are passed on to the payment screen.
     */
    double shouldmoney = 0;
    double truemoney = 0;
    double surplusbalance = 0;//剩余款
    /**
     * This stays null until getSupplier succeeds. It is the object handed to the payment screen.
     */
    private GongYingShangDetailBean itemBean = null;
    /**
     * This static field holds the most recently created instance, assigned in onCreate.
     */
    public static DebitMoneyGongYingShangActivity act = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_money_gongyingshang);
        ButterKnife.bind(this);
        // The static reference is published right after binding, so the views are already bound
        // when anything uses it.
        act = this;
        topTitle.setText("欠供应商款");

        // The supplier extra must be present, because its id and money are read immediately and in
        // every request method.
        itemGongYingShang = (GongYingShangBean.DataBean) getIntent().getSerializableExtra("GongYingShang");
        // This shows the money from the extra without a currency sign. getSupplier later
        // overwrites it with the fetched value prefixed by "¥".
        textViewDebitMoney.setText("" + Utils.fromateDoubleLone(itemGongYingShang.getMoney(), 2));
        endTime = Utils.getTimeShort();
        Utils.mLogError("==-->当前日期" + endTime);
        // The default range runs from 30 days before now up to today.
        beginTime = Utils.formatDateShort(Utils.beforDateNum(System.currentTimeMillis(), -30));
        Utils.mLogError("==-->当前日期前七天" + beginTime);
        textViewStartTime.setText(beginTime);
        textViewEndTime.setText(endTime);

        pullListView.setEmptyView(layoutUnHasData);
        // BOTH lets a pull from the top reload from page 1 and a pull from the bottom fetch the
        // next page.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        debitMoneyAdapter = new DebitMoneyAdapter((Activity) mContext, dataBeans);
        pullListView.setAdapter(debitMoneyAdapter);
        // The "all" tab is selected at start, matching state being "". The selected tab uses white
        // text on #5E8BFF, and the others use #333333 on white.
        textViewAllBillName.setTextColor(Color.parseColor("#FFFFFF"));
        textViewAllBillName.setBackgroundColor(Color.parseColor("#5E8BFF"));
        textViewNotDebitMoney.setTextColor(Color.parseColor("#333333"));
        textViewNotDebitMoney.setBackgroundColor(Color.parseColor("#FFFFFF"));
        textViewDebitBillName.setTextColor(Color.parseColor("#333333"));
        textViewDebitBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
        textViewAlreadyPayMoneyBillName.setTextColor(Color.parseColor("#333333"));
        textViewAlreadyPayMoneyBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down clears the data first, so the reload starts at page 1 with a new
                // sequence number. Pull-up keeps the current page counter and appends.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    //下拉刷新
                    clearData();
                    getDebtList();
                } else {
                    //上拉加载更多
                    getDebtList();
                }
            }
        });


        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records with status "1" open a screen. State "0" or "1" goes to the
                // purchase detail by id, state "2" goes to the settlement detail by code, and any
                // other state does nothing.
                DebitMoneyEntity.DataBean item = (DebitMoneyEntity.DataBean) parent.getItemAtPosition(position);
                if (item.getStatus().equals("1")) {
                    if (item.getState().equals("0") || item.getState().equals("1")) {
                        Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                        intent.putExtra("id", item.getIds());
                        intent.putExtra("previous", 1027);
                        startActivity(intent);
                    } else if (item.getState().equals("2")) {
                        Intent intent = new Intent(mContext, GongYingShangCloseAccountDetail.class);
                        intent.putExtra("code", item.getCode());
                        intent.putExtra("statusName", item.getStatusName());
                        startActivity(intent);
                    }
                }
            }
        });
        // Only the list is loaded here. onResume runs after onCreate and loads the supplier detail
        // and the totals, so all three requests go out on first display.
        getDebtList();


    }

    /**
     * The supplier detail and totals are refetched on every resume, so returning from another
     * screen such as the payment screen refreshes them. The list is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSupplier();
        getSumDebt();
    }


    /**
     * 供应商应支付的钱
     */
    private void getSumDebt() {
        // The request uses the same supplier, date range, status and tab state as the list, so the
        // totals describe the records currently filtered.
        CommUtils.getSumDebt(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                itemGongYingShang.getId(),
                beginTime, endTime,
                status, state, new CallBack() {
                    @Override
                    public void SuccessOk(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("code") == 200) {
                                    // Each total is updated only if its key is present and
                                    // non-null, so a missing key leaves the previous value on
                                    // screen. A missing or null "data" object resets all three to
                                    // 0.
                                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                        if (jsonObjectData.has("shouldmoney") && !jsonObjectData.isNull("shouldmoney")) {
                                            shouldmoney = Utils.formatDouble(jsonObjectData.getDouble("shouldmoney"), 2);
                                            textViewExChangeMoney.setText("" + Utils.fromateDoubleLone(jsonObjectData.getDouble("shouldmoney"), 2));
                                        }
                                        if (jsonObjectData.has("truemoney") && !jsonObjectData.isNull("truemoney")) {
                                            truemoney = Utils.formatDouble(jsonObjectData.getDouble("truemoney"), 2);
                                            textViewPayMoney.setText("" + Utils.fromateDoubleLone(jsonObjectData.getDouble("truemoney"), 2));
                                        }
                                        if (jsonObjectData.has("surplusbalance") && !jsonObjectData.isNull("surplusbalance")) {
                                            surplusbalance = Utils.formatDouble(jsonObjectData.getDouble("surplusbalance"), 2);
                                            textViewMustPayMoney.setText("" + Utils.fromateDoubleLone(jsonObjectData.getDouble("surplusbalance"), 2));
                                        }
                                    } else {
                                        shouldmoney = 0;
                                        truemoney = 0;
                                        surplusbalance = 0;
                                        textViewExChangeMoney.setText("" + shouldmoney);
                                        textViewPayMoney.setText("" + truemoney);
                                        textViewMustPayMoney.setText("" + surplusbalance);
                                    }


                                } else {
                                    // A non-200 code only shows the server message and keeps the
                                    // old totals. A JSON parse failure is printed and also leaves
                                    // them unchanged.
                                    ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String result) {
                        // On a request error, the totals become 0 and the views show the raw
                        // double text "0.0" rather than the two-decimal format.
                        shouldmoney = 0;
                        truemoney = 0;
                        surplusbalance = 0;
                        textViewExChangeMoney.setText("" + shouldmoney);
                        textViewPayMoney.setText("" + truemoney);
                        textViewMustPayMoney.setText("" + surplusbalance);
                    }
                });
    }

    /**
     * 供应商详情
     */
    private void getSupplier() {
        CommUtils.getSupplier(Utils.getToken(mContext), itemGongYingShang.getId(), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                // The detail is parsed and shown only when Utils.getJson accepts the response.
                // Otherwise itemBean keeps its previous value, which may be null.
                if (Utils.getJson(result)) {
                    itemBean = gson.fromJson(result, GongYingShangDetailBean.class);
                    textViewDebitMoney.setText("¥" + Utils.fromateDoubleLone(itemBean.getData().getMoney(), 2));
                }
            }

            @Override
            public void ErrorOk(String result) {

            }
        });
    }

    /**
     * 清理数据
     */
    private void clearData() {
        // Resetting page to 1 and bumping the sequence number makes any list response still in
        // flight be discarded. Notifying the adapter right away clears the visible rows before the
        // new data arrives.
        page = 1;
        status = 1;
        debtListSeq++;
        dataBeans.clear();
        debitMoneyAdapter.notifyDataSetChanged();
    }

    /**
     * This public entry point reloads the list from page 1. It does not refresh the totals or the
     * supplier detail.
     */
    public void RefreData() {
        clearData();
        getDebtList();
    }


    /**
     * 供应商支付欠款记录
     */
    private void getDebtList() {
        mPDialog.showDialog();
        // The sequence number is captured here. Example: a request is sent with seq 0, then the
        // user switches tab, so clearData makes debtListSeq 1. When the old response arrives, 0 !=
        // 1 and it is ignored.
        final int seq = debtListSeq;
        CommUtils.getDebtList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                itemGongYingShang.getId(),
                page, rows,
                beginTime,
                endTime, status, state,
                new CallBack() {
                    @Override
                    public void SuccessOk(String result) {
                        // The dialog and the refresh indicator are closed before the staleness
                        // check, so a discarded response still ends the loading state.
                        mPDialog.closeDialog();
                        pullListView.onRefreshComplete();
                        if (seq != debtListSeq) {
                            return;
                        }
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("code") == 200) {
                                    debitMoneyEntity = gson.fromJson(result, DebitMoneyEntity.class);
                                    // page advances only when a non-empty page arrives. An empty
                                    // page keeps the counter and changes the pull label, so a
                                    // later pull-up asks for the same page again.
                                    if (debitMoneyEntity.getData().size() > 0) {
                                        page++;
                                    } else {
                                        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多商品了");
                                    }
                                    dataBeans.addAll(debitMoneyEntity.getData());
                                    // The adapter is notified only when the list has items. An
                                    // empty result after clearData relies on the notify already
                                    // made there, and the empty view then shows.
                                    if (dataBeans.size() > 0) {
                                        debitMoneyAdapter.notifyDataSetChanged();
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
                    public void ErrorOk(String result) {
                        // On error, the loading UI is closed and the list and page counter are
                        // left as they were.
                        mPDialog.closeDialog();
                        pullListView.onRefreshComplete();
                    }
                });
    }

    /**
     * 设置顶部标签颜色
     */
    private void setTopColor(String allBillTextColor, String allBillbgTextColor, String debitMoneyTextColor,
                             String debitMoneybgTextColor,
                             int alreadyDebitMoneyTextColor, int alreadyDebitbgMoneyTextColor) {
        textViewAllBillName.setTextColor(Color.parseColor(allBillTextColor));
        textViewAllBillName.setBackgroundColor(Color.parseColor(allBillbgTextColor));
        textViewDebitBillName.setTextColor(Color.parseColor(debitMoneyTextColor));
        textViewDebitBillName.setBackgroundColor(Color.parseColor(debitMoneybgTextColor));
        textViewAlreadyPayMoneyBillName.setTextColor(alreadyDebitMoneyTextColor);
        textViewAlreadyPayMoneyBillName.setBackgroundColor(alreadyDebitbgMoneyTextColor);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 1000 are handled. Request 1006 is the start-date picker and
        // request 1007 is the end-date picker, both launched from onViewClicked.
        if (resultCode == 1000) {
            if (requestCode == 1006) {
                int year = data.getIntExtra("year", 0);
                int month = data.getIntExtra("month", 0);
                String displayMonth = "";
                // Month and day are zero-padded to two digits, so the string matches the
                // yyyy-MM-dd shape that is split again later. For example, month 3 becomes "03",
                // while day 12 stays "12".
                if (month < 10) {
                    displayMonth = "0" + month;
                } else {
                    displayMonth = month + "";
                }
                int day = data.getIntExtra("day", 0);
                String showDay = "";
                if (day < 10) {
                    showDay = "0" + day;
                } else {
                    showDay = "" + day;
                }
                Utils.mLogError("==--> left year " + year + " month " + month +
                        " day " + day + " yearposition " + data.getIntExtra("yearposition", 0) +
                        " monthposition " + data.getIntExtra("monthposition", 0) +
                        " dayposition " + data.getIntExtra("dayposition", 0));
                textViewStartTime.setText(year + "-" + displayMonth + "-" + showDay);
                // beginTime is stored and displayed even when the check below rejects it. The
                // rejected start then stays in place for the next picker launch and for
                // pull-to-refresh requests.
                beginTime = year + "-" + displayMonth + "-" + showDay;
                if (!TextUtils.isEmpty(endTime)) {
                    // Any compare_date result other than 1 is accepted and reloads both the list
                    // and the totals. A result of 1 only shows the warning that the start may not
                    // be later than the end.
                    if (Utils.compare_date(beginTime, endTime) != 1) {
                        clearData();
                        getDebtList();
                        getSumDebt();
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "开始时间不能大于结束时间");
                    }
                }

            } else if (requestCode == 1007) {
                int year = data.getIntExtra("year", 0);
                int month = data.getIntExtra("month", 0);
                String displayMonth = "";
                if (month < 10) {
                    displayMonth = "0" + month;
                } else {
                    displayMonth = month + "";
                }
                int day = data.getIntExtra("day", 0);
                String showDay = "";
                if (day < 10) {
                    showDay = "0" + day;
                } else {
                    showDay = "" + day;
                }
                Utils.mLogError("==--> right year " + year + " month " + month +
                        " day " + day + " yearposition " + data.getIntExtra("yearposition", 0) +
                        " monthposition " + data.getIntExtra("monthposition", 0) +
                        " dayposition " + data.getIntExtra("dayposition", 0));
                textViewEndTime.setText(year + "-" + displayMonth + "-" + showDay);
                // As with the start date, the new end date is kept even when the range is
                // rejected.
                endTime = year + "-" + displayMonth + "-" + showDay;
                if (!TextUtils.isEmpty(endTime)) {
                    if (Utils.compare_date(beginTime, endTime) != 1) {
                        clearData();
                        getDebtList();
                        getSumDebt();
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "开始时间不能大于结束时间");
                    }
                }
            }
        }
    }

    /**
     * Every listed view id is routed to this one handler, which branches on the clicked view's id.
     */
    @OnClick({2131362267, 2131362934, 2131362398, 2131363109, 2131362310, 2131362964, 2131363044, 2131362913,
            2131363000, 2131362960, 2131362916, 2131362442, 2131363040, 2131362965, 2131362438, 2131362966, 2131363014,
            2131362998, 2131362417, 2131362961, 2131363050})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // The back image, the top click area and the cancel text all just close the
                // screen.
                finish();
                break;
            case R.id.textViewAllBillName:
                // Each tab sets state, highlights itself, clears paging and then reloads both the
                // list and the totals with the new filter.
                state = "";
                textViewAllBillName.setTextColor(Color.parseColor("#FFFFFF"));
                textViewAllBillName.setBackgroundColor(Color.parseColor("#5E8BFF"));
                textViewNotDebitMoney.setTextColor(Color.parseColor("#333333"));
                textViewNotDebitMoney.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewDebitBillName.setTextColor(Color.parseColor("#333333"));
                textViewDebitBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewAlreadyPayMoneyBillName.setTextColor(Color.parseColor("#333333"));
                textViewAlreadyPayMoneyBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                clearData();
                getDebtList();
                getSumDebt();
                break;
            case R.id.textViewNotDebitMoney:
                state = "0";
                textViewAllBillName.setTextColor(Color.parseColor("#333333"));
                textViewAllBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewNotDebitMoney.setTextColor(Color.parseColor("#FFFFFF"));
                textViewNotDebitMoney.setBackgroundColor(Color.parseColor("#5E8BFF"));
                textViewDebitBillName.setTextColor(Color.parseColor("#333333"));
                textViewDebitBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewAlreadyPayMoneyBillName.setTextColor(Color.parseColor("#333333"));
                textViewAlreadyPayMoneyBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                clearData();
                getDebtList();
                getSumDebt();
                break;
            case R.id.textViewDebitBillName:
                state = "1";
                textViewAllBillName.setTextColor(Color.parseColor("#333333"));
                textViewAllBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewNotDebitMoney.setTextColor(Color.parseColor("#333333"));
                textViewNotDebitMoney.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewDebitBillName.setTextColor(Color.parseColor("#FFFFFF"));
                textViewDebitBillName.setBackgroundColor(Color.parseColor("#5E8BFF"));
                textViewAlreadyPayMoneyBillName.setTextColor(Color.parseColor("#333333"));
                textViewAlreadyPayMoneyBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                clearData();
                getDebtList();
                getSumDebt();
                break;
            case R.id.textViewAlreadyPayMoneyBillName:
                state = "2";
                textViewAllBillName.setTextColor(Color.parseColor("#333333"));
                textViewAllBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewNotDebitMoney.setTextColor(Color.parseColor("#333333"));
                textViewNotDebitMoney.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewDebitBillName.setTextColor(Color.parseColor("#333333"));
                textViewDebitBillName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textViewAlreadyPayMoneyBillName.setTextColor(Color.parseColor("#FFFFFF"));
                textViewAlreadyPayMoneyBillName.setBackgroundColor(Color.parseColor("#5E8BFF"));
                clearData();
                getDebtList();
                getSumDebt();
                break;
            case R.id.textViewStartTime:
                Intent startTime = new Intent(mContext, ChooseDebitTimeActivity.class);
                // This expects beginTime as three dash-separated parts. parseInt strips leading
                // zeros, so "03" is sent as "3". The values go out as strings, while the result is
                // read back as ints.
                String[] strstart = beginTime.split("-");
                String yearleft = strstart[0];
                String monthleft = strstart[1];
                String dayleft = strstart[2];
                monthleft = "" + Integer.parseInt(monthleft);
                dayleft = "" + Integer.parseInt(dayleft);
                startTime.putExtra("year", yearleft);
                startTime.putExtra("month", monthleft);
                startTime.putExtra("day", dayleft);
                startActivityForResult(startTime, 1006);
                break;
            case R.id.textViewEndTime:
                Intent endstartTime = new Intent(mContext, ChooseDebitTimeActivity.class);
                // The same splitting is applied to the end date. The picker returns under request
                // 1007, so onActivityResult updates endTime instead.
                String[] strend = endTime.split("-");
                String yearright = strend[0];
                String monthright = strend[1];
                String dayright = strend[2];
                monthright = "" + Integer.parseInt(monthright);
                dayright = "" + Integer.parseInt(dayright);
                endstartTime.putExtra("year", yearright);
                endstartTime.putExtra("month", monthright);
                endstartTime.putExtra("day", dayright);
                startActivityForResult(endstartTime, 1007);
                break;
            case R.id.textViewToPayMoney:
                Intent place = new Intent(mContext, GongYingShangCloseAnAccountActivity.class);
                // The payment screen receives the fetched supplier detail, which is still null if
                // getSupplier has not yet succeeded. It also receives the three totals as last set
                // by getSumDebt.
                place.putExtra("GongYingShang", itemBean);
                place.putExtra("shouldmoney", shouldmoney);
                place.putExtra("truemoney", truemoney);
                place.putExtra("surplusbalance", surplusbalance);
                startActivityForResult(place, 1019);
                break;
        }
    }
}
