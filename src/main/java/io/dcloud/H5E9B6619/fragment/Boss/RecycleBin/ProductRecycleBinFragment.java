/*
 * Shows a paged, pull-to-refresh list of GoodsList rows fetched through CommUtils.getGoodsByIsShow
 * with isShow fixed at 0 and filtered by the current name and goodscode. initView wires the
 * adapter to allGoodList and makes the first request. Pulling down clears the list and restarts at
 * page 1, while pulling up fetches and appends the next page. setSearch stores new filters and
 * reloads from page 1, and openStatus sends CommUtils.startUsingGoods with 1 for one row.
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

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ProductRecyAdapter;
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
 * 商品回收站
 */

public class ProductRecycleBinFragment extends BaseFragmentUnMvp {
    /**
     * Set to the instance in initView and never cleared here, so it holds the most recently
     * initialised fragment for static access.
     */
    public static ProductRecycleBinFragment fragment;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    Unbinder unbinder;
    ProductRecyAdapter productRecyAdapter = null;
    private int isShow = 0;
    /**
     * 1-based page for the next request; with rows at 10, a reply of 10 goods moves it from 1 to
     * 2, and an empty reply leaves it where it is.
     */
    private int page = 1;
    private int rows = 10;
    private GoodsList goodsList = null;
    List<GoodsList.DataBean> allGoodList = new ArrayList<>();
    private String name = "";
    private String goodscode = "";

    @Override
    public void initView() {
        fragment = ProductRecycleBinFragment.this;
        pullListView.setEmptyView(layoutUnHasData);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        productRecyAdapter = new ProductRecyAdapter((Activity) mContext, allGoodList);
        pullListView.setAdapter(productRecyAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down resets the page, the list and the adapter before fetching, and
                // pulling up keeps them so the reply is appended.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    allGoodList.clear();
                    productRecyAdapter.notifyDataSetChanged();
                    getGoodsByIsShow();
                }else{
                    getGoodsByIsShow();
                }
            }
        });
        getGoodsByIsShow();
    }
    /**
     * Resets paging and the list before storing the filters, so the reply for the new name and
     * goodscode fills an empty list from page 1; the filters also apply to later pulls.
     */
    public void setSearch(String name, String goodscode){
        page = 1;
        allGoodList.clear();
        productRecyAdapter.notifyDataSetChanged();
        this.name = name;
        this.goodscode = goodscode;
        getGoodsByIsShow();
    }

    /**
     * The row is taken at the position when the call starts; the response removes that same row,
     * wherever it is by then.
     */
    public void openStatus(int postion){
        GoodsList.DataBean dataBean = allGoodList.get(postion);
        CommUtils.startUsingGoods(Utils.getToken(mContext), dataBean.getId(), 1, new CallBack() {
            @Override
            public void SuccessOk(String s) {
                if(!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if(jsonObject.getInt("code") == 200){
                            allGoodList.remove(dataBean);
                        }
                        // The adapter is refreshed after any reply that parses as JSON, whether or
                        // not the row was removed.
                        productRecyAdapter.notifyDataSetChanged();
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

    private void getGoodsByIsShow() {
        mPDialog.showDialog();
        CommUtils.getGoodsByIsShow(Utils.getToken(mContext), Utils.getCid(mContext),
                Utils.getZSid(mContext), isShow, page, rows, name, goodscode, new CallBack() {
            @Override
            public void SuccessOk(String s) {
                mPDialog.closeDialog();
                // pullListView is nulled by unbind in onDestroyView, so a reply after the view is
                // gone ends here, after the dialog has been closed.
                if (pullListView == null) {
                    return;
                }
                pullListView.onRefreshComplete();
                if (!TextUtils.isEmpty(s)) {
                    // Only text that Utils.getJson accepts is mapped to GoodsList; any other text
                    // leaves the list and the page unchanged.
                    if(Utils.getJson(s)){
                        goodsList = gson.fromJson(s, GoodsList.class);
                        // An empty page keeps page as it is and sets the pull-up label to a
                        // no-more-data message, so further pulls request the same page again.
                        if(goodsList.getData().size() > 0){
                            page++;
                        }else{
                            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
                        }
                        allGoodList.addAll(goodsList.getData());
                        // Skipped when nothing is loaded; the empty-state layout set in initView
                        // then covers the list.
                        if(allGoodList.size() > 0){
                            productRecyAdapter.notifyDataSetChanged();
                        }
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
        // The base class's creation runs without saved state because null is passed in place of
        // the bundle.
        super.onCreate(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_recycle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
