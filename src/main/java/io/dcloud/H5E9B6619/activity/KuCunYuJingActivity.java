/*
 * Shows the stock-warning screen: a paged, pull-to-refresh list of warning items plus three
 * summary counts, fetched from the server through CommUtils. onCreate binds views, hands beanList
 * to the adapter, then requests the counts once and the first page. getWarningList sends the
 * current page, page size and search condition and appends the reply to beanList, moving page
 * forward only when the reply has rows. Pull-down, search and clearing the search each reset page
 * to 1 and empty the list before calling it, and tapping a row toggles its expanded flag in place.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.KuCunBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.KuCunYuJingAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 库存管理-库存预警
 */
public class KuCunYuJingActivity extends BaseActivityUnMvpActivity {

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
  @BindView(R.id.editQuery)
  EditText editQuery;
  @BindView(R.id.imgClose)
  ImageView imgClose;
  @BindView(R.id.imgSearch)
  ImageView imgSearch;
  @BindView(R.id.layoutSearch)
  LinearLayout layoutSearch;
  @BindView(R.id.textViewKuCunNum)
  TextView textViewKuCunNum; // 库存总数
  @BindView(R.id.layoutKuCunNum)
  LinearLayout layoutKuCunNum;
  @BindView(R.id.textViewKuCunChengBen)
  TextView textViewKuCunChengBen; //库存成本总额
  @BindView(R.id.layoutKuCunChengBen)
  LinearLayout layoutKuCunChengBen;
  @BindView(R.id.textViewKuCunYiJing)
  TextView textViewKuCunYiJing;   // 库存异常数
  @BindView(R.id.layoutKuCunYuJing)
  LinearLayout layoutKuCunYuJing;
  @BindView(R.id.pullListView)
  PullToRefreshListView pullListView;
  @BindView(R.id.layoutUnHasData)
  LinearLayout layoutUnHasData;
  /**
   * Next page to request, starting at 1; only a non-empty reply advances it.
   */
  private int page = 1;
  /**
   * Number of rows requested per page.
   */
  private int rows = 10;
  private String typeGoods = "";
  private String typeGoodsname = "";
  private String typeItems = "";
  private String typeItmename = "";
  private String tiaojian = "";
  private KuCunYuJingAdapter kuCunYuJingAdapter = null;
  private KuCunBean kuCunBean = null;
  /**
   * Passed to the adapter in onCreate and only mutated in place, never reassigned, with
   * notifyDataSetChanged after each change.
   */
  private List<KuCunBean.DataBean> beanList = new ArrayList<>();

