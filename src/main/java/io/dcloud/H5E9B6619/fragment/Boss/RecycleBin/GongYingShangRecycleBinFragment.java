/*
 * Shows a paged, pull-to-refresh list of GongYingShangBean rows fetched through
 * CommUtils.getSupplierList with isDel fixed at 0 and filtered by the current name and phone.
 * initView wires the adapter to the shared dataBeans list and makes the first request. Pulling
 * down empties the list and restarts at page 1, while pulling up fetches the next page and appends
 * it. setSearch stores new filters and reloads from page 1, and openStatus sends CommUtils.isdel
 * with 1 for one row and drops that row when the reply carries code 200.
 */
package io.dcloud.H5E9B6619.fragment.Boss.RecycleBin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonParseException;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.GongYingShangOpenAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragmentUnMvp;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商回收站
 */

public class GongYingShangRecycleBinFragment extends BaseFragmentUnMvp {
    /**
     * Set to the instance in initView and never cleared here, so it holds the most recently
     * initialised fragment for static access.
     */
    public static GongYingShangRecycleBinFragment fragment;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    Unbinder unbinder;
    /**
     * 1-based page for the next request, reset to 1 by clearData and advanced only when a reply
     * brings rows; with rows at 10, a first reply of 10 suppliers moves it from 1 to 2, so the
     * next pull-up asks for page 2.
     */
    private int page = 1;
    private int rows = 10;
    private int isDel = 0;
    GongYingShangBean gongYingShangBean = null;
    List<GongYingShangBean.DataBean> dataBeans = new ArrayList<>();
    private GongYingShangOpenAdapter gongYingShangOpenAdapter = null;
    private String name = "";
    private String phone = "";
    private boolean isHidden = false;

    @Override
    public void initView() {
        fragment = GongYingShangRecycleBinFragment.this;
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setEmptyView(layoutUnHasData);
        gongYingShangOpenAdapter = new GongYingShangOpenAdapter((Activity) mContext, dataBeans);
        pullListView.setAdapter(gongYingShangOpenAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the top clears the rows and the page before fetching, and pulling
                // from the bottom keeps them so the reply is appended.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    clearData();
                    getSupplierList();
                } else {
                    getSupplierList();
                }
            }
        });
        getSupplierList();
    }

    /**
     * Notifies the adapter at once so the list view stops showing the removed rows before the new
     * request returns.
     */
    private void clearData() {
        page = 1;
        dataBeans.clear();
        gongYingShangOpenAdapter.notifyDataSetChanged();
    }

    /**
     * Clears first so the reply for the new filters lands on an empty list from page 1; the
     * filters then stay in effect for later pulls.
     */
    public void setSearch(String name, String phone) {
        clearData();
        this.name = name;
        this.phone = phone;
        getSupplierList();
    }

    public void openStatus(int postion) {
        // The row is captured before the request and later removed by object, so the right row
        // goes even if the list shifted meanwhile; a position outside the list throws
        // IndexOutOfBoundsException here.
        GongYingShangBean.DataBean dataBean = dataBeans.get(postion);
        CommUtils.isdel(Utils.getToken(mContext), dataBean.getId(), 1, new CallBack() {
            @Override
            public void SuccessOk(String s) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("code") == 200) {
                            dataBeans.remove(dataBean);
                            gongYingShangOpenAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void ErrorOk(String s) {

            }
        });
    }

    private void getSupplierList() {
        mPDialog.showDialog();
        CommUtils.getSupplierList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), page, rows, isDel, name, phone, new CallBack() {
            @Override
            public void SuccessOk(String s) {
                mPDialog.closeDialog();
                // unbind in onDestroyView sets pullListView to null, so a reply arriving after the
                // view is gone stops here, once the dialog is closed.
                if (pullListView == null) {
                    return;
                }
                pullListView.onRefreshComplete();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // A malformed body is logged and ignored, leaving the rows and the page as
                        // they were.
                        gongYingShangBean = gson.fromJson(s, GongYingShangBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (gongYingShangBean == null || gongYingShangBean.getData() == null) {
                        return;
                    }
                    // Each reply appends, so page 1 after a reset fills an empty list and later
                    // pages extend it; an empty page leaves page unchanged and sets the pull-up
                    // label to a no-more-data message.
                    dataBeans.addAll(gongYingShangBean.getData());
                    if(gongYingShangBean.getData().size() > 0){
                        page++;
                    }else{
                        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
                    }
                    if(dataBeans.size() > 0 && gongYingShangOpenAdapter != null){
                        gongYingShangOpenAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void ErrorOk(String s) {
                mPDialog.closeDialog();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_recycle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base view creation because it looks views up in the returned
        // view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
}
