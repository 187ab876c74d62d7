/*
 * Shows a paged, searchable list of goods, lets the user tick up to 20 of them, and opens
 * ChooseSexActivity with the ticked ids as a comma-separated string. Typing searches through a
 * one-second debounce on the handler. The search button, the keyboard search action and clearing
 * the text each search at once. Every reset sets page to 1, clears allGoodList, recounts the
 * selection with setChooseCopyCount, then calls getGoodsListShow, which appends the next server
 * page to allGoodList. allGoodList is also the adapter's backing list, so each change to it is
 * followed by notifyDataSetChanged.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CopyCommodityAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.editQuery)
    ClearEditText editQuery;
    @BindView(R.id.buttonSearch)
    TextView buttonSearch;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.relayoutTitle)
    RelativeLayout relayoutTitle;
    @BindView(R.id.relayoutDialog)
    RelativeLayout relayoutDialog;
    @BindView(R.id.buttonCopy)
    Button buttonCopy;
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
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * page is the next page number to request. getGoodsListShow raises it only after a non-empty
     * page, so a pull-up after an empty result asks for the same page again. rows is the page size
     * sent with each request.
     */
    private int page = 1;
    private int rows = 10;
    private int typeGoodsId = 0;
    private int typeItmeId = 0;
    private boolean isEdit;
    private String goodscode = "";
    private int state = 0;
    private GoodsList goodsList = null;
    /**
     * This is the same list object the adapter renders, so it is cleared and filled in place
     * rather than replaced.
     */
    List<GoodsList.DataBean> allGoodList = new ArrayList<>();
    CopyCommodityAdapter searchGoods = null;

    private String searchKey = "";

    /**
     * Static handle to the most recently created instance, set in onCreate.
     */
    public static SearchGoodActivity act;
    private int goodsId;
    /**
     * chooseCount and goodsIds are never adjusted one step at a time. setChooseCopyCount rebuilds
     * both from the isChoose flags in allGoodList.
     */
    private int chooseCount = 0;
    private StringBuilder goodsIds = null;//选中的id


    /**
     * Message 0 is the delayed search posted by afterTextChanged. When it runs, searchKey already
     * holds the typed text, so the handler only restarts paging and loads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                page = 1;
                allGoodList.clear();
                setChooseCopyCount();
                getGoodsListShow();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        // The activity also registers itself in BaseApplication.activityList.
        act = this;
        BaseApplication.activityList.add(this);

        topTitle.setText("复制商品");

        allGoodList.clear();
        //底部加载
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setEmptyView(layoutUnHasData);
        // The adapter receives allGoodList itself, so clearing or appending to the list is what
        // the view shows after a notify.
        searchGoods = new CopyCommodityAdapter((Activity) mContext, allGoodList);
        pullListView.setAdapter(searchGoods);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the top reloads from page 1 and drops the current ticks. Pulling
                // from the bottom fetches whatever page currently holds, which appends to the rows
                // already shown.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    allGoodList.clear();
                    setChooseCopyCount();
                    getGoodsListShow();
                } else {
                    getGoodsListShow();
                }
            }

        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 已选中的条目在达到上限后仍可取消选择
                int index = position - 1;
                // List positions are one ahead of allGoodList, so position 1 is element 0.
                // deselect is true only for an in-range item that is already ticked. Example: with
                // 20 ticked, tapping a ticked row unticks it and the count goes to 19, while
                // tapping an unticked row only shows the limit toast.
                boolean deselect = index >= 0 && index < allGoodList.size() && allGoodList.get(index).isChoose;
                if (chooseCount >= 20 && !deselect) {
                    ToastUtil.showToastShortBottom(mContext, "最多可选择20条商品");
                } else {
                    //点击选中
                    allGoodList.get(position - 1).isChoose = !allGoodList.get(position - 1).isChoose;
                    searchGoods.notifyDataSetChanged();
                    // The count is recomputed after every toggle, so the 20 limit and the button
                    // label follow the flags.
                    setChooseCopyCount();
                }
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
                // Each edit cancels the pending search. Example: typing "a" then "b" within a
                // second removes the message posted for "a", so one search runs 1000 ms after "b".
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                // Empty text reloads the unfiltered list at once, without the delay.
                if (TextUtils.isEmpty(editable)) {
                    searchKey = "";
                    page = 1;
                    allGoodList.clear();
                    setChooseCopyCount();
                    getGoodsListShow();
                } else {
                    searchKey = editable.toString();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });

        editQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The listener also accepts action id 0, EditorInfo.IME_ACTION_UNSPECIFIED.
                // Returning false for empty text leaves the event unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                    if (TextUtils.isEmpty(editQuery.getText())) {
                        ToastUtil.showToastShortBottom(mContext, "搜索内容不能为空");
                        return false;
                    } else {
                        // searchKey was already set by afterTextChanged, so this drops the
                        // pending delayed search and restarts paging.
                        handler.removeMessages(0);
                        page = 1;
                        allGoodList.clear();
                        setChooseCopyCount();
                        getGoodsListShow();
                    }
                    return true;
                }
                return false;
            }
        });
        // The first load uses page 1 and an empty searchKey.
        getGoodsListShow();
    }

    /**
     * 计算已选择数量
     */
    private void setChooseCopyCount() {
        // The builder is rebuilt on each call, so after a reset clears the list the count is 0 and
        // goodsIds is empty.
        goodsIds = null;
        goodsIds = new StringBuilder();
        chooseCount = 0;
        for (GoodsList.DataBean dataBean : allGoodList) {
            if (dataBean.isChoose) {
                chooseCount++;
                // Each id is followed by a comma. Ids 12 and 34 give "12,34,".
                goodsIds.append(dataBean.getId() + ",");
            }
        }
        buttonCopy.setText("已选择(" + chooseCount + ")-点击选择店铺");

    }


    /***
     * 根据商品id下架，删除商品
     *
     * */
    public void isNotShowById(int ids, int position) {
        // Here position indexes allGoodList directly, with no minus-one offset. The row is removed
        // only when the response code is 200. Any other code, or JSON that fails to parse, only
        // hides the overlay.
        relayoutDialog.setVisibility(View.VISIBLE);
        CommUtils.isNotShowById(Utils.getToken(mContext), ids, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                relayoutDialog.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            ToastUtil.showToastShortBottom(mContext, "删除成功");
                            allGoodList.remove(position);
                            searchGoods.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String json) {
                mPDialog.closeDialog();
                relayoutDialog.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 获取商品列表   全部商品 搜索
     */
    private void getGoodsListShow() {
        // relayoutDialog serves as the loading overlay until either callback hides it.
        // onRefreshComplete is also called so the pull indicator stops.
        relayoutDialog.setVisibility(View.VISIBLE);
        CommUtils.getListBygoodsnameOrGoodscode(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), page, rows, searchKey, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                relayoutDialog.setVisibility(View.GONE);
                pullListView.onRefreshComplete();
                if (!TextUtils.isEmpty(json)) {
                    goodsList = gson.fromJson(json, GoodsList.class);
                    // A non-empty page advances page and is appended. An empty page leaves page
                    // unchanged and sets the pull-up label to "没有更多商品了".
                    if (goodsList.getData().size() > 0)
                        page++;
                    allGoodList.addAll(goodsList.getData());
                    if (goodsList.getData().size() > 0) {
                        searchGoods.notifyDataSetChanged();
                    } else {
                        searchGoods.notifyDataSetChanged();
                        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
                    }

                    // The list is INVISIBLE when nothing has loaded.
                    if (allGoodList.size() > 0) {
                        pullListView.setVisibility(View.VISIBLE);
                    } else {
                        pullListView.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void ErrorOk(String json) {
                relayoutDialog.setVisibility(View.GONE);
                pullListView.onRefreshComplete();
            }
        });
    }

    /**
     * The annotation binds ten ids, but only imgBack, textViewCancle, layoutClick, buttonCopy and
     * buttonSearch have cases. The other ids reach no case and do nothing.
     */
    @OnClick({R.id.imgBack, R.id.buttonSearch, R.id.buttonCopy, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.relayoutBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.layoutClick:
                finish();
                break;
            case R.id.buttonCopy:
                // This is true both when nothing is ticked (empty builder) and before
                // setChooseCopyCount has run (null).
                if (TextUtils.isEmpty(goodsIds)) {
                    ToastUtil.showToastShortBottom(mContext, "所选商品不存在");
                } else {
                    Intent intent = new Intent(mContext, ChooseSexActivity.class);
                    // 1045 is sent both as the "previous" extra and as the request code.
                    intent.putExtra("previous", 1045);
                    intent.putExtra("goodsIds", goodsIds.toString());
                    startActivityForResult(intent, 1045);
                }
                break;

            case R.id.buttonSearch:
                if (TextUtils.isEmpty(editQuery.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "搜索内容不能为空");
                } else {
                    // This path drops any pending debounced search, just as the keyboard search
                    // action does.
                    handler.removeMessages(0);
                    page = 1;
                    allGoodList.clear();
                    setChooseCopyCount();
                    getGoodsListShow();
                }
                break;

        }
    }
}
