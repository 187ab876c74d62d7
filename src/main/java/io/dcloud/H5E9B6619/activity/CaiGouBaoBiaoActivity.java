/*
 * Shows a purchase report for a date range: a paged list of purchase records plus a summary of
 * total money, record count and quantity. onCreate fills the range with a default start date and
 * an end date, sets up the pull-to-refresh list, then fires both requests. getPurchaseList and
 * getSumPurchase read the range from the two date TextViews, not from the fields, so those views
 * must hold the range before either request runs. Tapping a date opens ChooseTimeActivity; its
 * result rewrites beginTime, endTime and both TextViews, then clearData resets paging and reloads
 * both requests. page and dataBeanList carry state across calls: each non-empty page is appended
 * and advances page.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoBean;
import io.dcloud.H5E9B6619.Bean.ChooseTimeBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CaiGouBaoBiaoAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CaiGouBaoBiaoActivity extends BaseActivityUnMvpActivity {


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
    @BindView(R.id.textViewStartTime)
    TextView textViewStartTime;
    @BindView(R.id.textViewEndTime)
    TextView textViewEndTime;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.textViewBishu)
    TextView textViewBishu;
    @BindView(R.id.textViewOnlyNum)
    TextView textViewOnlyNum;
    @BindView(R.id.textViewMoney)
    TextView textViewMoney;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;


    /**
     * Next page to request. It starts at 1, moves forward only after a non-empty list response,
     * and is reset to 1 by clearData.
     */
    private int page = 1;
    /**
     * Page size sent with both report requests.
     */
    private int rows = 10;
    /**
     * Fixed filter value passed unchanged to both report requests.
     */
    private int state = 2;

    private CaiGouBaoBiaoBean caiGouBaoBiaoBean = null;
    /**
     * Backing list handed to the adapter. getPurchaseList appends to it and clearData empties it,
     * so it must stay the same instance the adapter received.
     */
    private ArrayList<CaiGouBaoBiaoBean.DataBean> dataBeanList = new ArrayList<>();
    private CaiGouBaoBiaoAdapter caiGouBaoBiaoAdapter = null;

    /**
     * Range held as "year-month-day" strings. onViewClicked splits them on "-" to seed the date
     * picker, so each must have three dash-separated parts.
     */
    String endTime = "";
    String beginTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoubaobiao);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);

        topTitle.setText("采购报表");

        endTime = Utils.getTimeShort();

        Utils.mLogError("==-->当前日期" + endTime);
        // Default start is the current time shifted by -30 through Utils.beforDateNum, then
        // formatted with Utils.formatDateShort.
        beginTime = Utils.formatDateShort(Utils.beforDateNum(System.currentTimeMillis(), -30));
        Utils.mLogError("==-->当前日期前七天" + beginTime);

        // The requests read these TextViews, so they are filled before the first load below.
        textViewStartTime.setText(beginTime);
        textViewEndTime.setText(endTime);

        // layoutUnHasData is shown whenever the adapter is empty, for example after clearData or
        // when the first page comes back empty.
        pullListView.setEmptyView(layoutUnHasData);
        caiGouBaoBiaoAdapter = new CaiGouBaoBiaoAdapter((Activity) mContext, dataBeanList);
        pullListView.setAdapter(caiGouBaoBiaoAdapter);
        // BOTH enables pull-down from the start and pull-up from the end; onRefresh tells the two
        // apart by the current mode.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 and refreshes the summary. Pull-up only fetches
                // the next page, using the current page value.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    clearData();
                } else {
                    getPurchaseList();
                }
            }
        });

        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked record's id is the only value passed to the detail screen.
                CaiGouBaoBiaoBean.DataBean data = (CaiGouBaoBiaoBean.DataBean) parent.getItemAtPosition(position);

                Intent intent = new Intent(mContext, CaiGouBaoBiaoDetailActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

        // Both requests start together and complete independently, so the list and the summary can
        // update in either order.
        getPurchaseList();


        getSumPurchase();
    }


    /**
     * 获取采购总报表
     */
    private void getSumPurchase() {
        // Sends the same range, page, rows and state as the list request, but only the aggregate
        // data object is used. It passes the current page, so after pull-ups the value sent is the
        // advanced page.
        CommUtils.getSumPurchase(Utils.getToken(mContext), Utils.getCid(mContext),
                Utils.getZSid(mContext), page, rows,
                textViewStartTime.getText().toString(), textViewEndTime.getText().toString(), state, "",
                new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                    // Resets each figure to 0 first, so a key that is absent or
                                    // null leaves 0 instead of the previous range's figure.
                                    textViewMoney.setText("¥" + 0);
                                    textViewBishu.setText("" + 0);
                                    textViewOnlyNum.setText("" + 0);
                                    if (jsonObjectData.has("money") && !jsonObjectData.isNull("money")) {
                                        double money = jsonObjectData.getDouble("money");
                                        // Formats money with Utils.fromateDoubleLone using 2 as
                                        // the second argument, then prefixes "¥".
                                        textViewMoney.setText("¥"+Utils.fromateDoubleLone(money, 2));
                                    }

                                    if (jsonObjectData.has("count") && !jsonObjectData.isNull("count")) {
                                        int count = jsonObjectData.getInt("count");
                                        textViewBishu.setText("" + count);
                                    }

                                    if (jsonObjectData.has("total") && !jsonObjectData.isNull("total")) {
                                        int total = jsonObjectData.getInt("total");
                                        textViewOnlyNum.setText("" + total);
                                    }

                                } else {
                                    textViewMoney.setText("¥" + 0);
                                    textViewBishu.setText("" + 0);
                                    textViewOnlyNum.setText("" + 0);
                                }
                            } else {

                                // Any code other than 200 leaves the figures as they were and
                                // shows the server's msg as a toast.
                                ToastUtil.showToastShortBottom(BaseApplication.mContext, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {

                    }
                });
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1000 carries a new range. Request 1006 comes from the start date and
        // 1007 from the end date, but both take the same path: index 0 of "times" becomes the
        // start and index 1 the end.
        if (resultCode == 1000) {
            if (requestCode == 1006) {

                ArrayList<ChooseTimeBean> chooseTimeBeen = (ArrayList<ChooseTimeBean>) data.getSerializableExtra("times");
                // Joins the parts without zero padding; for example month 3 and day 5 give "-3-5"
                // at the end. onViewClicked's parseInt accepts both padded and unpadded parts.
                beginTime = chooseTimeBeen.get(0).year + "-" + chooseTimeBeen.get(0).month + "-" + chooseTimeBeen.get(0).days;
                endTime = chooseTimeBeen.get(1).year + "-" + chooseTimeBeen.get(1).month + "-" + chooseTimeBeen.get(1).days;

                textViewStartTime.setText("" + beginTime);
                textViewEndTime.setText("" + endTime);
                // A new range invalidates the pages already loaded, so paging restarts.
                clearData();

            } else if (requestCode == 1007) {

                ArrayList<ChooseTimeBean> chooseTimeBeen = (ArrayList<ChooseTimeBean>) data.getSerializableExtra("times");
                beginTime = chooseTimeBeen.get(0).year + "-" + chooseTimeBeen.get(0).month + "-" + chooseTimeBeen.get(0).days;
                endTime = chooseTimeBeen.get(1).year + "-" + chooseTimeBeen.get(1).month + "-" + chooseTimeBeen.get(1).days;
                textViewStartTime.setText("" + beginTime);
                textViewEndTime.setText("" + endTime);
                clearData();

            }


        }
    }

    private void clearData() {
        // The order matters here. page is reset to 1 before getPurchaseList reads it, and the list
        // is cleared and the adapter notified before new rows arrive.
        page = 1;
        dataBeanList.clear();
        caiGouBaoBiaoAdapter.notifyDataSetChanged();
        getPurchaseList();
        getSumPurchase();
    }


    public void getPurchaseList() {
        // If either date text is empty, no request is sent and no dialog is shown.
        if (!TextUtils.isEmpty(textViewStartTime.getText()) && !TextUtils.isEmpty(textViewEndTime.getText())) {
            mPDialog.showDialog();
            CommUtils.getPurchaseList1(Utils.getToken(mContext), Utils.getCid(mContext),
                    Utils.getZSid(mContext), page, rows,
                    textViewStartTime.getText().toString(), textViewEndTime.getText().toString(), state, "",
                    new CallBack() {
                        @Override
                        public void SuccessOk(String response) {
                            // Ends the pull animation and closes the progress dialog before
                            // parsing, so both finish even when the body is empty.
                            pullListView.onRefreshComplete();
                            mPDialog.closeDialog();

                            if (!TextUtils.isEmpty(response)) {
                                caiGouBaoBiaoBean = gson.fromJson(response, CaiGouBaoBiaoBean.class);

                                // Example: page 1 returning 10 records moves page to 2 for the
                                // next pull-up. An empty page leaves page unchanged and only
                                // relabels the pull-up footer, so another pull-up asks for the
                                // same page again.
                                if (caiGouBaoBiaoBean.getData().size() > 0) {
                                    page++;
                                } else {
                                    pullListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多商品了");
                                }

                                // Records are only ever appended here; emptying the list happens
                                // only in clearData.
                                dataBeanList.addAll(caiGouBaoBiaoBean.getData());
                            }

                            // No notify is needed for an empty list, because clearData already
                            // notified right after clearing.
                            if (dataBeanList.size() > 0) {
                                caiGouBaoBiaoAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void ErrorOk(String error) {
                            // On failure, page and the list stay as they were, so the next pull
                            // retries the same page.
                            pullListView.onRefreshComplete();
                            mPDialog.closeDialog();
                        }
                    });
        }
    }

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.textViewStartTime, R.id.textViewEndTime, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit})
    public void onViewClicked(View view) {
        // topTitle, imgRightClose and textViewEdit are routed here as well but match no case, so
        // tapping them does nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewStartTime:

                intent = new Intent(mContext, ChooseTimeActivity.class);

                // Seeds the picker with the current start date. The split needs three parts, and
                // parseInt turns "03" into "3", so month and day are sent without leading zeros.
                String[] strs1 = beginTime.split("-");
                String year1 = strs1[0];
                String month1 = strs1[1];
                String days1 = strs1[2];
                String month11 = "" + Integer.parseInt(month1);
                String days11 = "" + Integer.parseInt(days1);

                intent.putExtra("year", year1);
                intent.putExtra("month", month11);
                intent.putExtra("day", days11);
                // The request code tells onActivityResult which date was tapped, though both codes
                // replace the whole range.
                startActivityForResult(intent, 1006);

                break;
            case R.id.textViewEndTime:
                intent = new Intent(mContext, ChooseTimeActivity.class);
                // Same steps as for the start date, seeded from endTime and sent with request code
                // 1007.
                String[] strs = endTime.split("-");
                String year = strs[0];
                String month = strs[1];
                String days = strs[2];
                String month2 = "" + Integer.parseInt(month);
                String days2 = "" + Integer.parseInt(days);

                intent.putExtra("year", year);
                intent.putExtra("month", month2);
                intent.putExtra("day", days2);

                startActivityForResult(intent, 1007);

                break;

        }
    }
}
