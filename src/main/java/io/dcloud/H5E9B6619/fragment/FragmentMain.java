/*
 * Builds the home tab: a top bar, a picture banner, a scrolling notice strip, a row of fixed
 * shortcuts and a three-column grid of function icons. Views are bound in onCreateView, and a
 * broadcast receiver is registered in onViewCreated; both are released in onDestroyView. getData
 * asks the presenter for the icon menu and the notices, and the presenter answers through
 * showIcons and showNotices, which also close the loading dialog opened by getData. Dragging an
 * icon reorders the shared icons list and sends the new id order back to the server. The top area
 * switches between two styles from MainActivity state, a server flag or a broadcast.
 */
package io.dcloud.H5E9B6619.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H5E9B6619.Bean.Banners;
import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseManagementActivity;
import io.dcloud.H5E9B6619.activity.CaiGouXiaBoActivity;
import io.dcloud.H5E9B6619.activity.EditMoreActivity;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.activity.SearchGoodActivity;
import io.dcloud.H5E9B6619.activity.SettingActivity;
import io.dcloud.H5E9B6619.activity.XiaBoHistoryActivity;
import io.dcloud.H5E9B6619.adapter.FragmentMainBottomAdapter;
import io.dcloud.H5E9B6619.adapter.SaleAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.base.impl.BaseFragment;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Contract.FragmentMainContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMain.Presenter.FragmentMainPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.GlideImageLoaderFourRound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.bakumon.library.view.BulletinView;
import me.leolin.shortcutbadger.ShortcutBadger;

