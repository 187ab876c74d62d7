/*
 * Shows a grid of pinned service icons above a grouped list of every menu entry, with tab strips
 * that follow that list. Two presenter requests in initView fill the screen. showIcons builds the
 * editable top grid and copies it into oldIcons, and showList builds the tabs, the pager and the
 * bottom list. The edit button toggles isEdit, which both adapters share: while editing, tapping a
 * top icon removes it, a long press starts a drag, and addTopIcon appends icons. Finishing sends
 * the ordered ids to the presenter and refreshes the snapshot, while cancelling restores the
 * snapshot. Tab taps and list scrolling stay in sync through tabPos, isClickTap, mShouldScroll and
 * mToPosition.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.MoreIcons;
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.EditMoreBottomAdapter;
import io.dcloud.H5E9B6619.adapter.EditMoreMyAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.fragment.SimpleCardFragment;
import io.dcloud.H5E9B6619.mvp.editMore.Contract.EditMoreContract;
import io.dcloud.H5E9B6619.mvp.editMore.Presenter.EditMorePresenter;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditMoreActivity extends BaseActivity<EditMorePresenter> implements EditMoreContract.EditMoreView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.recyclerViewMy)
    RecyclerView recyclerViewMy;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Not bound by ButterKnife; initView looks it up, so it stays null until initView has run.
     */
    ViewPager vp;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        BaseApplication.activityList.add(this);
        // Exposes this instance through a public static field, so other classes can reach it
        // without holding a reference.
        act = this;
        vp = findViewById(R.id.vp);
        tabLayout_3 = findViewById(R.id.tl_3);
        textViewEdit.setVisibility(View.VISIBLE);
        tabLayout_3.setIndicatorColor(getResources().getColor(R.color.blue));
        tabLayout_3.setIndicatorHeight(3f);
        tabLayout_3.setTabPadding(10);
        tabLayout_3.setTextsize(13);

        tabLayout_3.setTextSelectColor(getResources().getColor(R.color.blue));
        tabLayout_3.setTextUnselectColor(getResources().getColor(R.color.a333333));
        textViewEdit.setText("编辑");
        // The dialog is closed in showList or showError, whichever callback the presenter
        // triggers.
        mPDialog.showDialog();
        // Both requests report back through the EditMoreView callbacks: showIcons fills the top
        // grid and showList builds the tabs and the bottom list.
        mPresenter.getSysHomeMenu(mContext, MainActivity.activity.login.getData().getAdmin().getId(), Utils.getSid(mContext));
        mPresenter.requestBottomList(mContext, Utils.getId(mContext), Utils.getSid(mContext));//权限菜单列表
        // A tap on the sliding tab strip records the index and sets isClickTap, so the next
        // onScrolled reports this tab rather than the first visible row. It then scrolls the
        // bottom list so the group at that index comes into view. A position of -1 would be
        // shifted to 0.
        tabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabPos = position;
                Utils.mLogError("==--> tab onTabSelected  ");
                isClickTap = true;
                tabPos = position;
                if (tabPos != -1) {
                    smoothMoveToPosition(recyclerViewBottom, tabPos);
                } else {
                    smoothMoveToPosition(recyclerViewBottom, tabPos + 1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void setTitle() {
        topTitle.setText("全部应用");
    }

    @Override
    public EditMorePresenter createPresenter() {
        return new EditMorePresenter();
    }

    /**
     * Snapshot of the top icons as loaded or last saved. Cancel copies it back into icons, so
     * edits made since the last load or save are dropped.
     */
    public List<ServiceMainIcons.DataBean> oldIcons = new ArrayList<>();

    @Override
    public void showList(Object o) {
        mPDialog.closeDialog();
        // On an empty result no tabs, pages or list are built, and the screen stays blank.
        if (Utils.isObjectEmpty(o)) {
            return;
        }
        Log.d("TAG", "showList:" + "1" + new Gson().toJson(o));
        MoreIcons icons = (MoreIcons) o;
        outList.clear();
        outList = icons.getData();
        int len = outList.size();
        // One tab and one page are made for each group, in list order, so index i means the same
        // group in the tabs, the pager and the bottom list; the scroll sync below relies on this.
        for (int i = 0; i < len; i++) {
            XTabLayout.Tab tab = xTablayout.newTab();
            tab.setText(outList.get(i).getName());
            xTablayout.addTab(tab);//设置标题
        }
        for (int i = 0; i < len; i++) {
            mFragments.add(SimpleCardFragment.getInstance(outList.get(i).getName()));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        layoutManager = new LinearLayoutManager(mContext);
        recyclerViewBottom.setLayoutManager(layoutManager);
        recyclerViewBottom.setHasFixedSize(true);
        recyclerViewBottom.setNestedScrollingEnabled(true);
        editMoreBottomAdapter = new EditMoreBottomAdapter(R.layout.adapter_edit_more_bottom, outList);
        recyclerViewBottom.setAdapter(editMoreBottomAdapter);
        // Keeps the tabs and the pager pointed at the group shown at the top of the bottom list.
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                   @Override
                                                   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                       super.onScrollStateChanged(recyclerView, newState);
                                                       // Finishes a two-step scroll. When the target lay
                                                       // below the visible rows, the first
                                                       // smoothScrollToPosition only brings it to the
                                                       // bottom edge. Once scrolling stops,
                                                       // smoothMoveToPosition runs again and now takes its
                                                       // in-range branch, which lifts the target to the
                                                       // top.
                                                       if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                           mShouldScroll = false;
                                                           smoothMoveToPosition(recyclerViewBottom, mToPosition);
                                                       }
                                                       Utils.mLogError("==-->newState " + newState);
                                                       if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                                           isScrolled = false;
                                                       }
                                                   }

                                                   @Override
                                                   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                       super.onScrolled(recyclerView, dx, dy);
                                                       if (!isScrolled) {
                                                           LinearLayoutManager mLayoutManager =
                                                                   (LinearLayoutManager) recyclerView.getLayoutManager();
                                                           // Rows are groups, so the first visible row index
                                                           // doubles as the tab and page index.
                                                           firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                                                           // After a tab tap, the scroll that tap caused
                                                           // reports tabPos rather than the first visible row.
                                                           // A group near the end may never reach the top: with
                                                           // six groups, tapping index 5 might stop the list
                                                           // with row 3 first. The flag is then cleared, so
                                                           // later scrolls follow the list again.
                                                           if (isClickTap) {
                                                               xTablayout.setScrollPosition(tabPos, 0f, true);
                                                               vp.setCurrentItem(tabPos);
                                                               isClickTap = false;
                                                           } else {

                                                               xTablayout.setScrollPosition(firstPosition, 0f, true);
                                                               vp.setCurrentItem(firstPosition);
                                                           }

                                                       }
                                                   }
                                               }
        );

        // Must come after vp.setAdapter, because the tab strip takes its titles from the pager
        // adapter's getPageTitle.
        tabLayout_3.setViewPager(vp);
    }

    @Override
    public void showError(String errorMsg) {
        // The error is only logged and the dialog closed; no retry is made and nothing is shown to
        // the user.
        mPDialog.closeDialog();
        Utils.mLogError("==-->errorMsg " + errorMsg);

    }

    @Override
    public void showTestList(List<ServiceIcons> list) {
        Utils.mLogError("==-->测试用");

    }

    public List<ServiceMainIcons.DataBean> icons;

    @Override
    public void showIcons(Object o) {
        // The adapter and this activity work on the same icons list, and oldIcons holds its
        // elements but not copies of the beans. Cancel therefore reverts order and membership, not
        // changes to an icon's fields.
        bossServiceIcon = (ServiceMainIcons) o;
        icons = bossServiceIcon.getData();
        oldIcons.addAll(icons);
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewMy.setLayoutManager(manager);
        editMoreMyAdapter = new EditMoreMyAdapter(R.layout.adapter_edit_top_my_icon, icons);
        // Passes the current mode, since the user may have toggled edit before the data arrived.
        editMoreMyAdapter.setEdit(isEdit);
        recyclerViewMy.setAdapter(editMoreMyAdapter);
        recyclerViewMy.setHasFixedSize(true);
        recyclerViewMy.setNestedScrollingEnabled(true);
        editMoreMyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imgBottomItem:
                case R.id.imgRightAddOrDelete:
                case R.id.relayoutBack:
                    // Outside edit mode the icon's status decides the action. Status "1" opens a
                    // screen picked by the icon id, and unlisted ids open ADActivity with the
                    // icon's url. Status "2" opens ADActivity with a fixed path, and "0" shows a
                    // toast. Any other status does nothing.
                    if (!isEdit) {//不是编辑模式
                        if (icons.get(position).getStatus().equals("1")) {
                            if (icons.get(position).getId() == 113) {
                                startActivity(new Intent(mContext, BossWareHouseManagementActivity.class));
                            } else if (icons.get(position).getId() == 114) {
                                startActivity(new Intent(mContext, CaiGouXiaBoActivity.class));
                            } else if (icons.get(position).getId() == 115) {
                                startActivity(new Intent(mContext, XiaBoHistoryActivity.class));
                            } else if (icons.get(position).getId() == 109) {
                                startActivity(new Intent(mContext, SettingActivity.class));
                            } else if (icons.get(position).getId() == 119) {
                                startActivity(new Intent(mContext, SearchGoodActivity.class));
                            } else if (icons.get(position).getId() == 27) {
                                startActivity(new Intent(mContext, BossWareHouseActivity.class));
                            } else {
                                Intent intent = new Intent(mContext, ADActivity.class);
                                intent.putExtra("url", icons.get(position).getUrl());
                                startActivity(intent);
                            }
                        } else if (icons.get(position).getStatus().equals("2")) {
                            Intent intent = new Intent(mContext, ADActivity.class);
                            intent.putExtra("url", "/activityPage");
                            startActivity(intent);

                        } else if (icons.get(position).getStatus().equals("0")) {
                            ToastUtil.showToastShortBottom(mContext, "当前权限暂未开通");
                        }
                    } else {
                        // In edit mode, a tap on any of the three views removes that icon by its
                        // id.
                        removeIcons(icons.get(position).getId());
                    }
                    break;
                default:
                    break;
            }
        });

        // Dragging starts only from here and only in edit mode, with a 70 ms vibration as
        // feedback. Returning false reports the long click as not consumed.
        editMoreMyAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (isEdit) {
                RecyclerView.ViewHolder holder = Utils.getHolder(recyclerViewMy, position);
                mItemTouchHelper.startDrag(holder);
                Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
            return false;
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //首先回调的方法 返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                final int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // The grid allows dragging in all four directions. Swipe flags are 0, so
                    // swiping is off and onSwiped is never called.
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                return makeMovementFlags(dragFlags, 0);
            }

            //拖动的时候回调
            @Override
            public boolean onMove(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();//被拖动的位置
                int targetPosition = target.getAdapterPosition();//拖动到的位置
                //移动数据
                if (fromPosition < targetPosition) {//下移
                    for (int i = fromPosition; i < targetPosition; i++) {
                        Collections.swap(icons, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > targetPosition; i--) {
                        Collections.swap(icons, i, i - 1);
                    }
                }
                editMoreMyAdapter.notifyItemMoved(fromPosition, targetPosition);
                return true;//返回true表示可以拖动到得位置
            }

            //左右滑动回调
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            //是否启用长按拖动，拖动由长按事件手动开始
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is left off because the long-click listener starts drags
                // itself, and only while isEdit is true.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖动的时候设置背景颜色变化
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The dragged item turns white while held, and clearView resets it to a
                    // transparent background when it is dropped.
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            //拖动结束的时候回调这个方法
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });

        mItemTouchHelper.attachToRecyclerView(recyclerViewMy);
    }

    /**
     * Chooses a scroll by comparing the target with the attached rows. Say rows 3 to 7 are shown.
     * A target of 5 gives movePosition 2, and scrolling by that child's top moves row 5 to the
     * top. A target of 1 is above the view, so smoothScrollToPosition brings it in. A target of 10
     * is below, so the list scrolls it into view and stores mToPosition and mShouldScroll, and the
     * scroll listener then repeats the move once the list is idle.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private MyPagerAdapter mAdapter;
    /**
     * Holds one page per group and is filled by showList; the pager adapter reads it by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index of the last tab tapped on either tab strip.
     */
    private int tabPos;
    /**
     * Set by a tab tap and cleared by the next onScrolled, so that one scroll event reports
     * tabPos.
     */
    private boolean isClickTap = false;

    /**
     * Pages come from mFragments and titles from outList at the same index, so both lists must
     * keep the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return outList.get(position).getName();


        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Holds the groups from the MoreIcons result. The bottom adapter and the pager titles both
     * read this list.
     */
    public List<MoreIcons.DataBean> outList = new ArrayList<>();

    @Override
    public void initData() {

    }

    public static EditMoreActivity act;
    private LinearLayoutManager layoutManager;

    private int firstPosition;
    private String[] titles = {"最新", "热门", "我的"};
    private boolean isScrolled = false;
    /**
     * The first onTabSelected from XTabLayout only clears this flag and does not scroll; later
     * selections scroll the bottom list.
     */
    private boolean isFirst = true;
    SlidingTabLayout tabLayout_3;
    private ServiceMainIcons bossServiceIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before xTablayout is used just below. The listener is attached before
        // any tab exists, and showList adds the tabs later.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                tabPos = tab.getPosition();
                Utils.mLogError("==--> tab onTabSelected  ");
                isClickTap = true;
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (tabPos != -1) {
                        smoothMoveToPosition(recyclerViewBottom, tabPos);
                    } else {
                        smoothMoveToPosition(recyclerViewBottom, tabPos + 1);
                    }
                }
            }

            @Override
            public void onTabUnselected(@NonNull XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull XTabLayout.Tab tab) {

            }
        });


    }

    private boolean mShouldScroll;
    /**
     * The pending second step of smoothMoveToPosition, which the scroll listener uses once the
     * list stops.
     */
    private int mToPosition;

    @OnClick({R.id.imgBack, R.id.textViewEdit,  R.id.layoutClick, R.id.textViewCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // The back icon's visibility serves as the mode flag: it is visible only outside
                // edit mode. Outside edit mode these controls close the screen with result 1000.
                // Inside it they cancel the edit.
                if(imgBack.getVisibility()==View.VISIBLE){
                setResult(1000);
                finish();
                }else {
                    if (icons != null) {
                        // Restores the snapshot in place instead of reassigning icons, so the list
                        // given to the top adapter is the one that gets reset.
                        icons.clear();
                        icons.addAll(oldIcons);
                    }
                    imgBack.setVisibility(View.VISIBLE);
                    textViewCancle.setVisibility(View.GONE);
                    textViewEdit.setText("编辑");
                    isEdit =!isEdit;
                    if (editMoreBottomAdapter != null)
                        editMoreBottomAdapter.setEdit(isEdit);
                    if (editMoreMyAdapter != null)
                        editMoreMyAdapter.setEdit(isEdit);
                }
                break;

            case R.id.textViewEdit:
                isEdit = !isEdit;
                if (isEdit) {
                    textViewEdit.setText("完成");
                    imgBack.setVisibility(View.GONE);
                    textViewCancle.setVisibility(View.VISIBLE);
                } else {
                    textViewEdit.setText("编辑");
                    imgBack.setVisibility(View.VISIBLE);
                    textViewCancle.setVisibility(View.GONE);
                    // Joins the ids in display order; for example, ids 27, 113 and 109 give
                    // "27,113,109" after the trailing comma is cut. An empty list gives an empty
                    // string.
                    StringBuilder ids = new StringBuilder();
                    // If icons is still null, the loop throws and the exception is caught. ids
                    // then stays empty, and the null check below skips the update.
                    try {

                        for (int i = 0; i < icons.size(); i++) {
                            ids.append(icons.get(i).getId() + ",");
                        }

                        // 去掉末尾的逗号
                        if (ids.length() > 0) {
                            ids.setLength(ids.length() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sends the new order and refreshes the snapshot, so a later cancel goes back
                    // to this saved state rather than the first load.
                    if (icons != null) {
                        mPresenter.updateAdmin(mContext, MainActivity.activity.login.getData().getAdmin().getId(), ids.toString());
                        oldIcons.clear();
                        oldIcons.addAll(icons);
                    }
                    // Reports result 1000 to the caller, the same code the back paths use.
                    setResult(1000);
                }

                if (editMoreBottomAdapter != null)
                    editMoreBottomAdapter.setEdit(isEdit);
                if (editMoreMyAdapter != null)
                    editMoreMyAdapter.setEdit(isEdit);
                break;
        }
    }

    private boolean isEdit;
    EditMoreBottomAdapter editMoreBottomAdapter;
    EditMoreMyAdapter editMoreMyAdapter;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Removes only the first icon with a matching id and does nothing if the id is not found.
     * Re-sending the mode to both adapters is the only refresh this method makes.
     */
    public void removeIcons(int id) {
        int indexRemove = -1;
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i).getId() == id) {
                indexRemove = i;
                Utils.mLogError("==-->RemoveIndex " + indexRemove);
                break;
            }
        }
        if (indexRemove != -1) {
            icons.remove(indexRemove);
        }
        if (editMoreBottomAdapter != null)
            editMoreBottomAdapter.setEdit(isEdit);
        if (editMoreMyAdapter != null)
            editMoreMyAdapter.setEdit(isEdit);
    }

    /**
     * Converts a bottom-list entry into a top-grid bean and appends it at the end, without
     * checking whether that id is already present.
     */
    public void addTopIcon(MoreIcons.DataBean.SysMenusBean icon) {
        ServiceMainIcons.DataBean iconAdd=new ServiceMainIcons.DataBean();

        iconAdd.setId(icon.getId());
        iconAdd.setName(icon.getName());
        // Rank is turned into a string for the top bean, and a null rank stays null.
        if(icon.getRank()!=null){
            iconAdd.setRank(icon.getRank().toString());
        }else {
            iconAdd.setRank(null);
        }



        iconAdd.setImg(icon.getImg());
        iconAdd.setUrl(icon.getUrl());
        iconAdd.setUrl(icon.getUrl());
        iconAdd.setStatus(icon.getStatus());
        iconAdd.setMark(icon.getMark());
        iconAdd.setMark(icon.getMark());
        iconAdd.setClassifyid(icon.getClassifyid());
        iconAdd.setClassifyname(icon.getClassifyname());

        icons.add(iconAdd);
        if (editMoreBottomAdapter != null)
            editMoreBottomAdapter.setEdit(isEdit);
        if (editMoreMyAdapter != null)
            editMoreMyAdapter.setEdit(isEdit);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes the screen with result 1000 without restoring or saving any
            // edits in progress.
            case KeyEvent.KEYCODE_BACK:
                setResult(1000);
                finish();
                    break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        // Layout resource that holds the views bound above and the vp and tl_3 views looked up in
        // initView.
        return R.layout.activity_editmore;
    }
}
