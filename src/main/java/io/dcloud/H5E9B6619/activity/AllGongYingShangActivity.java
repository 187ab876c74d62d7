/*
 * Shows a paged, searchable list fetched with CommUtils.getSupplierList, where each page of
 * results is appended to dataBeans, the same list the GongYingShangListAdapter renders. Pull from
 * the top, a submitted search, emptying the search box, RefreData and a result from the add screen
 * all run clearData before getSupplierList, so page restarts at 1 and the list is rebuilt. Pull
 * from the bottom only calls getSupplierList, which appends the next page. Tapping a row opens
 * GongYingShangDetailActivity with that row's DataBean. deleteGongYingShang asks for confirmation,
 * calls CommUtils.deleteSupplier and drops the row locally on a 200 code. The shared state is
 * page, name and dataBeans, which every request and reset reads or writes.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.BossWareHouseItemAdapter;
import io.dcloud.H5E9B6619.adapter.GongYingShangListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.ClearEditText;
import io.dcloud.H5E9B6619.view.MDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, mPDialog and gson are used here but not declared in this class, so they come from
 * BaseActivityUnMvpActivity.
 */
public class AllGongYingShangActivity  extends BaseActivityUnMvpActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * AllGongYingShangActivity_ViewBinding, so none may be used before that call.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.imgAddGongYingShang)
    ImageView imgAddGongYingShang;
    @BindView(R.id.editQuery)
    ClearEditText editQuery;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.imgChooseBarOne)
    ImageView imgChooseBarOne;
    @BindView(R.id.reLayoutBarOne)
    RelativeLayout reLayoutBarOne;
    @BindView(R.id.imgChooseBarTwo)
    ImageView imgChooseBarTwo;
    @BindView(R.id.reLayoutBarTwo)
    RelativeLayout reLayoutBarTwo;
    @BindView(R.id.relayoutPop)
    RelativeLayout relayoutPop;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.textViewBarOne)
    TextView textViewBarOne;
    @BindView(R.id.textViewBarTwo)
    TextView textViewBarTwo;
    @BindView(R.id.layoutBack)
    LinearLayout layoutBack;

    /**
     * A static handle set to the newest instance in onCreate so code outside the class can reach
     * it; nothing in this class clears it.
     */
    public static AllGongYingShangActivity act = null;
    /**
     * One-based number of the next page to request; clearData resets it to 1, and it only advances
     * when a response brings at least one row.
     */
    private int page=1;
    /**
     * Page size sent with every list request.
     */
    private int rows=10;
    /**
     * Sent unchanged as the isdel argument of every list request; nothing in this class changes
     * it.
     */
    private int isdel=1;
    /**
     * Search term sent with each request; it is set from the box only when a search is submitted
     * and reset when the box becomes empty, so typing alone leaves it unchanged.
     */
    private String name="";
    GongYingShangBean gongYingShangBean = null;
    /**
     * Backing list handed to the adapter; each change to it here is followed by setType(0) on the
     * adapter.
     */
    List<GongYingShangBean.DataBean> dataBeans=new ArrayList<GongYingShangBean.DataBean>();
    private GongYingShangListAdapter gongYingShangListAdapter=null;
    private boolean isDisable=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_gongyingshang);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        act = AllGongYingShangActivity.this;
        textViewTitle.setText("供应商列表");
        // BOTH allows pulling down to reload and pulling up to load more; the refresh listener
        // below tells the two apart by the current mode.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty view is shown by the list whenever the adapter has no rows.
        pullListView.setEmptyView(layoutUnHasData);
        gongYingShangListAdapter=new GongYingShangListAdapter((Activity) mContext,dataBeans);
        pullListView.setAdapter(gongYingShangListAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the start resets paging before fetching; otherwise page keeps its
                // value, so the request appends the next page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    clearData();
                    getSupplierList();
                } else {
                    getSupplierList();
                }
            }
        });
        gongYingShangListAdapter.setOnItemClickListener(new BossWareHouseItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes dataBeans directly, the same list the adapter displays.
                GongYingShangBean.DataBean dataBean=dataBeans.get(position);
                Intent intent=new Intent(mContext,GongYingShangDetailActivity.class);
                intent.putExtra("item",dataBean);
                // onActivityResult only acts on request code 1019, so a result for 1036 leaves the
                // list as it is.
                startActivityForResult(intent,1036);
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box triggers a reload, which drops the filter and refetches from
                // page 1; non-empty edits wait for the search key.
                if(TextUtils.isEmpty(editable)) {//等于空的时候 才传递空值
                    name = "";
                    clearData();
                    getSupplierList();
                }
            }
        });
        editQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles both the search action and an unspecified action; any other action
                // returns false so default handling runs.
                if ((i == EditorInfo.IME_ACTION_SEARCH) || (i == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // An empty box is refused with a toast and returns false, leaving name and the
                    // list unchanged.
                    if(TextUtils.isEmpty(editQuery.getText())){
                        ToastUtil.showToastShortBottom(mContext,"搜索内容不能为空");
                        return false;
                    }
                    else{
                        name=editQuery.getText().toString();
                        clearData();
                        getSupplierList();
                    }
                    return true;
                }
                return false;
            }
        });
        // Initial load of page 1 with an empty name.
        getSupplierList();
    }

    /**
     * 刷新供应商
     */
    public void RefreData(){
        // Public entry that rebuilds the list from page 1 with the current name filter.
        clearData();
        getSupplierList();
    }

    /**
     * 停用供应商
     */
    public void deleteGongYingShang(final int position){
        // Only the OK button sends the delete. The row is looked up by position at that moment, so
        // position must still point at the same row in dataBeans when OK is pressed.
        MDialog mDialog =  new MDialog.Builder(this)
                .setType(MDialog.DIALOGTYPE_CONFIRM)
                .setMessage("如果该供应商已使用不能删除，将被禁用")
                .setCancelStr("取消").setOKStr("确定")
                .setCancelTextColor(getResources().getColor(R.color.a999999))
                .setOKTextColor(getResources().getColor(R.color.a999999))
                .setMsgTextColor(getResources().getColor(R.color.black))
                .positiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPDialog.showDialog();
                        GongYingShangBean.DataBean dataBean=dataBeans.get(position);
                        CommUtils.deleteSupplier(Utils.getToken(mContext), dataBean.getId(), new CallBack() {
                            @Override
                            public void SuccessOk(String result) {
                                mPDialog.closeDialog();
                                if(!TextUtils.isEmpty(result)){
                                    try {
                                        JSONObject jsonObject=new JSONObject(result);
                                        int code=jsonObject.getInt("code");
                                        // Only code 200 removes the row from the local list; any
                                        // other code just shows the server's msg and keeps the
                                        // row. An empty result or unparsable JSON only closes the
                                        // progress dialog.
                                        if(code==200){
                                            ToastUtil.showToastShortBottom(mContext,jsonObject.getString("msg"));
                                            dataBeans.remove(position);
                                            gongYingShangListAdapter.setType(0);
                                        }
                                        else{
                                            ToastUtil.showToastShortBottom(mContext,jsonObject.getString("msg"));

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void ErrorOk(String result) {
                                mPDialog.closeDialog();
                                ToastUtil.showToastShortBottom(mContext,"网络异常，请稍后重试");
                            }
                        });
                    }
                }).negativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).build();
        mDialog.show();
    }

    /**
     * Resets paging and empties the shared list; each caller follows it with getSupplierList so
     * the list is refilled from page 1.
     */
    private void clearData() {
        page = 1;
        dataBeans.clear();
        gongYingShangListAdapter.setType(0);
    }

    /**
     * Requests page number page with rows, isdel and name, and appends the returned rows. Example:
     * a first load returning 10 rows makes page 2, and a pull-up returning 3 rows makes it 3. A
     * later pull-up returning 0 rows leaves it at 3 and sets the footer label, so further pull-ups
     * ask for page 3 again.
     */
    public void getSupplierList(){
        mPDialog.showDialog();
        CommUtils.getSupplierList(Utils.getToken(mContext), Utils.getCid(mContext),
                Utils.getZSid(mContext), page, rows, isdel, name, "", new CallBack() {
                    @Override
                    public void SuccessOk(String result) {
                        mPDialog.closeDialog();
                        // onRefreshComplete runs on both the success and the error path so the
                        // pull indicator stops either way.
                        pullListView.onRefreshComplete();
                        if(!TextUtils.isEmpty(result)){
                            if(!TextUtils.isEmpty(result)){
                                // Parsed with the inherited gson; getData supplies the rows for
                                // this page.
                                gongYingShangBean=gson.fromJson(result,GongYingShangBean.class);
                                dataBeans.addAll(gongYingShangBean.getData());
                                if(gongYingShangBean.getData().size()>0){
                                    page++;
                                }
                                else{
                                    pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");

                                }
                                // setType(0) is skipped when nothing has been loaded, but a
                                // preceding clearData has already called it on the emptied list,
                                // so the empty view can still appear.
                                if(dataBeans.size()>0){
                                    if(gongYingShangListAdapter!=null){
                                        gongYingShangListAdapter.setType(0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String result) {
                        mPDialog.closeDialog();
                        pullListView.onRefreshComplete();
                        ToastUtil.showToastShortBottom(mContext,"网络异常，请稍后重试");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add screen, started with 1019, returning result code 1000 reloads the list;
        // other results are ignored.
        if(resultCode==1000&&requestCode==1019){//刷新列表
            clearData();
            getSupplierList();
        }
    }

    /**
     * Many views are routed here, but only the two back views and the add button have cases;
     * clicks on the others fall through the switch with no effect.
     */
    @OnClick({R.id.imgBack, R.id.layoutBack, R.id.textViewTitle, R.id.imgArrow, R.id.layoutTitle,
            R.id.imgAddGongYingShang, R.id.imgChooseBarOne, R.id.reLayoutBarOne, R.id.imgChooseBarTwo,
            R.id.reLayoutBarTwo, R.id.relayoutPop, R.id.textViewBarOne, R.id.textViewBarTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutBack:
                finish();
                break;

            case R.id.imgAddGongYingShang:
                //添加供应商
                Intent intent1=new Intent(mContext,AddGongYingShangActivity.class);
                // 1019 is the request code that onActivityResult matches to reload after an add.
                startActivityForResult(intent1,1019);
                break;

        }
    }
}
