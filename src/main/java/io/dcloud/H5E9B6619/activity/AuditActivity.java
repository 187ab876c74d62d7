/*
 * Shows a paged list of approval tasks fetched between a begin date and an end date, and opens a
 * detail screen when a row is tapped. getBacklogTask is the single loader: it sends page, rows and
 * both dates through CommUtils and appends each successful page to auditBeans, the list the
 * adapter draws from. Pulling down, referData and a valid date pick all reset page to 1 and empty
 * the list before loading again. Pulling up loads the next page. Date picks go through
 * ChooseDebitTimeActivity with request codes 1006 and 1007, and the results come back in
 * onActivityResult.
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

import io.dcloud.H5E9B6619.Bean.AuditBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.AuditAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

//我的审批任务
public class AuditActivity extends BaseActivityUnMvpActivity {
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
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.textViewStartTime)
    TextView textViewStartTime;
    @BindView(R.id.relayoutStartTime)
    RelativeLayout relayoutStartTime;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.textViewEndTime)
    TextView textViewEndTime;
    @BindView(R.id.relayoutEndTime)
    RelativeLayout relayoutEndTime;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;

    /**
     * Both dates are kept as dash-separated year-month-day text, because the picker launchers
     * split them on "-" and read three parts.
     */
    String endTime = "";//结束时间
    String beginTime = "";//开始时间
    /**
     * Next page to request, starting at 1. It only moves forward after a non-empty page, so an
     * empty response makes the next pull-up ask for the same page again.
     */
    private int page = 1;
    private int rows = 10;
    private AuditBean auditBean = null;
    /**
     * Backing list shared with auditAdapter. Any change to it needs notifyDataSetChanged before
     * the list view shows it.
     */
    private ArrayList<AuditBean.DataBean> auditBeans = new ArrayList<>();
    private AuditAdapter auditAdapter = null;
    /**
     * Points to the most recently created instance, assigned in onCreate, so the live screen can
     * be reached through the class.
     */
    public static AuditActivity act = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.bind(this);
        act = this;
        topTitle.setText("审批列表");
        // The end date starts as today from Utils.getTimeShort. The begin date comes from
        // beforDateNum applied to the current time with -30, formatted by formatDateShort.
        endTime = Utils.getTimeShort();
        Utils.mLogError("==-->当前日期" + endTime);
        beginTime = Utils.formatDateShort(Utils.beforDateNum(System.currentTimeMillis(), -30));
        Utils.mLogError("==-->当前日期前七天" + beginTime);
        textViewStartTime.setText(beginTime);
        textViewEndTime.setText(endTime);
        // While auditBeans is empty, the list shows layoutUnHasData in its place.
        pullListView.setEmptyView(layoutUnHasData);//设置空视图
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);//可上拉也可下拉
        auditAdapter = new AuditAdapter<AuditBean.DataBean>((Activity) mContext, auditBeans);
        pullListView.setAdapter(auditAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top restarts at page 1 and clears the rows first, so the reload
                // replaces the list instead of appending to it. A pull from the bottom keeps the
                // rows and fetches page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    auditBeans.clear();
                    auditAdapter.notifyDataSetChanged();
                    getBacklogTask();

                } else {
                    getBacklogTask();

                }
            }
        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //得到当前条目  开始操作审批
                AuditBean.DataBean bean = (AuditBean.DataBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("taskid", bean.getTaskId());
                intent.putExtra("billsCode", bean.getBillsCode());
                // The "previous" extra is set to 1050 when the bill code contains "XC", and to
                // 1047 for every other code.
                if (bean.getBillsCode().contains("XC")) {
                    intent.putExtra("previous", 1050);
                } else {
                    intent.putExtra("previous", 1047);
                }
                startActivity(intent);
            }
        });
        //开始加载
        getBacklogTask();
    }

    /**
     * Public reload from page 1 with the current dates. clearData does not notify the adapter, so
     * old rows stay on screen until the fetch succeeds.
     */
    public void referData() {
        clearData();
        getBacklogTask();
    }

    /*待执行的审批任务列表*/
    private void getBacklogTask() {
        // The progress dialog and the refresh indicator are closed in both callbacks, so a failed
        // request does not leave them showing.
        mPDialog.showDialog();
        CommUtils.getBacklogTask(Utils.getToken(mContext), Utils.getId(mContext), page, rows, beginTime, endTime, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                pullListView.onRefreshComplete();
                mPDialog.closeDialog();
                // Parsing happens only when Utils.getJson accepts the response. Otherwise nothing
                // is added and page stays the same.
                if (Utils.getJson(json)) {
                    auditBean = gson.fromJson(json, AuditBean.class);
                    auditBeans.addAll(auditBean.getData());
                    if (auditBean.getData().size() > 0) {
                        // For example, with page 2 and ten rows returned, page becomes 3 for the
                        // next pull-up. With zero rows returned it stays at 2.
                        page++;
                    }
                    auditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void ErrorOk(String json) {
                pullListView.onRefreshComplete();
                mPDialog.closeDialog();
            }
        });
    }

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.textViewStartTime, R.id.textViewEndTime, R.id.imgLeft, R.id.relayoutEndTime, R.id.topTitle, R.id.relayoutStartTime, R.id.imgRight, R.id.relayoutBack, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Several bound views share this handler but take no action here.
            case R.id.imgRightClose:
                break;
            case R.id.topTitle:
                break;
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                this.finish();
                break;
            case R.id.textViewEdit:
                break;
            case R.id.textViewSure:
                break;
            case R.id.relayoutBack:
                break;
            case R.id.imgLeft:
            case R.id.relayoutStartTime://开始时间
            case R.id.textViewStartTime:
                //进入时间选择界面
                Intent intent = new Intent(mContext, ChooseDebitTimeActivity.class);
                // Month and day go through Integer.parseInt to drop leading zeros, so a month part
                // "03" is sent as "3". A date string without three dash-separated parts would fail
                // at the index reads.
                String[] data = beginTime.split("-");
                String left_year = data[0];
                String left_month = data[1];
                String left_month1 = "" + Integer.parseInt(left_month);
                String left_day = data[2];
                String left_day1 = "" + Integer.parseInt(left_day);
                intent.putExtra("year", left_year);
                intent.putExtra("month", left_month1);
                intent.putExtra("day", left_day1);
                // Request code 1006 marks a begin-date pick, and onActivityResult matches on it.
                startActivityForResult(intent, 1006);
                break;
            case R.id.imgRight://结束时间
            case R.id.relayoutEndTime:
            case R.id.textViewEndTime:
                //进入时间选择界面
                Intent intent2 = new Intent(mContext, ChooseDebitTimeActivity.class);
                String[] data2 = endTime.split("-");
                String left_year1 = data2[0];
                String left_month2 = data2[1];
                String left_month12 = "" + Integer.parseInt(left_month2);
                String left_day2 = data2[2];
                String left_day12 = "" + Integer.parseInt(left_day2);
                intent2.putExtra("year", left_year1);
                intent2.putExtra("month", left_month12);
                intent2.putExtra("day", left_day12);
                // Request code 1007 marks an end-date pick, handled in its own branch of
                // onActivityResult.
                startActivityForResult(intent2, 1007);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled. Any other result, such as the picker being closed,
        // leaves both dates unchanged.
        if (resultCode == 1000) {
            if (requestCode == 1006) {//开始时间
                int year_wheel = data.getIntExtra("year", 0);
                int month_wheel = data.getIntExtra("month", 0);
                String month_wheel1 = "";
                // The month and day are padded back to two digits so the stored date matches the
                // dashed format that the picker launcher splits. For example, month 3 becomes "03"
                // and day 12 stays "12". A missing extra reads as 0 and becomes "00".
                if (month_wheel < 10) {
                    month_wheel1 = "0" + month_wheel;
                } else {
                    month_wheel1 = month_wheel + "";
                }
                int day_wheel = data.getIntExtra("day", 0);
                String day_wheel1 = "";
                if (day_wheel < 10) {
                    day_wheel1 = "0" + day_wheel;
                } else {
                    day_wheel1 = day_wheel + "";
                }
                Utils.mLogError("==--> left year " + year_wheel +
                        " month " + month_wheel +
                        " day " + day_wheel +
                        " yearposition " + data.getIntExtra("yearposition", 0) +
                        " monthposition " + data.getIntExtra("monthposition", 0) +
                        " dayposition " + data.getIntExtra("dayposition", 0));
                textViewStartTime.setText(year_wheel + "-" + month_wheel1 + "-" + day_wheel1);
                // The new begin date is stored and shown before the range check. When the toast
                // fires, the next pick is still compared against this value.
                beginTime = year_wheel + "-" + month_wheel1 + "-" + day_wheel1;
                //判断 开始时间 结束时间限制约束条件
                if (!TextUtils.isEmpty(endTime)) {
                    // The list reloads only when compare_date does not return 1. If endTime is
                    // empty, no check is made and nothing reloads.
                    if (Utils.compare_date(beginTime, endTime) != 1) {//开始时间不大于结束时间
                        //刷新
                        clearData();
                        getBacklogTask();
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "开始时间不能大于结束时间,请重新选择");
                    }
                }
            } else if (requestCode == 1007) {//结束时间
                int year_wheel = data.getIntExtra("year", 0);
                int month_wheel = data.getIntExtra("month", 0);
                String month_wheel1 = "";
                if (month_wheel < 10) {
                    month_wheel1 = "0" + month_wheel;
                } else {
                    month_wheel1 = month_wheel + "";
                }
                int day_wheel = data.getIntExtra("day", 0);
                String day_wheel1 = "";
                if (day_wheel < 10) {
                    day_wheel1 = "0" + day_wheel;
                } else {
                    day_wheel1 = day_wheel + "";
                }
                Utils.mLogError("==--> right year " + year_wheel +
                        " month " + month_wheel +
                        " day " + day_wheel +
                        " yearposition " + data.getIntExtra("yearposition", 0) +
                        " monthposition " + data.getIntExtra("monthposition", 0) +
                        " dayposition " + data.getIntExtra("dayposition", 0));
                textViewEndTime.setText(year_wheel + "-" + month_wheel1 + "-" + day_wheel1);
                // Same flow as the begin-date branch. endTime was just set here, so the empty
                // check below always passes in this branch.
                endTime = year_wheel + "-" + month_wheel1 + "-" + day_wheel1;
                //判断 开始时间 结束时间限制约束条件
                if (!TextUtils.isEmpty(endTime)) {
                    if (Utils.compare_date(beginTime, endTime) != 1) {//开始时间不大于结束时间
                        //刷新
                        clearData();
                        getBacklogTask();
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "开始时间不能大于结束时间,请重新选择");
                    }
                }
            }
        }
    }

    /**
     * Only resets the paging state. The caller must start a fetch, and the adapter is not notified
     * here.
     */
    private void clearData() {
        page = 1;
        auditBeans.clear();
    }
}
