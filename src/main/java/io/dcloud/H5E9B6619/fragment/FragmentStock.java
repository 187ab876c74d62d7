/*
 * Builds a stock screen from a menu fetched through the presenter. Once the view exists, getData
 * shows a progress dialog and asks for the system menu, which comes back through the view callback
 * showIcons. showIcons splits the list into a top banner, a two-column grid and a bottom row, and
 * keeps the first and last entries in topOne and lastBen. Taps on the banner or bottom views go
 * through onViewClicked, which reads those two fields to choose the URL that ADActivity gets,
 * while grid taps read the grid's own list. A single instance can be shared through a static field
 * that onDestroy clears.
 */
package io.dcloud.H5E9B6619.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.XiaBoHistoryActivity;
import io.dcloud.H5E9B6619.adapter.StockAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragment;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.Contract.FragmentStockContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStock.Presenter.FragmentStockPresenter;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentStock extends BaseFragment<FragmentStockPresenter> implements FragmentStockContract.FragmentStockView {
    /**
     * Holds the instance handed out by getFragmentStock; onDestroy resets it only while it still
     * points to the instance being destroyed.
     */
    private static FragmentStock fragmentStock;

    /**
     * Created on the first call and held in a static field until it is destroyed, so later calls
     * return that same instance until then.
     */
    public static FragmentStock getFragmentStock() {
        if (fragmentStock == null) {
            fragmentStock = new FragmentStock();
        }
        return fragmentStock;
    }

    @BindView(R.id.layoutStockWater)
    LinearLayout layoutStockWater;
    @BindView(R.id.layoutStockChange)
    LinearLayout layoutStockChange;
    @BindView(R.id.stockIcons)
    RecyclerView stockIcons;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.imgStockTurnover)
    ImageView imgStockTurnover;
    @BindView(R.id.textViewStockTurnover)
    TextView textViewStockTurnover;
    @BindView(R.id.layoutStockTurnover)
    LinearLayout layoutStockTurnover;
    @BindView(R.id.imgIcons)
    ImageView imgIcons;
    @BindView(R.id.stockQuery)
    TextView stockQuery;
    @BindView(R.id.lookStock)
    TextView lookStock;
    @BindView(R.id.viewRight)
    View viewRight;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls every
     * bound view field and removes the click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    StockAdapter stockAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_stock;
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields and wires onViewClicked to the clickable views;
        // any code that reads those fields before this point sees null.
        unbinder = ButterKnife.bind(this, view);
        Utils.mLogError("==-->" + "111111111111111111111111");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the views that showIcons later fills already exist when the menu
        // arrives.
        getData();
    }

    private void getData() {
        // The dialog opened here is closed at the start of showIcons, the only place in this class
        // that closes it.
        mPDialog.showDialog();
        // The two ids come from Utils for this context and the last argument is a fixed "1", all
        // passed unchanged; the result arrives in showIcons.
        mPresenter.getSysMenu(mContext, Utils.getCid(mContext), Utils.getSid(mContext), "1");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        imgBack.setVisibility(View.GONE);
        topTitle.setText("库存");
    }


    /**
     * Stays null until showIcons gets a non-empty list; until then onViewClicked ignores taps on
     * the banner views.
     */
    BossServiceIcon.DataBean topOne = null;
    /**
     * Same rule for the bottom row: null until a non-empty list arrives, and bottom taps do
     * nothing while it is null.
     */
    BossServiceIcon.DataBean lastBen;

    /**
     * An empty list leaves the screen as it is. With one entry, the banner and the bottom row
     * show the same item. With one or two entries, the grid is empty.
     */
    @Override
    public void showIcons(Object bettonIcons) {
        mPDialog.closeDialog();
        // The argument must be a BossServiceIcon, or the cast throws ClassCastException.
        List<BossServiceIcon.DataBean> tip = ((BossServiceIcon) bettonIcons).getData();
        if (tip.isEmpty()) {
            return;
        }
        // First entry is the top banner, last entry the bottom one, the rest fill the grid
        topOne = tip.get(0);
        GlideUtils.loadImg(mContext, topOne.getImg(), imgStockTurnover);
        List<BossServiceIcon.DataBean> newI = new ArrayList<>();
        // Skips the first and last index: with five entries i runs 1 to 3, so the grid gets three
        // items; with two entries the bound is 1 and the loop does not run.
        for (int i = 1; i < tip.size() - 1; i++) {
            newI.add(tip.get(i));
        }
        // With a single entry this is index 0, the same object as topOne.
        lastBen = tip.get(tip.size() - 1);
        // Two columns, laid out top to bottom, so items 0 and 1 share the first row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        // Spacing comes from the two dimension resources and the divider color from the color
        // resource; the last row also gets its divider line.
        GridItemDecoration customItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.aDDDDDD)
                .setShowLastLine(true)
                .build();
        stockIcons.addItemDecoration(customItemDecoration);
        stockIcons.setLayoutManager(manager);
        stockAdapter = new StockAdapter(R.layout.fragment_stock_item, newI);
        stockIcons.setAdapter(stockAdapter);
        stockIcons.setHasFixedSize(true);
        stockIcons.setNestedScrollingEnabled(false);
        stockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newI, the same list handed to the adapter. Status "2" opens the
                // fixed path "/activityPage" and any other status opens the item's own URL.
                if (newI.get(position).getStatus().equals("2")) {
                    Intent intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", "/activityPage");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", newI.get(position).getUrl());
                    startActivity(intent);
                }


            }
        });


        // The mark is concatenated with an empty string so it becomes text whatever its type; a
        // null mark shows as "null".
        GlideUtils.loadImg(mContext, lastBen.getImg(), imgIcons);
        stockQuery.setText(lastBen.getName());
        lookStock.setText(lastBen.getMark() + "");


    }

    @Override
    public void showList(List beanList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public FragmentStockPresenter createPresenter() {
        return new FragmentStockPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, so no view may be touched after this; calling it a
        // second time on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance stored in the static field from being dropped
        // when an older one is destroyed.
        if (fragmentStock == this) {
            fragmentStock = null;
        }
    }

    /**
     * Nine views share this handler; the switch groups them into banner views and bottom-row
     * views.
     */
    @OnClick({R.id.imgIcons, R.id.layoutBottom, R.id.lookStock, R.id.stockQuery, R.id.imgStockTurnover, R.id.layoutStockChange, R.id.layoutStockTurnover, R.id.layoutStockWater, R.id.textViewStockTurnover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All five banner views lead to the same action driven by topOne.
            case R.id.imgStockTurnover:
            case R.id.layoutStockChange:
            case R.id.layoutStockTurnover:
            case R.id.layoutStockWater:
            case R.id.textViewStockTurnover:
                // Tapping before the menu has loaded does nothing.
                if (topOne != null) {
                    Intent intent = new Intent(mContext, ADActivity.class);
                    if (topOne.getStatus().equals("2")) {
                        intent.putExtra("url", "/activityPage");
                    } else {
                        intent.putExtra("url", topOne.getUrl());
                    }
                    startActivity(intent);
                }
                break;
            // All four bottom-row views lead to the same action driven by lastBen.
            case R.id.layoutBottom:
            case R.id.lookStock:
            case R.id.stockQuery:
            case R.id.imgIcons:
                if (lastBen != null) {
                    // Menu entry 115 opens the native history screen instead of a web page
                    if (lastBen.getId() == 115) {
                        startActivity(new Intent(mContext, XiaBoHistoryActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, ADActivity.class);
                        if (lastBen.getStatus().equals("2")) {
                            intent.putExtra("url", "/activityPage");
                        } else {
                            intent.putExtra("url", lastBen.getUrl());
                        }
                        // Unlike the banner, the bottom row opens nothing when its URL is empty,
                        // even when status "2" has already set the fixed path: status "2" with URL
                        // "" starts no activity.
                        if (!TextUtils.isEmpty(lastBen.getUrl())) {
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }
}