public class FragmentMain extends BaseFragment<FragmentMainPresenter> implements FragmentMainContract.FragmentMainView,
        OnBannerListener {
    /**
     * Lazily creates one shared instance in the static field and hands the same object to every
     * later caller, so the field must not be reset while the fragment is in use.
     */
    public static FragmentMain getFragmentMain() {
        if (fragmentMain == null) {
            fragmentMain = new FragmentMain();
        }
        return fragmentMain;
    }

    private static FragmentMain fragmentMain;
    @BindView(R.id.editQuery)
    LinearLayout editQuery;
    @BindView(R.id.textViewSearch)
    TextView textViewSearch;
    @BindView(R.id.imgShowDraw)
    ImageView imgShowDraw;
    @BindView(R.id.textViewNoticeNum)
    TextView textViewNoticeNum;
    @BindView(R.id.imgBillHistory)
    ImageView imgBillHistory;
    @BindView(R.id.layoutBillHistory)
    LinearLayout layoutBillHistory;
    @BindView(R.id.bulletinView)
    BulletinView bulletinView;
    @BindView(R.id.imgSaleMall)
    ImageView imgSaleMall;
    @BindView(R.id.layoutSaleMall)
    RelativeLayout layoutSaleMall;
    @BindView(R.id.imgSaleReport)
    ImageView imgSaleReport;
    @BindView(R.id.layoutSaleReport)
    LinearLayout layoutSaleReport;
    @BindView(R.id.bottomIcons)
    RecyclerView bottomIcons;
    @BindView(R.id.bannerItemDetail)
    Banner bannerItemDetail;
    @BindView(R.id.topThreeIcon)
    LinearLayout topThreeIcon;
    @BindView(R.id.layoutTopBack)
    LinearLayout layoutTopBack;
    @BindView(R.id.relayoutTopBack)
    RelativeLayout relayoutTopBack;
    /**
     * Kept so onDestroyView can unregister exactly the receiver that initReceiver registered, then
     * cleared to null so it is not unregistered twice.
     */
    private MyReceiver myReceiver;
    private MyReceiver receiver;
    /**
     * Mirrors onHiddenChanged; getData reads it to skip the loading dialog while the fragment is
     * hidden.
     */
    private boolean isHidden;
    private int mWidth = 0;
    /**
     * Image URLs for the banner, refilled on each initView call before the carousel request is
     * made.
     */
    private ArrayList<String> listBannerStr = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    /**
     * Listens for the "android.intent.action.FragmentMain" broadcast so another screen can switch
     * the top area style. It is registered on mContext in onViewCreated and unregistered in
     * onDestroyView.
     */
    private void initReceiver() {
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FragmentMain");
        mContext.registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public void initView() {
        // type "1" shows the drawer button here, and the same value later decides whether onResume
        // asks the server for the warehouse flag. The badge shows the stored notice count, e.g. 3
        // shows "3" and 0 hides the badge.
        type = sp.getString("type", "");
        int intEntity = sp.getInt("noticeNum", 0);
        textViewNoticeNum.setText(intEntity + "");
        if (intEntity > 0) {
            textViewNoticeNum.setVisibility(View.VISIBLE);
        } else {
            textViewNoticeNum.setVisibility(View.GONE);
        }
        // Cleared before the request so a repeated initView does not append the same URLs twice.
        listBannerStr.clear();
        CommUtils.getCarouselList(Utils.getToken(mContext), 0, 1, 1000, new CallBack() {

            @Override
            public void SuccessOk(String response) {
                // Only a response that Utils.getJson accepts is parsed; each DataBean adds its
                // imgurl in server order.
                if (Utils.getJson(response)) {
                    List<Banners.DataBean> dataBeans = gson.fromJson(response, Banners.class).getData();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        listBannerStr.add(dataBeans.get(i).getImgurl());
                    }
                }
                // The banner is started only when at least one URL arrived, so an empty or failed
                // response leaves it untouched.
                if (listBannerStr.size() > 0) {
                    setBanner();
                }
            }

            @Override
            public void ErrorOk(String response) {

            }
        });
        // Any type other than "1", including the empty default, hides the drawer toggle.
        if (!type.equals("1")) {
            imgShowDraw.setVisibility(View.GONE);
        } else {
            imgShowDraw.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public FragmentMainPresenter createPresenter() {
        return new FragmentMainPresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /*
     *
     * 调动unBind()方法
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; after this the bound view fields
        // are null, which the async callbacks check.
        unbinder.unbind();
        // The receiver is unregistered from the same mContext it was registered on, and the field
        // is nulled so a second destroy skips it.
        if (null != myReceiver) {
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    /**
     * Only closes the loading dialog; the list is not used here. The try block keeps a dialog
     * failure from crashing the callback.
     */
    @Override
    public void showList(List list) {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ItemTouchHelper mItemTouchHelper;

    /*
     *
     * 首页 bottom
     * 功能模块
     * */
    private ServiceMainIcons bossServiceIcon;
    /*
     *
     * 常用功能模块
     * 数组
     * */
    List<ServiceMainIcons.DataBean> icons = null;
    private String type;

    @Override
    public void showIcons(Object data) {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter hands the menu as an Object, so it is cast here; the list it returns
        // becomes the shared icons field that the click and drag handlers read.
        bossServiceIcon = (ServiceMainIcons) data;
        icons = bossServiceIcon.getData();
        ServiceMainIcons.DataBean dataBean = new ServiceMainIcons.DataBean();
        // A trailing "更多" entry is always appended; the click handler treats it as the way into
        // EditMoreActivity, and the drag handler leaves the last item out of the saved order.
        dataBean.setName("更多");
        icons.add(dataBean);
        // Each call builds a new grid manager, adapter and touch helper, so a reload from getData
        // fully replaces the previous grid.
        GridLayoutManager layoutmanager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        bottomIcons.setLayoutManager(layoutmanager);
        final FragmentMainBottomAdapter iconsRecyAdapter = new FragmentMainBottomAdapter(R.layout.adapter_service_icons_item, icons);
        bottomIcons.setAdapter(iconsRecyAdapter);
        bottomIcons.setHasFixedSize(true);
        /*
         *
         * 功能模块 点击
         * */
        bottomIcons.setNestedScrollingEnabled(false);
        iconsRecyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The "更多" entry skips the status checks, because it is built locally and only its
                // name is set. For other items, status "0" shows a toast and stops, and status "2"
                // opens the "/activityPage" page.
                if(icons!=null&&icons.size()>0){
                    ServiceMainIcons.DataBean item=icons.get(position);
                    if(!item.getName().equals("更多")){
                        if(item.getStatus().equals("0")){
                            ToastUtil.showToastShortBottom(mContext,"当前权限暂未开通");
                            return;
                        }
                        if(item.getStatus().equals("2")){
                            Intent innerIntent = new Intent(mContext, ADActivity.class);
                            innerIntent.putExtra("url", "/activityPage");
                            startActivity(innerIntent);
                            return;
                        }
                    }
                    try {
                        // A size of 1 means the server sent no icons and only the appended "更多"
                        // entry is there, so it goes straight to EditMoreActivity with request
                        // code 1004.
                        if(icons.size()==1){
                            Intent innerIntent = new Intent(mContext, EditMoreActivity.class);
                            startActivityForResult(innerIntent, 1004);
                        }else{
                            Log.d("FragmentMain", "onItemClick: item.getId()："+item.getId());
                            // Known ids open native screens: 113, 114, 115, 109, 119 and 27 each
                            // map to one activity. Other items fall through to the position and
                            // status checks below.
                            if(item.getId()==113){
                                Intent intent = new Intent(mContext, BossWareHouseManagementActivity.class);
                                startActivity(intent);
                            }else if(item.getId()==114){
                                Intent intent = new Intent(mContext, CaiGouXiaBoActivity.class);
                                startActivity(intent);
                            }else if(item.getId()==115){
                                Intent intent = new Intent(mContext, XiaBoHistoryActivity.class);
                                startActivity(intent);
                            }else if(item.getId()==109){
                                Intent intent = new Intent(mContext, SettingActivity.class);
                                startActivity(intent);
                            }else if(item.getId()==119){
                                Intent intent = new Intent(mContext, SearchGoodActivity.class);
                                startActivity(intent);
                            }else if(item.getId()==27){
                                Intent intent = new Intent(mContext, BossWareHouseActivity.class);
                                startActivity(intent);
                            }else if(position==icons.size()-1){
                                Intent innerIntent = new Intent(mContext, EditMoreActivity.class);
                                startActivityForResult(innerIntent, 1004);
                            }else{
                                // Remaining items with status "1" open their own url in
                                // ADActivity. Status "0" shows the toast again, and any other
                                // status does nothing.
                                if (icons.get(position).getStatus().equals("1")) {
                                    Intent inneerIntent = new Intent(getActivity(), ADActivity.class);
                                    inneerIntent.putExtra("url", icons.get(position).getUrl());
                                    startActivity(inneerIntent);
                                } else if (icons.get(position).getStatus().equals("0")) {
                                    ToastUtil.showToastShortBottom(mContext, "当前权限暂未开通");
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }}
        });
        /*
         *
         * 首页功能图标拖拽
         * */
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Long press does not start a drag here, so dragging only starts when something calls
            // startDrag on the helper.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //所有方向都可以拖动时
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // In the three-column grid an icon may move in all four directions; swipeFlags
                    // 0 turns swipe-to-dismiss off.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                    /*
                     *
                     * 上下可以拖动时
                     * */
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Adjacent swaps shift the list one slot at a time, matching notifyItemMoved.
                // Example: moving from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 and
                // the two items after it move up one place.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(icons, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(icons, i, i - 1);
                    }
                }
                iconsRecyAdapter.notifyItemMoved(fromPosition, toPosition);
                Utils.mLogError("==-->拖动开始 " + fromPosition);
                Utils.mLogError("==-->拖动结束 " + toPosition);
                StringBuilder stringBuilder = new StringBuilder();
                // Builds a comma-separated id list of every icon except the last one, with no
                // trailing comma. Example: ids 5, 7, 9 followed by the "更多" entry give "5,7,9".
                for (int i = 0; i < icons.size() - 1; i++) {
                    Utils.mLogError("==--> " + icons.get(i).getName());
                    if (i != icons.size() - 2) {
                        stringBuilder.append(icons.get(i).getId() + ",");
                    } else {
                        stringBuilder.append(icons.get(i).getId());
                    }
                }
                // The order string is sent on every onMove step, not only when the drag ends,
                // using the admin id read from MainActivity's login data.
                Utils.mLogError("==-->拖动结束 stringBuilder " + stringBuilder.toString());
                /*
                 *
                 * 更新模块排序 */
                mPresenter.updateAdmin(mContext, MainActivity.activity.login.getData().getAdmin().getId(), stringBuilder.toString());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A dragged icon is tinted light gray while the helper is active; clearView below
                // resets it to transparent when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        mItemTouchHelper.attachToRecyclerView(bottomIcons);
    }

    /*
     *
     * 首页公告
     * */
    @Override
    public void showNotices(List list) {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The notice list goes to a SaleAdapter that feeds the scrolling bulletin view.
        bulletinView.setAdapter(new SaleAdapter(mContext, list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first value from getDisplayMetrics is used as the screen width to size the banner
        // before the data is reloaded.
        mWidth = Utils.getDisplayMetrics((Activity) mContext)[0];
        setLayout(mWidth);
        getData();
        // MainActivity's isZongCang flag sets the top style first; for any type other than "1" the
        // server flag below can then override it.
        setTopStyle(MainActivity.activity.isZongCang);
        if (!type.equals("1")) {
            getisNotPrintlist(Utils.getCid(mContext), Utils.getSid(mContext));
        }
    }

    private void setTopStyle(boolean xian) {
        if (xian) {
            topThreeIcon.setVisibility(View.INVISIBLE);
            bannerItemDetail.setVisibility(View.GONE);
            relayoutTopBack.setVisibility(View.VISIBLE);
            layoutTopBack.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        } else {
            topThreeIcon.setVisibility(View.VISIBLE);
            bannerItemDetail.setVisibility(View.VISIBLE);
            relayoutTopBack.setVisibility(View.GONE);
            layoutTopBack.setBackgroundColor(mContext.getResources().getColor(R.color.a5E8BFF));
        }
    }


    private void getisNotPrintlist(int cid, int sid) {
        CommUtils.getisNotPrintlist(Utils.getToken(mContext), cid, sid, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                UnConnectBle unConnectBle = gson.fromJson(response, UnConnectBle.class);
                // The callback may arrive after onDestroyView has unbound the views, so a null
                // bound view or an empty response ends it early.
                if (topThreeIcon == null || unConnectBle == null || unConnectBle.getData() == null) {
                    return;
                }
                // Only the exact value "Y" selects the warehouse style; null, "N" or anything else
                // shows the banner and the three icons.
                if ("Y".equals(unConnectBle.getData().getIsgeneralwarehouse())) {
                    setTopStyle(true);
                } else {
                    setTopStyle(false);
                }
            }

            @Override
            public void ErrorOk(String response) {
                mPDialog.closeDialog();
            }
        });
    }

    private void setLayout(int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerItemDetail.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The banner keeps a 1400:400 ratio to the screen width using integer math, e.g. a width
        // of 1080 gives 1080*400/1400 = 308 pixels.
        linearParams.height = width * 400 / 1400;
        bannerItemDetail.setLayoutParams(linearParams);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records the state; getData reads it the next time it runs.
        isHidden = hidden;
    }

    public void getData() {
        try {
            // Clearing the shared list empties the grid's backing data until showIcons replaces it
            // with the new response.
            if (null != icons) {
                icons.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The dialog is shown only while the fragment is visible; showIcons, showNotices,
            // showList and showError close it.
            if (!isHidden) {
                mPDialog.showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both requests answer asynchronously through the view callbacks, so their order of
        // arrival is not fixed.
        mPresenter.getSysHomeMenu(mContext, Utils.getId(mContext), Utils.getSid(mContext));
        mPresenter.requestNotice(mContext);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /*
         *
         * bind() unBind()
         * 调用该方法 一定在前面
         * */
        unbinder = ButterKnife.bind(this, view);
        Utils.mLogError("==-->111111111111111111111111");
        return view;
    }

    /*
     *
     * View 创建以后调用
     * */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than "1" triggers the version check with false as its argument.
        if (!sp.getString("type", "").equals("1")) {
            BaseApplication.UpdateVersion(false);
        }

        // Registered after the views exist, so setTopStyle in the receiver has bound views to work
        // on.
        initReceiver();

        getData();
    }

    @Override
    public void initData() {
    }


    private void setBanner() {
        // The chained calls set the image list, the rounded Glide loader and this fragment as
        // click listener before start() runs the banner.
        bannerItemDetail.setImages(listBannerStr).setImageLoader(new GlideImageLoaderFourRound()).setOnBannerListener
                (this).start();
    }


    @OnClick(R.id.textViewNoticeNum)
    public void onViewClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when EditMoreActivity returns with result code 1000 for request 1004; other
        // results leave the grid as it is.
        if (resultCode == 1000 && requestCode == 1004) {
            getData();
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }


    @OnClick({R.id.editQuery, R.id.textViewSearch, R.id.imgBillHistory, R.id.layoutBillHistory, R.id.imgSaleMall, R
            .id.layoutSaleMall, R.id.textViewNoticeNum, R.id.imgSaleReport, R.id
            .layoutSaleReport, R.id.imgShowDraw})
    public void onViewClicked(View view) {
        // typeCode is a comma-separated list read from preferences. If any entry is 100058, 100055
        // or 100051, the sale report shortcut opens "/particular"; for example, "100051,200" opens
        // it, while an empty string opens "/activityPage".
        List<String> listType = Arrays.asList(sp.getString("typeCode", "").split(","));
        boolean isUpdateSale = true;
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).equals("100058") || listType.get(i).equals("100055") || listType.get(i).equals
                    ("100051")) {
                isUpdateSale = false;
            }
        }
        switch (view.getId()) {
            case R.id.editQuery:
            case R.id.textViewSearch:
                Intent searchIntent = new Intent(mContext, ADActivity.class);
                searchIntent.putExtra("url", "/search");
                startActivity(searchIntent);
                break;
            case R.id.imgShowDraw:
                // Toggles the left drawer owned by MainActivity; the button is only visible when
                // type is "1".
                if (!MainActivity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    MainActivity.drawerLayout.closeDrawer(Gravity.LEFT);
                }
                break;
            case R.id.imgBillHistory:
            case R.id.layoutBillHistory:
                Intent billIntent = new Intent(mContext, ADActivity.class);
                String url = "/Printing?title=单据历史";
                billIntent.putExtra("url", url);
                startActivity(billIntent);
                break;
            case R.id.imgSaleMall:
            case R.id.layoutSaleMall:
            case R.id.textViewNoticeNum:
                // Opening the sales page clears the stored notice count, the launcher badge and
                // the on-screen badge together, so all three stay in step.
                sp.removeData("noticeNum");
                ShortcutBadger.removeCount(mContext);
                textViewNoticeNum.setVisibility(View.GONE);
                Intent saleNumIntent = new Intent(mContext, ADActivity.class);
                saleNumIntent.putExtra("url", "/salestreasure");
                startActivity(saleNumIntent);
                break;
            case R.id.imgSaleReport:
            case R.id.layoutSaleReport:
                // isUpdateSale stays true unless one of the listed codes matched, and in that case
                // the activity page opens.
                if (isUpdateSale) {
                    Intent innerIntent = new Intent(mContext, ADActivity.class);
                    innerIntent.putExtra("url", "/activityPage");
                    startActivity(innerIntent);
                } else {
                    Intent particularsIntent = new Intent(mContext, ADActivity.class);
                    particularsIntent.putExtra("url", "/particular");
                    startActivity(particularsIntent);
                }
                break;
            default:
                break;
        }
    }

    /*
     *
     * 接收总仓状态广播，刷新顶部样式
     * */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing isZongCang extra counts as false, which shows the banner style.
            boolean isIs = intent.getBooleanExtra("isZongCang", false);
            setTopStyle(isIs);
        }
    }
}
