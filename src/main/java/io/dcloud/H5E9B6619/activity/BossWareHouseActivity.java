/*
 * Shows a paged, searchable goods list next to a left column of goods categories, with the
 * presenter fetching both and reporting back through showList or showError. The filter values
 * (search key, category id, sub-item id, code and state) live in fields, and every request sends
 * all of them. getGoodsListShow restarts from page 1 with an empty list, while pull-up asks for
 * the next page with the same filters and appends the rows. The relayoutDialog overlay is shown
 * before each request and hidden in the result or error callback. The static act field exposes the
 * live instance so its public methods can change the filter or hide a goods row from outside.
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
import android.view.View;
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
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.BossProductTypeAdapter;
import io.dcloud.H5E9B6619.adapter.BossWareHouseItemAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.mvp.bossWareHouse.Contract.BossWareHouseContract;
import io.dcloud.H5E9B6619.mvp.bossWareHouse.Presenter.BossWareHousePresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.ClearEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that binds the goods-list views and acts as the presenter's view, turning JSON results
 * into the category and goods lists.
 */
public class BossWareHouseActivity extends BaseActivity<BossWareHousePresenter> implements BossWareHouseContract.BossWareHouseView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.editQueryEdit)
    ClearEditText editQueryEdit;
    @BindView(R.id.listViewType)
    ListView listViewType;

    @BindView(R.id.editQuery)
    LinearLayout editQuery;

    TextView textViewAddType;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.textViewAllProduct)
    TextView textViewAllProduct;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    /**
     * Filled only by the List overload of showList, not by the JSON path that the presenter calls
     * from this screen.
     */
    List<ServiceIcons> allList = new ArrayList<>();
    List<ServiceIcons> allListType = new ArrayList<>();

    /**
     * Next page to request: reset to 1 on each fresh load and advanced only when a response brings
     * at least one row.
     */
    private int page = 1;
    /**
     * Page size sent with every goods request.
     */
    private int rows = 10;
    private int typeGoodsId = 0;//商品分类
    private int typeItmeId = 0;//商品分项
    /**
     * goodscode and state are sent unchanged in every request, and no code here assigns them.
     */
    private String goodscode = "";
    private int state = 0;//显示隐藏状态
    private String name = "";
    private TypeBean typeBean = null;
    List<TypeBean.DataBean> leftTypeList = new ArrayList<>();
    /**
     * Holds the category list from before a reload so that showList can carry each entry's
     * isChoose flag across to the new list by position.
     */
    List<TypeBean.DataBean> leftTypeListOld = new ArrayList<>();
    private GoodsList goodsList = null;
    List<GoodsList.DataBean> allGoodList = new ArrayList<>();
    private String searchKey = "";
    /**
     * Set in initView and cleared in onDestroy only while it still points to this instance, so
     * destroying an older instance leaves a newer one reachable.
     */
    public static BossWareHouseActivity act;
    BossProductTypeAdapter bossProductTypeAdapter;
    BossWareHouseItemAdapter bossWareHouseItemAdapter;
    @BindView(R.id.listView_show_mycoupon)
    PullToRefreshListView listViewShowMycoupon;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutDialog)
    RelativeLayout relayoutDialog;
    @BindView(R.id.layoutLeft)
    LinearLayout layoutLeft;

    @Override
    public void initView() {
        BaseApplication.activityList.add(this);
        act = this;
        // BOTH enables pull-down refresh and pull-up paging on the goods list.
        listViewShowMycoupon.setMode(PullToRefreshBase.Mode.BOTH);
        relayoutDialog.setVisibility(View.VISIBLE);
        // The category and first goods requests run together, and whichever answers first hides
        // the overlay, because both cases of showList hide it.
        mPresenter.getTypeList(mContext, 0);
        getGoodsListShow();
        listViewShowMycoupon.setEmptyView(layoutUnHasData);
        bossWareHouseItemAdapter = new BossWareHouseItemAdapter<>((Activity) mContext, allGoodList);
        listViewShowMycoupon.setAdapter(bossWareHouseItemAdapter);
        bossWareHouseItemAdapter.setType(1);
        // Pull-down restarts at page 1, but pull-up sends the current page value without clearing,
        // so the new rows are appended; after page 1 returned rows, page is already 2.
        listViewShowMycoupon.setOnRefreshListener(refreshView -> {
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                page = 1;
                allGoodList.clear();
                bossWareHouseItemAdapter.notifyDataSetChanged();
                relayoutDialog.setVisibility(View.VISIBLE);
                getGoodsListShow();
            } else {
                relayoutDialog.setVisibility(View.VISIBLE);
                mPresenter.getGoodsListShow(mContext, page, rows, searchKey, typeGoodsId, typeItmeId, goodscode, state);
            }
        });
        bossWareHouseItemAdapter.setOnItemClickListener(position -> {
            // Opening the copy screen needs permission "46", and its result code 1020 is one that
            // onActivityResult answers by reloading the list.
            if (Utils.hasPermission("46")) {
                Intent intent = new Intent(mContext, BossProductCopyActivity.class);
                intent.putExtra("GoodItem", allGoodList.get(position));
                intent.putExtra("previous", 1020);
                startActivityForResult(intent, 1020);
            }

        });
        // Picking a category removes the all-products highlight, marks only the tapped row as
        // chosen, clears its sub-item flags and sets typeItmeId to 0, so the reload filters by
        // category alone.
        listViewType.setOnItemClickListener((parent, view, position, id) -> {
            textViewAllProduct.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            for (int i = 0; i < leftTypeList.size(); i++) {
                leftTypeList.get(i).isChoose = false;
            }
            leftTypeList.get(position).isChoose = true;
            if (bossProductTypeAdapter != null) bossProductTypeAdapter.notifyDataSetChanged();
            TypeBean.DataBean dataBean = (TypeBean.DataBean) parent.getItemAtPosition(position);
            List<TypeBean.DataBean.TypeItmesBean> type_itmes = dataBean.getType_itmes();
            if (type_itmes != null && type_itmes.size() > 0) {
                Iterator<TypeBean.DataBean.TypeItmesBean> iterator = type_itmes.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isChoose = false;
                }
            }
            typeGoodsId = dataBean.getId();
            typeItmeId = 0;
            getGoodsListShow();
        });
        editQueryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the pending message makes each keystroke restart the wait instead of
                // queueing one search per change.
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                // An emptied field reloads at once with no delay and no search key.
                if (TextUtils.isEmpty(s)) {
                    searchKey = "";
                    page = 1;
                    allGoodList.clear();
                    bossWareHouseItemAdapter.setCloseMenu(0);
                    getGoodsListShow();
                } else {
                    // Search is delayed by one second after the last change
                    searchKey = s.toString();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });

    }

    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * Message 0 comes only from the text watcher and runs the search with the searchKey stored at
     * the last change.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                page = 1;
                allGoodList.clear();
                bossWareHouseItemAdapter.setCloseMenu(0);
                getGoodsListShow();
            }
        }
    };

    /**
     * Central fresh load: it shows the overlay, empties the list, resets to page 1 and requests
     * with the current filters. The adapter null check is needed because initView calls this
     * before it creates the adapter.
     */
    private void getGoodsListShow() {
        relayoutDialog.setVisibility(View.VISIBLE);
        allGoodList.clear();
        page = 1;
        if (bossWareHouseItemAdapter != null) bossWareHouseItemAdapter.setCloseMenu(0);
        mPresenter.getGoodsListShow(mContext, page, rows, searchKey, typeGoodsId, typeItmeId, goodscode, state);
    }

    /**
     * Points leftTypeListOld at the current list before the re-fetch, so when showList replaces
     * leftTypeList the earlier selections can be copied over.
     */
    public void updateType() {
        leftTypeListOld = leftTypeList;
        mPresenter.getTypeList(mContext, 0);
        getGoodsListShow();
    }

    //设置商品分项的id
    public void setTypeItmeId(int itmeId) {
        this.typeItmeId = itmeId;
        getGoodsListShow();
    }

    @Override
    public void setTitle() {
        topTitle.setText("商品列表");
    }

    @Override
    public void initData() {
        imgRightClose.setVisibility(View.GONE);
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("新建商品");

    }

    @Override
    public BossWareHousePresenter createPresenter() {
        return new BossWareHousePresenter();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_bosswarehouse;
    }

    /**
     * Type 1 carries the category JSON and type 2 carries one page of goods JSON. Parse errors are
     * only printed, and the overlay is already hidden by then.
     */
    @Override
    public void showList(Object result, int type) {
        relayoutDialog.setVisibility(View.GONE);
        switch (type) {
            case 1://类型
                try {
                    if (!TextUtils.isEmpty(result.toString())) {
                        typeBean = gson.fromJson(result.toString(), TypeBean.class);
                        leftTypeList = typeBean.getData();
                    }
                    // A synthetic entry with id -1 is added after the server categories, so it is
                    // always last, and picking it sends -1 as the category id.
                    TypeBean.DataBean dataBean = new TypeBean.DataBean();
                    dataBean.setId(-1);
                    dataBean.setName("其他");
                    dataBean.isChoose = false;
                    leftTypeList.add(dataBean);
                    // A reload of the types highlights the all-products entry when no category is chosen.
                    if (typeGoodsId == 0) textViewAllProduct.setBackgroundResource(R.drawable.bg_round_blue);
                    //不改变之前的
                    if (leftTypeListOld.size() > 0) {
                        // Flags are copied by index up to the shorter list. For example, with 3
                        // old entries and 4 new ones, indexes 0 to 2 take the old flags and index
                        // 3 keeps false.
                        for (int i = 0; i < Math.min(leftTypeList.size(), leftTypeListOld.size()); i++) {
                            leftTypeList.get(i).isChoose = leftTypeListOld.get(i).isChoose;
                        }
                        if (leftTypeList.size() > leftTypeListOld.size()) {
                            for (int j = 0; j < leftTypeListOld.size(); j++) {
                                leftTypeList.get(j).isChoose = leftTypeListOld.get(j).isChoose;
                            }
                        } else {
                            for (int j = 0; j < leftTypeList.size(); j++) {
                                leftTypeList.get(j).isChoose = leftTypeListOld.get(j).isChoose;
                            }
                        }
                    }
                    // A new adapter is built each time because leftTypeList may now be a different
                    // list object.
                    bossProductTypeAdapter = new BossProductTypeAdapter<>((Activity) mContext, leftTypeList);
                    listViewType.setAdapter(bossProductTypeAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Ends the pull animation whichever direction started it.
                listViewShowMycoupon.onRefreshComplete();
                try {
                    if (!TextUtils.isEmpty(result.toString())) {
                        goodsList = gson.fromJson(result.toString(), GoodsList.class);
                        // An empty page leaves page unchanged, so the next pull-up asks for the
                        // same page again, and the footer label says no more goods remain.
                        if (goodsList.getData().size() > 0) {
                            page++;
                        } else {
                            listViewShowMycoupon.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
                        }
                        // Appending is what makes pull-up accumulate; fresh loads rely on
                        // getGoodsListShow having emptied the list first.
                        allGoodList.addAll(goodsList.getData());
                        if (bossWareHouseItemAdapter == null) {
                            bossWareHouseItemAdapter = new BossWareHouseItemAdapter<>((Activity) mContext, allGoodList);
                            listViewShowMycoupon.setAdapter(bossWareHouseItemAdapter);
                        } else {
                            bossWareHouseItemAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * List-based variant that appends into allListType or allList and creates an adapter over them
     * only when none exists yet.
     */
    @Override
    public void showList(List list, int type) {
        switch (type) {
            case 1://类型
                allListType.addAll(list);
                if (bossProductTypeAdapter == null) {
                    bossProductTypeAdapter = new BossProductTypeAdapter<>((Activity) mContext, allListType);
                    listViewType.setAdapter(bossProductTypeAdapter);
                } else {
                    bossProductTypeAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                allList.addAll(list);
                if (bossWareHouseItemAdapter == null) {
                    bossWareHouseItemAdapter = new BossWareHouseItemAdapter<>((Activity) mContext, allList);
                    listViewShowMycoupon.setAdapter(bossWareHouseItemAdapter);
                } else {
                    bossWareHouseItemAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Leaves the rows already shown in place; it only stops the overlay and the pull animation and
     * logs the message.
     */
    @Override
    public void showError(String errorMsg) {
        relayoutDialog.setVisibility(View.GONE);
        listViewShowMycoupon.onRefreshComplete();
        Utils.mLogError("==-->BossWareHouseActivity " + errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (act == this) act = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Hides the goods item with this id on the server, using the stored token. Only a response
     * whose code is 200 removes the row at postion, so postion must still point at the same item
     * when the reply arrives. Other codes or bad JSON leave the list unchanged.
     */
    public void isNotShowById(int id, int postion) {
        relayoutDialog.setVisibility(View.VISIBLE);
        CommUtils.isNotShowById(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String data) {
                relayoutDialog.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getInt("code") == 200) {
                            ToastUtil.showToastShortBottom(mContext, "删除成功");
                            allGoodList.remove(postion);
                            bossWareHouseItemAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void ErrorOk(String error) {
                relayoutDialog.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 triggers a fresh load, and only for request codes 1017 (new
        // goods), 1020 (copy) and 1021; 1011 and all other codes are ignored.
        if (resultCode == 1000 && requestCode != 1011) {
            if (requestCode == 1017) {
                getGoodsListShow();
            } else if (requestCode == 1020) {
                getGoodsListShow();
            } else if (requestCode == 1021) {
                getGoodsListShow();
            }
        }
    }

    @OnClick({2131362267, 2131362934, 2131362398, 2131363109, 2131362310, 2131362964, 2131362098, 2131363044,
            2131362915, 2131362413})
    public void onViewClicked(View view) {
        // Back, cancel and layoutClick close the screen, the right-side views open goods creation,
        // and the left header resets the category filter.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.imgRightClose:
            case R.id.textViewEdit:
                // Creation needs permission "44" and also needs getIsOpen to return 0; any other
                // value only shows a toast explaining that creation is blocked.
                if (Utils.hasPermission("44")) {
                    if (Utils.getIsOpen(mContext) == 0) {
                        startActivityForResult(new Intent(mContext, BossProductActivity.class), 1017);
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "当前店铺总仓管控不可新建商品");
                    }
                }

                break;
            case R.id.layoutLeft:
            case R.id.textViewAllProduct:
                // Resets both category and sub-item to 0 and clears every category flag, so a
                // filter such as typeGoodsId 7 goes back to all goods before the reload.
                textViewAllProduct.setBackgroundResource(R.drawable.bg_round_blue);
                for (int i = 0; i < leftTypeList.size(); i++) {
                    leftTypeList.get(i).isChoose = false;
                }
                if (bossProductTypeAdapter != null) bossProductTypeAdapter.notifyDataSetChanged();
                relayoutDialog.setVisibility(View.VISIBLE);
                allGoodList.clear();
                typeGoodsId = 0;
                typeItmeId = 0;
                page = 1;
                if (bossWareHouseItemAdapter != null) bossWareHouseItemAdapter.notifyDataSetChanged();
                getGoodsListShow();
                break;

        }
    }
}
