/*
 * Shows a statistics screen whose banner and 2-column grid of entries come from the presenter, and
 * opens ADActivity for whichever entry is tapped. onCreateView binds the annotated views with
 * ButterKnife. onViewCreated then shows the dialog and asks the presenter for the menu using the
 * stored cid and sid plus "2", and the answer arrives through showIcons. showIcons keeps the first
 * entry as topOne, which backs the banner and its clickable views, and hands the rest to a
 * StatAdapter grid. onDestroyView releases the bindings made in onCreateView.
 */
package io.dcloud.H5E9B6619.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.adapter.StatAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragment;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStatistics.Contratc.FragmentStatisticsContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentStatistics.Presenter.FragmentStatisticsPresenter;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentStatistics extends BaseFragment<FragmentStatisticsPresenter> implements FragmentStatisticsContract.FragmentStatisticsView {


    /**
     * Shared instance handed out by getFragmentStatistics; it is set on the first call and never
     * cleared in this class.
     */
    private static FragmentStatistics fragmentStatistics;
    @BindView(R.id.layoutStockWater)
    LinearLayout layoutStockWater;
    @BindView(R.id.layoutStockChange)
    LinearLayout layoutStockChange;
    @BindView(R.id.satisticsIcons)
    RecyclerView satisticsIcons;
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

    Unbinder unbinder;
    /**
     * Entry 0 of the last non-empty icon list; null until then, and onViewClicked ignores taps
     * while it is null. onDestroyView does not reset it, so a reused instance keeps the old entry
     * until new icons arrive.
     */
    BossServiceIcon.DataBean topOne = null;

    public FragmentStatistics() {

    }

    /**
     * @return 获取实例
     */
    public static FragmentStatistics getFragmentStatistics() {
        // Every call after the first returns the same object, so its fields, topOne included,
        // carry over between uses.
        if (fragmentStatistics == null) {
            fragmentStatistics = new FragmentStatistics();
        }
        return fragmentStatistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view; binding it here fills the @BindView fields before
        // onViewCreated calls getData.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Utils.mLogError("==-->111111111111111111111111");
        // Kept so onDestroyView can release exactly this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    private void getData() {
        // The dialog opened here is closed at the start of showIcons once the presenter answers
        // with icons.
        mPDialog.showDialog();
        mPresenter.getSysMenu(mContext, Utils.getCid(mContext), Utils.getSid(mContext), "2");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_satistics;
    }


    @Override
    public void initView() {
        // This screen has no back arrow, so only the title is shown in the top bar.
        imgBack.setVisibility(View.GONE);
        topTitle.setText("店面统计");
    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentStatisticsPresenter createPresenter() {
        return new FragmentStatisticsPresenter();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * An empty list leaves the screen as it is. Entry 0 becomes topOne and the banner image, and
     * entries 1 to n-1 fill the grid. For example, 5 entries give the banner plus 4 tiles in 2
     * rows of 2.
     */
    @Override
    public void showIcons(Object iconList) {
        // Closing the dialog before the empty check means an empty answer still removes it.
        mPDialog.closeDialog();
        // The presenter passes a plain Object; anything other than a BossServiceIcon throws
        // ClassCastException here.
        BossServiceIcon iconBean = (BossServiceIcon) iconList;
        List<BossServiceIcon.DataBean> list = iconBean.getData();
        if (list.isEmpty()) {
            return;
        }
        topOne = list.get(0);
        // The banner image always comes from entry 0, the same entry the banner's click handlers
        // open.
        GlideUtils.loadImg(mContext, topOne.getImg(), imgStockTurnover);
        List<BossServiceIcon.DataBean> newIcons = new ArrayList<>();
        // Copies entries from index 1 on, so the banner entry is not repeated in the grid; a
        // one-entry list gives an empty grid, and 5 entries give 4 tiles.
        for (int i = 1; i < list.size(); i++) {
            newIcons.add(list.get(i));
        }
        // Two columns filled row by row, scrolling vertically; for example 3 tiles make one full
        // row and one half row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.aDDDDDD)
                .setShowLastLine(true)
                .build();
        satisticsIcons.addItemDecoration(gridItemDecoration);
        satisticsIcons.setLayoutManager(gridLayoutManager);
        StatAdapter statAdapter = new StatAdapter(R.layout.fragment_stock_item, newIcons);
        satisticsIcons.setAdapter(statAdapter);
        // The grid does not scroll by itself, so its rows move with the rest of the screen.
        satisticsIcons.setHasFixedSize(true);
        satisticsIcons.setNestedScrollingEnabled(false);
        // position indexes newIcons, so grid position 0 is list entry 1. An entry with status "2"
        // opens ADActivity on "/activityPage"; any other status opens the entry's own url.
        statAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (newIcons.get(position).getStatus().equals("2")) {
                Intent adsIntent = new Intent(mContext, ADActivity.class);
                adsIntent.putExtra("url", "/activityPage");
                startActivity(adsIntent);
            } else {
                Intent adsIntent = new Intent(mContext, ADActivity.class);
                adsIntent.putExtra("url", newIcons.get(position).getUrl());
                startActivity(adsIntent);
            }
        });
    }

    @Override
    public void showList(List list) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in onCreateView; unbinding a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.imgStockTurnover, R.id.textViewStockTurnover, R.id.layoutStockWater, R.id.layoutStockChange, R.id.layoutStockTurnover})
    public void onViewClicked(View view) {
        // All five ids act on topOne the same way: status "2" sends "/activityPage" to ADActivity,
        // any other status sends topOne's url. With topOne null, for example before showIcons ran
        // or after an empty list, a tap does nothing.
        switch (view.getId()) {
            case R.id.imgStockTurnover:
            case R.id.textViewStockTurnover:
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
            case R.id.layoutStockTurnover:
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
            case R.id.layoutStockWater:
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
            case R.id.layoutStockChange:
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
            default:
                break;
        }
    }
}
