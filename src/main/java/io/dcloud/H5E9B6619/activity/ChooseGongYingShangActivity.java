/*
 * Shows a searchable list of suppliers, loaded one page at a time, and returns the tapped one to
 * the caller. Every new query resets page to 1, clears dataBeans and calls getSupplierList. New
 * queries come from the first load, search text, the keyboard search key and a return from the add
 * screen; pulling up at the list end calls getSupplierList again to append the next page. Typed
 * text is debounced through handler, which waits one second after the last non-empty edit before
 * reloading. getSupplierList stamps each query with requestSeq so that a reply to an earlier query
 * cannot append into the rows of a newer one. The adapter is built over dataBeans, and each change
 * to that list here is followed by notifyDataSetChanged.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ChooseGongYingShangAdapter;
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

/**
 * 选择供应商页面
 */

public class ChooseGongYingShangActivity extends BaseActivityUnMvpActivity {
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
    ClearEditText editQuery;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.relayoutDialog)
    RelativeLayout relayoutDialog;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;

    ChooseGongYingShangAdapter chooseGongYingShangAdapter = null;
    /**
     * Rows shown so far across all loaded pages; it is cleared before page 1 of any new query so
     * results of two queries are not mixed.
     */
    List<GongYingShangBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Next page to request, counted from 1; getSupplierList advances it only when a reply holds at
     * least one row.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Sent unchanged as the isDel argument of every supplier request.
     */
    private int isDel = 1;
    private String name = "";
    GongYingShangBean gongYingShangBean = null;
    /**
     * Filter text sent with every request; an empty value requests the list without a search term.
     */
    private String searchKey = "";
    /**
     * Bumped each time a page-1 request starts; each reply compares it with the value captured
     * when its request was sent.
     */
    private int requestSeq = 0;
    /**
     * Only message 0 is handled: it starts a fresh page-1 load with whatever searchKey holds when
     * it fires, which turns the delay set in afterTextChanged into a debounce.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                page = 1;
                dataBeans.clear();
                if (chooseGongYingShangAdapter != null) {
                    chooseGongYingShangAdapter.notifyDataSetChanged();
                }
                getSupplierList();

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gongyingshang);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        topTitle.setText("选择供应商");
        imgRightClose.setVisibility(View.VISIBLE);
        imgRightClose.setBackgroundResource(R.mipmap.add_icon);
        // Only the pull-up gesture at the list end is enabled, and it appends the next page; the
        // empty view appears while the adapter has no rows.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.setEmptyView(layoutUnHasData);
        chooseGongYingShangAdapter = new ChooseGongYingShangAdapter((Activity) mContext, dataBeans);
        pullListView.setAdapter(chooseGongYingShangAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the start reloads from page 1; any other pull fetches page as it
                // stands and appends to the current rows.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    dataBeans.clear();
                    chooseGongYingShangAdapter.notifyDataSetChanged();
                    getSupplierList();

                } else {
                    getSupplierList();
                }
            }
        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked supplier goes back under the extra key GongYingShang with result code
                // 1000, and this screen closes.
                GongYingShangBean.DataBean dataBean = (GongYingShangBean.DataBean) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("GongYingShang",dataBean);
                setResult(1000,intent);
                finish();

            }
        });

        //设置输入框监听事件
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending delayed reload, so only the last edit within one
                // second sends a request.
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                // Clearing the box reloads the unfiltered list at once, without the delay.
                if (TextUtils.isEmpty(s)) {
                    //搜索框文本为空
                    searchKey = s.toString();
                    page = 1;
                    dataBeans.clear();
                    if (chooseGongYingShangAdapter != null) {
                        chooseGongYingShangAdapter.notifyDataSetChanged();
                    }
                    getSupplierList();

                } else {
                    searchKey = s.toString();
                    // Example: typing a and then b 300 ms apart posts message 0 twice; the first
                    // message is removed, and one request for ab goes out 1000 ms after the second
                    // keystroke.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
        editQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key as well as the soft keyboard's search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    //搜索功能
                    if (!TextUtils.isEmpty(editQuery.getText())) {
                        searchKey = editQuery.getText().toString();
                        page = 1;
                        dataBeans.clear();
                        if (chooseGongYingShangAdapter != null) {
                            chooseGongYingShangAdapter.notifyDataSetChanged();

                        }
                        getSupplierList();

                        return true;
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "搜索内容不能为空");
                        // Returning false leaves the event to the default editor handling.
                        return false;
                    }


                }
                return false;
            }
        });

        // First load: page 1 with an empty searchKey.
        getSupplierList();
    }

    /**
     * Requests page `page` of `rows` (20) suppliers with the current searchKey and appends them to
     * dataBeans. Callers starting a new query reset page to 1 and clear the list first. The
     * relayoutDialog overlay stays visible until either callback of the current query runs.
     */
    private void getSupplierList() {
        // A page-1 request starts a new query, which makes replies to earlier queries stale; later
        // pages keep the same number, so their replies are still accepted.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        // The overlay is shown for every request, and only the callbacks of the current query hide
        // it; when a stale reply is dropped, the newer request hides it instead.
        relayoutDialog.setVisibility(View.VISIBLE);
        CommUtils.getSupplierList(Utils.getToken(mContext),
                Utils.getCid(mContext),
                Utils.getZSid(mContext),
                page,
                rows,
                isDel,
                searchKey,
                "",
                new CallBack() {
                    @Override
                    public void SuccessOk(String Success) {
                        // A reply captured under an older seq is discarded whole, without touching
                        // the list or the page counter.
                        if (seq != requestSeq) {
                            return;
                        }
                        relayoutDialog.setVisibility(View.GONE);
                        // This ends the pull animation. The error path does the same.
                        pullListView.onRefreshComplete();
                        // An empty body changes nothing beyond hiding the overlay; otherwise the
                        // reply is parsed with gson and its rows are appended.
                        if (!TextUtils.isEmpty(Success)) {
                            gongYingShangBean = gson.fromJson(Success, GongYingShangBean.class);
                            dataBeans.addAll(gongYingShangBean.getData());
                            // page advances only on a non-empty reply, so pulling again after the
                            // last page requests that same page again. Example with 45 suppliers:
                            // pages 1 and 2 return 20 each and page becomes 3; page 3 returns 5
                            // and page becomes 4; page 4 returns 0 and page stays 4.
                            if (gongYingShangBean.getData().size() > 0) {
                                page++;
                            }
                            // While the whole list is still empty, no notify is sent here; the
                            // adapter was already notified when the list was cleared.
                            if (dataBeans.size() > 0) {
                                if (chooseGongYingShangAdapter != null) {
                                    chooseGongYingShangAdapter.notifyDataSetChanged();
                                }
                            }

                        }


                    }

                    @Override
                    public void ErrorOk(String Error) {
                        // A failed request leaves the list and page unchanged, so the next pull
                        // asks for the same page again.
                        if (seq != requestSeq) {
                            return;
                        }
                        relayoutDialog.setVisibility(View.GONE);
                        pullListView.onRefreshComplete();

                    }
                });


    }


    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.imgRightClose, R.id.layoutClick, R.id.textViewSure, R.id.textViewEdit, R.id.topTitle, R.id.editQuery})
    public void onViewClicked(View view) {
        // Back, cancel and the layoutClick area all close the screen without setting a result.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.imgRightClose:
                // Opens the add-supplier screen with request code 1019, which onActivityResult
                // checks before it reloads the list.
                Intent intent=new Intent(mContext, AddGongYingShangActivity.class);
                startActivityForResult(intent,1019);
                break;

            case R.id.textViewEdit:
                break;
            case R.id.textViewSure:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from request 1019 with result code 1000 reloads, restarting at page 1 with
        // the current searchKey.
        if(resultCode==1000){
            if (requestCode==1019){
                //跟新进行刷新
                page = 1;
                dataBeans.clear();
                chooseGongYingShangAdapter.notifyDataSetChanged();
                getSupplierList();
            }
        }
    }
}
