/*
 * Shows a paged, pull-to-refresh list of XiaBoBean.DataBean rows queried with order status 0, and
 * opens CaiGouHistoryDetailActivity for a tapped row. ButterKnife binds the views in onCreateView,
 * initView sets up the adapter and listeners and requests page 1, and selectInventoryList appends
 * each fetched page to arrayXiaBoList, which the adapter displays. The refresh listener,
 * clearPosition and the response callback share page: resets put it back to 1 and each reply with
 * rows moves it forward. The previous value passed to the constructor reaches the adapter and the
 * detail screen via the arguments.
 */
package io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H5E9B6619.Bean.XiaBoBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.CaiGouHistoryDetailActivity;
import io.dcloud.H5E9B6619.adapter.XiaBoHistoryAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragmentUnMvp;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

public class XiaBoHistoryFragment extends BaseFragmentUnMvp {

    Unbinder unbinder;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    /**
     * Page to request next; begins at 1 and grows by one per reply with rows, so after pages 1 and
     * 2 have loaded a pull from the end asks for page 3.
     */
    private int page = 1;//页码
    private int rows = 10;//每页条数
    /**
     * type, time and endtime keep their null values throughout this class, and every query sends
     * them as null.
     */
    private Integer type = null;//类型
    private String time = null;//开始时间
    private String endtime = null;//结束时间
    private XiaBoBean xiaBoBean = null;//数据
    /**
     * The adapter reads this same list, which is only changed in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<XiaBoBean.DataBean> arrayXiaBoList = new ArrayList<>();//下播列表数据
    private XiaBoHistoryAdapter xiaBoHistoryAdapter = null;//适配器
    /**
     * Query filter sent on each request; this fragment uses 0 while XiaBoCancleFragment uses 1.
     */
    private int status = 0;//订单的状态
    /**
     * Public handle to the instance whose initView ran last.
     */
    public static XiaBoHistoryFragment fragment = null;
    private int previous; //上一级传入的标识符

    /**
     * Putting value in the arguments as well as the field lets onCreate restore previous when the
     * system rebuilds the fragment through the no-arg constructor.
     */
    public XiaBoHistoryFragment(int value) {
        previous = value;
        Bundle arguments = new Bundle();
        arguments.putInt("previous", value);
        setArguments(arguments);
    }

    /** Used when the system recreates the fragment; previous comes back from its arguments. */
    public XiaBoHistoryFragment() {
    }

    @Override
    public void initView() {
        fragment = XiaBoHistoryFragment.this;
        // layoutUnHasData appears whenever the adapter has no rows, such as right after a pull
        // from the start clears the list.
        pullListView.setEmptyView(layoutUnHasData);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        xiaBoHistoryAdapter = new XiaBoHistoryAdapter((Activity) mContext, arrayXiaBoList);
        pullListView.setAdapter(xiaBoHistoryAdapter);
        xiaBoHistoryAdapter.setPrevious(previous);//将上一级参数传到适配器

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the start goes back to page 1 and clears the list first, so the
                // reply replaces what was shown; pulling from the end appends the current page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    arrayXiaBoList.clear();
                    xiaBoHistoryAdapter.notifyDataSetChanged();
                    selectInventoryList();
                } else {
                    selectInventoryList();
                }
            }
        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XiaBoBean.DataBean item = (XiaBoBean.DataBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("xiaboItem", item);//将下播对象传到下播历史详情界面
                intent.putExtra("previous", previous);//将previous 值传递下去
                startActivity(intent);
            }
        });
        // Initial request, for page 1.
        selectInventoryList();
    }

    /**
     * Repeats the pull-from-start reset: page set to 1, list cleared and redrawn, then page 1
     * fetched again.
     */
    public void clearPosition() {
        page = 1;
        arrayXiaBoList.clear();
        xiaBoHistoryAdapter.notifyDataSetChanged();
        selectInventoryList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_caigouhistory;
    }

    @Override
    public void initData() {

    }

    //列表数据展示 和 查询数据
    private void selectInventoryList() {
        mPDialog.showDialog();
        CommUtils.selectInventoryList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), page, rows, type, time, endtime, status, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                mPDialog.closeDialog();
                // After onDestroyView the unbind has set pullListView to null, so a late reply
                // ends here once the dialog is closed.
                if (pullListView == null) {
                    return;
                }
                pullListView.onRefreshComplete();
                // Only a reply that Utils.getJson accepts is parsed and appended; any other leaves
                // the list untouched.
                if (Utils.getJson(data)) {
                    xiaBoBean = gson.fromJson(data, XiaBoBean.class);
                    // With no rows page stays put, so the next pull from the end requests the same
                    // page, and the end loader's label switches to the no-more-data text.
                    if (xiaBoBean.getData().size() > 0) {
                        page++;
                    } else {
                        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
                    }
                    arrayXiaBoList.addAll(xiaBoBean.getData());
                    xiaBoHistoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void ErrorOk(String data) {
                // page is not advanced on failure, so the next pull requests the same page again.
                mPDialog.closeDialog();
                if (pullListView != null) {
                    pullListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // Both constructor paths leave previous in the arguments, so reading it here works for
        // normal creation and for recreation.
        previous = getArguments().getInt("previous");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
