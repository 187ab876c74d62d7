/*
 * Shows a paged list of purchase records for one state filter in a pull-to-refresh list, and opens
 * a detail screen, passing the tapped record, when a row is tapped. onCreate reads previous from
 * the arguments, onCreateView binds the views, and initView picks the state from previous, wires
 * up the adapter and listeners, then loads the first page. Every load goes through
 * getPurchaseList, which appends the reply's rows to dataBeanList and advances page only when rows
 * came back. Pull-down and clearPosition reset to page 1 and reload; pull-up fetches the next
 * page.
 */
package io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.CaiGouHistoryDetailActivity;
import io.dcloud.H5E9B6619.adapter.CaiGouHistoryAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragmentUnMvp;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

public class CaiGouHistoryFragment extends BaseFragmentUnMvp {

    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    Unbinder unbinder;
    /**
     * Next page to request: it starts at 1, goes up by one per non-empty reply and goes back to 1
     * on reset.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Filter values sent with every request; initView may replace state depending on previous,
     * while changingStatus stays empty.
     */
    private int state = 2;
    private String changingStatus = "";
    /**
     * Set by the int constructor and restored from the arguments in onCreate; it picks the state,
     * goes to the adapter and is passed on to the detail screen.
     */
    private int previous = -1;
    private CaiGouBaoBiaoBean caiGouBaoBiaoBean = null;
    /**
     * Public, and shared with the adapter, so any outside change shows only after
     * notifyDataSetChanged.
     */
    public ArrayList<CaiGouBaoBiaoBean.DataBean> dataBeanList = new ArrayList<>();
    private CaiGouHistoryAdapter caiGouBaoBiaoAdapter = null;

    /**
     * Set to the last instance whose initView ran, so callers can reach it to reload the list.
     */
    public static CaiGouHistoryFragment act;

    /** Used when the system recreates the fragment; previous comes back from its arguments. */
    public CaiGouHistoryFragment() {
    }

    /**
     * Keeps previous in the arguments bundle as well, so onCreate can restore it when the system
     * recreates the fragment with the no-argument constructor.
     */
    public CaiGouHistoryFragment(int previous) {
        super();
        this.previous = previous;
        Bundle arguments = new Bundle();
        arguments.putInt("previous", previous);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        act = this;
        // previous 1031 or 1032 changes state from 2 to 4; any other value keeps 2.
        if (previous == 1031) {
            state = 4;
        } else if (previous == 1032) {
            state = 4;
        }
        // The empty layout shows whenever the adapter has no rows, for instance right after a
        // reset.
        pullListView.setEmptyView(layoutUnHasData);
        caiGouBaoBiaoAdapter = new CaiGouHistoryAdapter((Activity) mContext, dataBeanList);
        pullListView.setAdapter(caiGouBaoBiaoAdapter);
        caiGouBaoBiaoAdapter.setPrevious(previous);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over from page 1; pull-up asks for the page after the last
                // non-empty one.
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
                CaiGouBaoBiaoBean.DataBean dataBean = (CaiGouBaoBiaoBean.DataBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                // Unlike the cancel list, the detail screen gets this fragment's own previous plus
                // the whole row under item.
                intent.putExtra("previous", previous);
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("position", position);
                intent.putExtra("item",dataBean);
                startActivity(intent);
            }
        });
        // The first load runs after the adapter is attached, so its rows land in the list on
        // screen.
        getPurchaseList();
    }

    /**
     * Empties the list before reloading, so the reloaded rows are not appended after stale ones.
     */
    private void clearData() {
        page = 1;
        dataBeanList.clear();
        caiGouBaoBiaoAdapter.notifyDataSetChanged();
        getPurchaseList();
    }

    @Override
    public void initData() {

    }

    /**
     * Ignores its argument and does the same reset and reload as clearData.
     */
    public void clearPosition(CaiGouBaoBiaoBean.DataBean dataBean) {
        page = 1;
        dataBeanList.clear();
        caiGouBaoBiaoAdapter.notifyDataSetChanged();
        getPurchaseList();
    }


    /**
     * Requests page number page with rows per page and the current state; both callbacks close the
     * progress dialog and end the refresh animation.
     */
    public void getPurchaseList() {
        mPDialog.showDialog();
        CommUtils.getPurchaseList1(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                page, rows, "", "", state, changingStatus, new CallBack() {
                    @Override
                    public void SuccessOk(String data) {
                        mPDialog.closeDialog();
                        // The views are null after onDestroyView unbinds them, so a late reply is
                        // dropped.
                        if (pullListView == null) {
                            return;
                        }
                        pullListView.onRefreshComplete();
                        if (!TextUtils.isEmpty(data)) {
                            caiGouBaoBiaoBean = gson.fromJson(data, CaiGouBaoBiaoBean.class);
                            // Example: page 1 returning 10 rows sets page to 2; an empty reply
                            // leaves page as it is and sets the end-of-list pull-up label.
                            if (caiGouBaoBiaoBean.getData().size() > 0) {
                                page++;
                            } else {
                                pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
                            }
                            // Rows are always appended; only the reset paths empty the list.
                            dataBeanList.addAll(caiGouBaoBiaoBean.getData());
                        }
                        if (dataBeanList.size() > 0) {
                            caiGouBaoBiaoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void ErrorOk(String data) {
                        // On error page is unchanged, so the next pull-up retries the same page.
                        mPDialog.closeDialog();
                        if (pullListView != null) {
                            pullListView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives null, so it starts as if no state had been saved.
        savedInstanceState = null;
        super.onCreate(savedInstanceState);
        previous = getArguments().getInt("previous");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_caigouhistory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // initView dereferences these bound views, so binding must be done before it runs.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the network callbacks check before using them.
        unbinder.unbind();
    }
}
