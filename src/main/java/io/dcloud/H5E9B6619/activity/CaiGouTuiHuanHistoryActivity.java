/*
 * Shows a two-page history screen: a ViewPager holding two fragments, with a CommonTabLayout above
 * it whose tabs come from the parallel arrays mTitles, mIconSelectIds and mIconUnselectIds.
 * initView builds the tab entries and fragments in the same order, gives the fragments to the
 * adapter, and adds listeners in both directions so the tab strip and the pager always show the
 * same position. The activity registers itself in BaseApplication.activityList and in the static
 * act field. Only the back, layout and cancel controls do anything when tapped, and each of them
 * finishes the screen.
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

import java.util.ArrayList;
import java.util.List;

public class CaiGouTuiHuanHistoryActivity extends BaseActivity<CaiGouPresenter> implements CaiGouContract.CaiGouView {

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
	 * Fragment at index i is the page shown for tab i, so this list must stay in the same order as
	 * mTitles.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	private ViewPageCaiGouXiaBoHistoryAdapter viewPageCaiGouXiaBoHistoryAdapter = null;
	/**
	 * Its length sets how many tabs are built, so both icon arrays must be at least this long or
	 * the tab loop throws ArrayIndexOutOfBoundsException.
	 */
	private String[] mTitles = {"采购退换", "采购退换撤销"};
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

	private int[] mIconUnselectIds = {
			R.mipmap.img_default, R.mipmap.img_default};
	private int[] mIconSelectIds = {
			R.mipmap.img_default, R.mipmap.img_default};
	/**
	 * Set to the latest instance that ran initView, so other code can reach this screen without a
	 * reference.
	 */
	public static CaiGouTuiHuanHistoryActivity act = null;

	@Override
	public void setTitle() {
		topTitle.setText("采购退换历史");
	}

	/**
	 * Read from the intent extra "previous", and left at -1 when the caller did not set it.
	 */
	public int previous = -1;

	@Override
	public void initView() {
		BaseApplication.activityList.add(this);
		act = this;
		previous = getIntent().getIntExtra("previous", -1);
		// With two titles this builds two TabEntity objects, each given the selected icon first
		// and the unselected icon second.
		for (int i = 0; i < mTitles.length; i++) {
			mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
		}
		// Added in tab order, so page 0 is the first tab and page 1 is the second tab.
		mFragments.add(new CaiGouHistoryFragment(1032));
		mFragments.add(new CaiGouCancelFragment(1033));
		viewPageCaiGouXiaBoHistoryAdapter = new ViewPageCaiGouXiaBoHistoryAdapter(getSupportFragmentManager(), mFragments, mTitles);
		vp.setAdapter(viewPageCaiGouXiaBoHistoryAdapter);
		tl4.setTabData(mTabEntities);

		// A tap on a tab moves the pager, which fires onPageSelected and sets the same tab again.
		// Re-tapping the current tab does nothing.
		tl4.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				vp.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Covers swipes, which change the page without going through the tab strip.
				tl4.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding searches the window's view tree, so it has to run after super.onCreate, once the
		// views exist. A missing id makes the binding throw.
		ButterKnife.bind(this);
	}

	@Override
	public CaiGouPresenter createPresenter() {
		return null;
	}

	@Override
	public void showList(List responseData, int taskId) {
	}

	@Override
	public void showList(Object responseData, int taskId) {
	}

	@Override
	public void showError(String errormsg) {
	}

	@Override
	public int getLayoutResId(Bundle savedInstanceState) {
		return R.layout.activity_caigoulishi;
	}

	@Override
	public void initData() {

	}

	/**
	 * Ten ids are routed here, but only the three cases below finish the screen. A tap on any
	 * other listed view matches no case and is ignored.
	 */
	@OnClick({R.id.imgBack, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.imgXiaDan, R.id.textViewXiaDan, R.id.layoutClick, R.id.textViewCancle, R.id.topTitle, R.id.layoutXiaDan})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imgBack:
			case R.id.layoutClick:
			case R.id.textViewCancle:
				finish();
				break;
		}
	}
}
