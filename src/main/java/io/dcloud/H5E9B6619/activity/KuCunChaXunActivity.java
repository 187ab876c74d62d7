/*
 * Lists the shop's stock one page at a time in a pull-to-refresh list, with three shop totals
 * shown above it. onCreate wires up the list and starts two independent requests. selectStockNum
 * fills the totals text views, and selectStockList appends one page to beanList, which is the same
 * list the adapter draws from. Pulling from the top resets page to 1, empties beanList and reloads
 * both. Pulling from the bottom only requests the next page, so paging state is held jointly by
 * page and beanList.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import io.dcloud.H5E9B6619.Bean.KuCunChaXunBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.KuCunChaXunAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存查询: the stock of every goods of the shop, ten a page, under the shop's totals (pieces
 * in stock, stock cost, goods count). A row opens KuCunDetailActivity.
 */
public class KuCunChaXunActivity extends BaseActivityUnMvpActivity {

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
    @BindView(R.id.textViewKuCunNum)
    TextView textViewKuCunNum;
    @BindView(R.id.layoutKuCunNum)
    LinearLayout layoutKuCunNum;
    @BindView(R.id.textViewKuCunChengBen)
    TextView textViewKuCunChengBen;
    @BindView(R.id.layoutKuCunChengBen)
    LinearLayout layoutKuCunChengBen;
    /**
     * Filled with data.count by selectStockNum.
     */
    @BindView(R.id.textViewKuCunYiJing)
    TextView textViewKuCunYiJing;
    @BindView(R.id.layoutKuCunYuJing)
    LinearLayout layoutKuCunYuJing;
    /**
     * Its mode is set to BOTH in onCreate, so a pull from either end triggers onRefresh.
     */
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;

    /**
     * Next page to request, from 1; it advances only after a page with rows.
     */
    private int page = 1;
    /**
     * Page size sent with every list request; it is never changed.
     */
    private int rows = 10;
    private KuCunChaXunAdapter kuCunChaXunAdapter;
    /**
     * This instance is handed to the adapter, so it must be mutated in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<KuCunChaXunBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kucunchaxun);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        topTitle.setText("库存查询");
        // The empty layout shows whenever beanList is empty, including while the first page is
        // still loading.
        pullListView.setEmptyView(layoutUnHasData);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        kuCunChaXunAdapter = new KuCunChaXunAdapter((Activity) mContext, beanList);
        pullListView.setAdapter(kuCunChaXunAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only a pull from the top resets paging. A pull from the bottom keeps page and
                // beanList, so the next response is appended. For example, after two full pages
                // page is 3 and a pull-up asks for page 3, while a pull-down sets page back to 1
                // first.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    beanList.clear();
                    // Notifying before the request clears the old rows on screen at once instead
                    // of leaving them until the response arrives.
                    kuCunChaXunAdapter.notifyDataSetChanged();
                    // Totals are reloaded only on a pull from the top, never on a load-more pull.
                    selectStockNum();
                }
                selectStockList();
            }
        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition skips the list's header rows.
                Object item = parent.getItemAtPosition(position);
                // Rejects anything that is not a stock bean, such as a null item, before the cast.
                if (item instanceof KuCunChaXunBean.DataBean) {
                    Intent intent = new Intent(mContext, KuCunDetailActivity.class);
                    // The bean travels as an intent extra, which only compiles if DataBean is
                    // Serializable or Parcelable.
                    intent.putExtra("dataBean", (KuCunChaXunBean.DataBean) item);
                    startActivity(intent);
                }
            }
        });
        // The two first-load requests run independently; neither waits for the other.
        selectStockNum();
        selectStockList();
    }

    private void selectStockList() {
        // The dialog is shown for every list request and closed in both callbacks.
        mPDialog.showDialog();
        // The five empty strings are sent as they are; only page and rows vary between calls.
        CommUtils.selectStockList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                page, rows, "", "", "", "", "", new CallBack() {
                    @Override
                    public void SuccessOk(String data) {
                        mPDialog.closeDialog();
                        // Ends the pull indicator in both callbacks, including the first load,
                        // which no pull started.
                        pullListView.onRefreshComplete();
                        // If Utils.getJson rejects the body, the list, page and label stay
                        // unchanged.
                        if (Utils.getJson(data)) {
                            KuCunChaXunBean bean = gson.fromJson(data, KuCunChaXunBean.class);
                            // A non-empty page is appended and page moves on. A null or empty data
                            // leaves page as it was, so a later pull-up asks for the same page
                            // again; for example, page stays 3 after an empty answer for page 3.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                page++;
                                beanList.addAll(bean.getData());
                            } else {
                                // The (false, true) proxy targets only the bottom loading layout,
                                // and nothing here resets this label after a later pull from the
                                // top.
                                pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
                            }
                            // Runs even when no rows were added, so a list cleared by a pull-down
                            // redraws as empty.
                            kuCunChaXunAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        mPDialog.closeDialog();
                        pullListView.onRefreshComplete();
                    }
                });
    }

    /**
     * Shop totals: data.num (pieces in stock), data.summoney (stock cost), data.count (goods).
     * A missing key leaves its text as it was.
     */
    private void selectStockNum() {
        // This request shows no progress dialog.
        CommUtils.selectStockNum(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String data) {
                if (Utils.getJson(data)) {
                    try {
                        // The only throw comes from parsing the body. optJSONObject yields null if
                        // data is missing or not an object, and that case is skipped.
                        JSONObject object = new JSONObject(data).optJSONObject("data");
                        if (object != null) {
                            // isNull is true both for a missing key and for a JSON null, so either
                            // case keeps the old text.
                            if (!object.isNull("num")) {
                                // optInt coerces numbers, so 12.0 shows as 12 and 12.7 as 12.
                                textViewKuCunNum.setText("" + object.optInt("num"));
                            }
                            if (!object.isNull("summoney")) {
                                // The summoney value goes through Utils.fromateDoubleLone with 2
                                // as its second argument before it is shown.
                                textViewKuCunChengBen.setText("" + Utils.fromateDoubleLone(object.optDouble("summoney"), 2));
                            }
                            if (!object.isNull("count")) {
                                textViewKuCunYiJing.setText("" + object.optInt("count"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure all three totals keep whatever text they already had.
            @Override
            public void ErrorOk(String error) {

            }
        });
    }

    /**
     * Thirteen ids are bound here, but the switch acts only on imgBack, textViewCancle and
     * layoutClick, each of which closes the screen. A click on any other bound id reaches this
     * method and does nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose,
            R.id.textViewEdit, R.id.textViewSure, R.id.textViewKuCunNum, R.id.layoutKuCunNum,
            R.id.textViewKuCunChengBen, R.id.layoutKuCunChengBen, R.id.textViewKuCunYiJing, R.id.layoutKuCunYuJing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
        }
    }
}
