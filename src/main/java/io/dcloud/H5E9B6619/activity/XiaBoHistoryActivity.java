/*
 * Shows two history lists in a ViewPager with a CommonTabLayout above it. Each widget drives the
 * other, so a tab tap and a swipe land on the same page. initView builds one tab entry per title
 * and one fragment per tab; the fragments receive 1040 and 1041 at construction. The back image,
 * cancel text and click layout close the screen. The presenter is null and the view callbacks are
 * empty, so this activity loads no data itself.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H5E9B6619.Bean.TabEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ViewPageCaiGouXiaBoHistoryAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory.XiaBoCancleFragment;
import io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory.XiaBoHistoryFragment;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract.CaiGouContract;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Presenter.CaiGouPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拨历史
 */
public class XiaBoHistoryActivity extends BaseActivity<CaiGouPresenter> implements CaiGouContract.CaiGouView {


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
    @BindView(R.id.imgXiaDan)
    ImageView imgXiaDan;
    @BindView(R.id.textViewXiaDan)
    TextView textViewXiaDan;
    @BindView(R.id.layoutXiaDan)
    LinearLayout layoutXiaDan;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_4)
    CommonTabLayout tl4;
    /**
     * Page order must match mTitles, because the adapter receives both lists and pairs them by
     * index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPageCaiGouXiaBoHistoryAdapter viewPageCaiGouXiaBoHistoryAdapter = null;

    private String[] mTitles = {"下拨历史", "撤销历史"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.img_default, R.mipmap.img_default};
    private int[] mIconSelectIds = {

            R.mipmap.img_default, R.mipmap.img_default};


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_caigoulishi;
    }

    @Override
    public void initView() {
        BaseApplication.activityList.add(this);

        // mTitles, mIconSelectIds and mIconUnselectIds are read with the same index, so they must
        // stay the same length. A third title added alone would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mFragments.add(new XiaBoHistoryFragment(1040));
        mFragments.add(new XiaBoCancleFragment(1041));
        viewPageCaiGouXiaBoHistoryAdapter = new ViewPageCaiGouXiaBoHistoryAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(viewPageCaiGouXiaBoHistoryAdapter);
        tl4.setTabData(mTabEntities);
        // Tab taps move the pager; reselecting the current tab does nothing.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swipes update the selected tab, so both widgets stay on the same index; only
        // onPageSelected acts.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tl4.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void setTitle() {
        topTitle.setText("下拨");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through XiaBoHistoryActivity_ViewBinding,
        // using the window's decor view as root.
        ButterKnife.bind(this);

    }

    /**
     * Returns null, and the contract callbacks below are left empty.
     */
    @Override
    public CaiGouPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showList(List result, int and_type) {

    }

    @Override
    public void showList(Object object, int and_type) {

    }


    /**
     * Ten views forward clicks here. Only the back image, cancel text and click layout act, by
     * finishing; taps on the other seven fall through the switch with no effect.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.imgXiaDan, R.id.textViewXiaDan, R.id.layoutXiaDan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.textViewCancle:
            case R.id.layoutClick:
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
