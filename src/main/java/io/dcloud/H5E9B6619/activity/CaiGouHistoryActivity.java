/*
 * Displays purchase history as two tabs, each backed by one fragment in a ViewPager. initView
 * builds one tab entry per title from three parallel arrays, then creates the two fragments in the
 * same order and hands them and the titles to the pager adapter. Two listeners keep the tab strip
 * and the pager in step: tapping a tab moves the pager, and swiping the pager highlights the
 * matching tab. The view-interface callbacks and initData are empty. Back, cancel and layoutClick
 * close the screen, and edit shows a toast.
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
import io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory.CaiGouCancelFragment;
import io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory.CaiGouHistoryFragment;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract.CaiGouContract;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Presenter.CaiGouPresenter;
import io.dcloud.H5E9B6619.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购历史
 */
public class CaiGouHistoryActivity extends BaseActivity<CaiGouPresenter> implements CaiGouContract.CaiGouView {

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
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
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    /**
     * List order defines page order, so page i must line up with mTitles[i] and tab i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private ViewPageCaiGouXiaBoHistoryAdapter viewPageCaiGouXiaBoHistoryAdapter = null;
    /**
     * Its length sets the tab count; both icon arrays are indexed by the same i, so each needs at
     * least this many entries.
     */
    private String[] mTitles = {"采购历史", "撤销历史"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Selected and unselected icons use the same resource, so a tab's icon looks the same in both
     * states.
     */
    private int[] mIconUnselectIds = {R.mipmap.img_default, R.mipmap.img_default};
    private int[] mIconSelectIds = {R.mipmap.img_default, R.mipmap.img_default};

    @Override
    public void initView() {
        BaseApplication.activityList.add(this);
        // With the two titles, this adds two TabEntity objects, each with its title and both
        // icons.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Each fragment gets a fixed number; this add order must match mTitles, so "采购历史" stays on
        // page 0 and "撤销历史" on page 1.
        mFragments.add(new CaiGouHistoryFragment(1027));
        mFragments.add(new CaiGouCancelFragment(1028));
        viewPageCaiGouXiaBoHistoryAdapter = new ViewPageCaiGouXiaBoHistoryAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(viewPageCaiGouXiaBoHistoryAdapter);
        tl4.setTabData(mTabEntities);
        // Tab taps drive the pager; reselecting the current tab does nothing.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // This listener closes the loop from the pager back to the tabs. When a tap calls
        // setCurrentItem and the page changes, onPageSelected then sets the tab that is already
        // selected.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step when the user swipes instead of tapping a tab.
                tl4.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setTitle() {
        // Sets the title bar text, replacing any default text from the layout.
        topTitle.setText("采购历史");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgBack, R.id.topTitle, R.id.textViewCancle, R.id.textViewEdit, R.id.textViewSure, R.id.imgXiaDan,
            R.id.textViewXiaDan, R.id.layoutXiaDan, R.id.imgRightClose, R.id.layoutClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topTitle:
                break;
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // All three controls simply close the screen.
                finish();
                break;
            case R.id.textViewEdit:
                // The edit control only shows a short toast; no search is opened.
                ToastUtil.showToastShortBottom(mContext, "去采购历史搜索");
                break;
            case R.id.textViewSure:
                break;
            // Taps on any part of the order area are caught here and ignored.
            case R.id.imgXiaDan:
            case R.id.textViewXiaDan:
            case R.id.layoutXiaDan:
                break;
        }
    }

    @Override
    public CaiGouPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_caigoulishi;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showList(Object t, int type) {

    }

    @Override
    public void showList(List t, int type) {

    }
}