  /**
   * Search text sent with every list request; empty until a search runs and again after the search
   * is cleared.
   */
  private String condition = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kucunyujing);
    ButterKnife.bind(this);
    BaseApplication.activityList.add(this);
    topTitle.setText("库存预警");
    pullListView.setEmptyView(layoutUnHasData);
    // BOTH enables pull-down to reload from page 1 and pull-up to load the next page, which the
    // listener below tells apart by the current mode.
    pullListView.setMode(PullToRefreshBase.Mode.BOTH);
    kuCunYuJingAdapter = new KuCunYuJingAdapter((Activity) mContext, beanList);
    pullListView.setAdapter(kuCunYuJingAdapter);
    pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down clears the rows and redraws before requesting so stale rows do not linger;
        // pull-up keeps them and requests the current page, for example page 3 once pages 1 and 2
        // have arrived with rows.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
          page = 1;
          beanList.clear();
          kuCunYuJingAdapter.notifyDataSetChanged();
          getWarningList();
        } else {
          getWarningList();
        }
      }
    });
    pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one, treating position 1 as beanList index 0; a click reported at position 0
        // would make get(-1) throw.
        beanList.get(position - 1).isOpen = !beanList.get(position - 1).isOpen;
        kuCunYuJingAdapter.notifyDataSetChanged();
      }
    });

    editQuery.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon is shown only while the box holds text.
        if (TextUtils.isEmpty(s)) {
          imgClose.setVisibility(View.GONE);
        } else {
          imgClose.setVisibility(View.VISIBLE);
        }
      }
    });
    // The counts are requested only here, not on refresh or search, so they stay as first loaded.
    getWaringNums();
    getWarningList();
  }

  private void getWarningList() {
    // Both callbacks close this dialog and the refresh indicator, so each request ends both
    // whatever its outcome.
    mPDialog.showDialog();
    CommUtils.getWarningList(Utils.getToken(mContext), Utils.getCid(mContext), Utils
            .getZSid(mContext),
        page, rows, typeGoodsname, typeItems, condition, new CallBack() {
          @Override
          public void SuccessOk(String data) {
            mPDialog.closeDialog();
            pullListView.onRefreshComplete();
            Utils.mLogError("==-->" + data);
            if (Utils.getJson(data)) {
              kuCunBean = gson.fromJson(data, KuCunBean.class);
              // With rows at 10, a reply of 10 items moves page from 1 to 2; an empty reply leaves
              // page unchanged, so the next pull-up asks for that page again, and the footer label
              // reads that there are no more goods.
              if (kuCunBean.getData().size() > 0) {
                page++;
              } else {
                pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
              }
              beanList.addAll(kuCunBean.getData());
              // An empty list skips the redraw; callers that cleared the list have already redrawn
              // it.
              if (beanList.size() > 0) {
                kuCunYuJingAdapter.notifyDataSetChanged();
              }
            }
          }

          // On failure page and beanList stay as they were, so the next pull repeats the same
          // request.
          @Override
          public void ErrorOk(String error) {
            mPDialog.closeDialog();
            pullListView.onRefreshComplete();
          }
        });
  }

  @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.imgClose, R.id
      .imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.imgSearch, R.id.layoutSearch, R.id
      .textViewKuCunNum, R.id.layoutKuCunNum, R.id.textViewKuCunChengBen, R.id
      .layoutKuCunChengBen, R.id.textViewKuCunYiJing, R.id.layoutKuCunYuJing})
  public void onViewClicked(View view) {
    // The three summary tiles fall through to break and do nothing, and imgRightClose only shows a
    // toast.
    switch (view.getId()) {
      case R.id.textViewKuCunNum:
      case R.id.layoutKuCunNum:
        break;
      case R.id.textViewKuCunChengBen:
      case R.id.layoutKuCunChengBen:
        break;
      case R.id.textViewKuCunYiJing:
      case R.id.layoutKuCunYuJing:
        break;
      case R.id.imgBack:
      case R.id.textViewCancle:
      case R.id.layoutClick:
        finish();
        break;
      case R.id.imgRightClose:
        ToastUtil.showToastShortBottom(mContext, "选择分类");
        break;
      case R.id.imgSearch:
      case R.id.layoutSearch:
        // An empty box is ignored, leaving the previous condition and rows in place; dropping the
        // filter goes through imgClose.
        if (!TextUtils.isEmpty(editQuery.getText())) {
          condition = editQuery.getText().toString();
          page = 1;
          beanList.clear();
          kuCunYuJingAdapter.notifyDataSetChanged();
          getWarningList();
        }
        break;
      case R.id.imgClose:
        // Clearing the text also hides the clear icon through the watcher, then page 1 is reloaded
        // with an empty condition.
        editQuery.setText("");
        condition = "";
        page = 1;
        beanList.clear();
        kuCunYuJingAdapter.notifyDataSetChanged();
        getWarningList();
        break;
    }
  }

  /**
   * Each of num, summoney and count is optional: a missing or null key leaves its text view
   * unchanged, and getInt truncates a decimal such as 12.5 to 12. A value that is not a number
   * raises JSONException, which is caught below and skips any keys after it.
   */
  private void getWaringNums() {
    CommUtils.getWaringNums(Utils.getToken(mContext), Utils.getCid(mContext), Utils
        .getZSid(mContext), new CallBack() {
      @Override
      public void SuccessOk(String data) {
        if (Utils.getJson(data)) {
          try {
            JSONObject object = new JSONObject(data);
            if (object.has("data") && !object.isNull("data")) {
              JSONObject jsonObject = object.getJSONObject("data");
              if (jsonObject.has("num") && !jsonObject.isNull("num")) {
                int num = jsonObject.getInt("num");
                textViewKuCunNum.setText("" + num);
              }
              if (jsonObject.has("summoney") && !jsonObject.isNull("summoney")) {
                int summoney = jsonObject.getInt("summoney");
                textViewKuCunChengBen.setText("" + summoney);
              }
              if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                int count = jsonObject.getInt("count");
                textViewKuCunYiJing.setText("" + count);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      // Errors are ignored, leaving the counts as they were.
      @Override
      public void ErrorOk(String error) {

      }
    });
  }
}
