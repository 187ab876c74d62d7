package io.dcloud.H5E9B6619.activity;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.dascom.print.SmartPrint;
import com.google.gson.JsonSyntaxException;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H5E9B6619.Bean.Banners;
import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.CompanyBean;
import io.dcloud.H5E9B6619.Bean.DeleteShop;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.IconsRecyAdapter;
import io.dcloud.H5E9B6619.adapter.MainAcShopAdapter;
import io.dcloud.H5E9B6619.adapter.SaleAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.GlideImageLoaderFourRound;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MyLinearLayoutManager;
import io.dcloud.H5E9B6619.view.SlideRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.library.view.BulletinView;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

import org.json.JSONException;
import org.json.JSONObject;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainAc extends BaseActivity<MainAcPresenter>
        implements MainAcContract.MainAcView, OnBannerListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;

    @BindView(R.id.bulletinView)
    BulletinView bulletinView;
    @BindView(R.id.bannerItemDetail)
    Banner bannerItemDetail;
    @BindView(R.id.canDeleteRecycle)
    SlideRecyclerView canDeleteRecycle;
    @BindView(R.id.imgHelpTwo)
    ImageView imgHelpTwo;
    @BindView(R.id.bottomIcons)
    RecyclerView bottomIcons;
    private BluetoothAdapter mBluetoothAdapter;
    private int clickShopPostion;
    List<ShopBean.DataBean> dataBeans;
    MainAcShopAdapter mainShopListRecyAdapter;
    private ArrayAdapter<String> adapter1;
    private long mExitTime;
    private int removePostion;//点击删除实时更换门店列表的门店
    private int shopSid = -1;

    /**
     * When this is true, onDestroy asks binder to disconnect the current port.
     */
    public static boolean ISCONNECT = false;

    private ArrayList<String> listBannerStr = new ArrayList<>();
    private int mWidth = 0;

    GuideView guideView;
    GuideView guideViewHelp;

    public boolean isConnectAfterDisconnect = false;

    private SmartPrint mSmartPrint = null;
    public static IMyBinder binder;
    private Login login;
    private boolean btopenflag = false;
    boolean whenDestroy = false;
    SmallXprinterReceiver netReciever;
    /**
     * Set to the current instance in initView.
     */
    public static MainAc mainAc;


    public Timer time = null;
    public Timer timeDialog = null;
    public TimerTask timerTask = null;
    public TimerTask timerTaskDialog = null;
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH};

    public zpBluetoothPrinter zpSDK = null;


    @Override
    public void initView() {
        mainAc = this;
        JPushInterface.init(getApplicationContext());
        // Limits JPush to keeping the latest notification only.
        int badgeCount = 1;
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), badgeCount);
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        // The registration id can be empty before JPush has registered. It is then not saved, and
        // any id saved earlier stays for the pushInform below.
        if (!registrationId.isEmpty()) {
            Global.SavePushId(mContext, registrationId);
        }
        Utils.mLogError("==-->推送注册id "+registrationId);
        imgBack.setVisibility(View.GONE);
        imgRightClose.setVisibility(View.GONE);
        textViewCancle.setVisibility(View.GONE);
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("新建店铺");
        // -1 marks that no delete has been started yet.
        removePostion = -1;
        // The login passed in the intent is used first. Only when it is absent is the JSON saved
        // under "loginObj" parsed instead.
        login = (Login) getIntent().getSerializableExtra("login");
        if (login == null) {
            try {
                String loginObj = sp.getString("loginObj", "");
                login = gson.fromJson(loginObj, Login.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        }
        // The loading dialog opened here is closed by whichever callback arrives first: showList,
        // showIcons, showError or showDetail.
        mPDialog.showDialog();

        mPresenter.requestList(mContext, Utils.getCid(mContext), "N");
        mPresenter.getSysMenu(mContext, Utils.getCid(mContext), Utils.getSid(mContext), "0");
        PushInform pushInform = new PushInform();
        pushInform.cid = Utils.getCid(mContext);
        pushInform.sid = login.getData().getAdmin().getSid();
        pushInform.androidRegistrationId = Global.getPushId(mContext);
        pushInform.account = login.getData().getAdmin().getAccount();
        mPresenter.addJPushregistrationId(mContext, pushInform);


        // The list is cleared before the request so a repeated initView does not append duplicate
        // images. The banner is only started when at least one URL arrived.
        listBannerStr.clear();
        CommUtils.getCarouselList(Utils.getToken(mContext), 0, 1, 1000, new CallBack() {
            @Override
            public void SuccessOk(String obj) {
                if (Utils.getJson(obj)) {
                    Banners banners = gson.fromJson(obj, Banners.class);
                    List<Banners.DataBean> data = banners.getData();
                    for (int i = 0; i < data.size(); i++) {
                        listBannerStr.add(data.get(i).getImgurl());
                    }
                }
                if (listBannerStr.size() > 0)
                    setBanner();
            }

            @Override
            public void ErrorOk(String errorMsg) {

            }
        });

        CommUtils.getGoordsCountBycid(Utils.getToken(mContext), Utils.getCid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String obj) {
                try {
                    if (Utils.getJson(obj)) {
                        JSONObject object = new JSONObject(obj);
                        if (object.has("data") && !object.isNull("data")) {
                            JSONObject data = object.getJSONObject("data");
                            if (data.has("status") && !data.isNull("status")) {
                                //在status为1时弹出选择框确定是否播放新手教学视频
                                if (data.getInt("status") == 1) {
                                    new MDialog.Builder(mContext)
                                            .setType(MDialog.DIALOGTYPE_CONFIRM)
                                            .setMessage("是否播放新手教学视频")
                                            .setCancelStr("取消").setOKStr("观看")
                                            .setCancelTextColor(getResources().getColor(R.color.a999999))
                                            .setOKTextColor(getResources().getColor(R.color.a999999))
                                            .setMsgTextColor(getResources().getColor(R.color.black))
                                            .positiveListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, VideoPlayingActivity.class);
                                                    // The result comes back under request code 1049.
                                                    startActivityForResult(intent,1049);
                                                }
                                            })
                                            .negativeListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                }
                                            }).build().show();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {

            }
        });
    }

    private void setBanner() {
        bannerItemDetail
                .setImages(listBannerStr)
                .setImageLoader(new GlideImageLoaderFourRound())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void setTitle() {
        topTitle.setText("掌大师");
    }

    /**
     * Returns true when the shop list is empty and the add-shop guide is shown, and false when
     * rows exist. dataBeans must already be set by showList. The second guide is built here but
     * only shown once the first one is tapped.
     */
    private boolean setGuide() {
        if (dataBeans.size() > 0) {
            canDeleteRecycle.setVisibility(View.VISIBLE);
            return false;
        } else {
            canDeleteRecycle.setVisibility(View.INVISIBLE);
            ImageView view = new ImageView(this);
            view.setImageResource(R.mipmap.guide_addshop);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams sizes are in pixels, so this guide image keeps the same pixel size on
            // every screen density.
            layoutParams.width = 334;
            layoutParams.height = 281;
            view.setLayoutParams(layoutParams);
            guideView = GuideView.Builder.newInstance(this)
                    .setTargetView(textViewEdit)//设置目标
                    .setCustomGuideView(view)
                    .setDirction(GuideView.Direction.LEFT_BOTTOM)
                    .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                    .setBgColor(getResources().getColor(R.color.shadow))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideView.hide();
                            guideViewHelp.show();//开启添加引导帮助提示
                        }
                    })
                    .build();
            guideView.show();


            ImageView viewHelp = new ImageView(this);
            viewHelp.setImageResource(R.mipmap.guide_add_help);
            RelativeLayout.LayoutParams layoutParamsHelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            viewHelp.setLayoutParams(layoutParamsHelp);
            guideViewHelp = GuideView.Builder.newInstance(this)
                    .setTargetView(imgHelpTwo)//设置目标
                    .setCustomGuideView(viewHelp)
                    .setDirction(GuideView.Direction.RIGHT_TOP)
                    .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                    .setBgColor(getResources().getColor(R.color.shadow))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideViewHelp.hide();
                        }
                    })
                    .build();
            return true;
        }
    }

    @Override
    public void initData() {
        // A url extra opens ADActivity on top of this screen right after it starts.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public MainAcPresenter createPresenter() {
        return new MainAcPresenter();
    }

    /**
     * Each call replaces dataBeans and builds a new adapter, so the click listeners below always
     * see the current list. An empty result returns early and leaves the previous list on screen.
     */
    @Override
    public void showList(Object obj) {
        mPDialog.closeDialog();
        if (Utils.isObjectEmpty(obj)) {
            return;
        }
        ShopBean shopBean = (ShopBean) obj;
        dataBeans = shopBean.getData();
        canDeleteRecycle.setLayoutManager(new MyLinearLayoutManager(MainAc.this, RecyclerView.VERTICAL, false));
        mainShopListRecyAdapter = new MainAcShopAdapter(mContext, dataBeans);
        canDeleteRecycle.setAdapter(mainShopListRecyAdapter);
        canDeleteRecycle.setHasFixedSize(true);
        canDeleteRecycle.setNestedScrollingEnabled(true);

        mainShopListRecyAdapter.setOnDeleteClickListener(new MainAcShopAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int postion) {
                //点击删除
                mPDialog.showDialog();
                mPresenter.sendCodeByCid(mContext, Utils.getCid(mContext));
                // The sid and position are stored for later. showDetail case 1 reads shopSid when
                // the verification code response arrives, and updateShopList removes
                // removePostion.
                shopSid = dataBeans.get(postion).getId();
                removePostion = postion;
            }
        });
        mainShopListRecyAdapter.setOnMainClickLister(new MainAcShopAdapter.OnMainClickLister() {
            @Override
            public void click(View view, int postion) {
                //点击主布局
                clickShopPostion = postion;

                Intent intent = new Intent(mContext, MainActivity.class);
                // The list is passed as a Serializable extra. The cast throws at runtime if the
                // list implementation is not Serializable.
                intent.putExtra("shopList", (Serializable) dataBeans);
                intent.putExtra("login", login);
                intent.putExtra("clickShopPostion", clickShopPostion);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        mPDialog.closeDialog();
        try {
            Utils.mLogError("==-->errorMsg " + errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIcons(Object obj) {
        mPDialog.closeDialog();
        if (Utils.isObjectEmpty(obj))
            return;
        final List<BossServiceIcon.DataBean> data = ((BossServiceIcon) obj).getData();
        // Service icons are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainAc.this, 3, RecyclerView.VERTICAL, false);
        bottomIcons.setLayoutManager(gridLayoutManager);
        IconsRecyAdapter iconsRecyAdapter = new IconsRecyAdapter(R.layout.adapter_service_icons_item, data);
        bottomIcons.setAdapter(iconsRecyAdapter);
        bottomIcons.setHasFixedSize(true);
        bottomIcons.setNestedScrollingEnabled(false);
        // Icons other than the one handled below open through goNext.
        iconsRecyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (data.get(position).getId() == 113) {
                // 跳总仓页面，把门店列表传过去
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("shopList", (Serializable) dataBeans);
                intent.putExtra("isZongCang", true);
                startActivity(intent);
            } else goNext(position, data);

        });

    }


    private void goNext(int position, List<BossServiceIcon.DataBean> data) {
        // Items with status "2" always open the fixed "/activityPage" path instead of their own
        // URL.
        if (data.get(position).getStatus().equals("2")) {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", "/activityPage");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", data.get(position).getUrl());
            startActivity(intent);
        }
    }

    /**
     * Opens the delete screen with the token taken from the response data and the shop sid saved
     * by the last delete click.
     */
    private void goDeleteShop(DeleteShop deleteShop) {
        Intent intent = new Intent(mContext, DeleteShopActivity.class);
        intent.putExtra("token", deleteShop.getData());
        intent.putExtra("shopSid", shopSid);
        startActivity(intent);
    }

    @Override
    public void showUnConnectBles(Object Obj) {
        mPDialog.closeDialog();
        // clickShopPostion comes from the last shop row tapped in showList, so this must only run
        // after such a tap. The shop JSON is saved under "shop", and the unConnectBles extra is
        // always set, as an empty string when there is no print group.
        ShopBean.DataBean dataBean = dataBeans.get(clickShopPostion);
        UnConnectBle unConnectBle = (UnConnectBle) Obj;
        String Shop = gson.toJson(unConnectBle.getData());
        sp.saveString("shop", Shop);
        Intent intent = new Intent(mContext, MainActivity.class);
        String unRemoveBleStr = "";
        intent.putExtra("shopList", (Serializable) dataBeans);
        intent.putExtra("login", login);
        intent.putExtra("clickShopPostion", clickShopPostion);
        if (unConnectBle.getData().getPrintgroup() != null) {
            unRemoveBleStr = unConnectBle.getData().getPrintgroup().toString();
            intent.putExtra("unConnectBles", unRemoveBleStr);
        } else {
            intent.putExtra("unConnectBles", "");
        }
        startActivity(intent);
    }

    /**
     * What obj means depends on type. 0 is only logged, 1 is the delete-shop verification code
     * response, and 2 is the company record whose name becomes the title.
     */
    @Override
    public void showDetail(Object obj, int type) {
        mPDialog.closeDialog();
        Utils.mLogError("==-->object " + obj.toString() + "  type " + type);
        switch (type) {
            case 0:
                Utils.mLogError("==-->obj" + obj.toString());
                break;

            case 1:
                try {
                    Utils.mLogError("==-->获取删除店铺验证码" + obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // Only code 200 with a non-null data field saves the token under "token" and
                    // opens DeleteShopActivity with the stored shopSid. Every other reply just
                    // shows its msg text.
                    if (jsonObject.getInt("code") == 200) {
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            sp.saveString("token", jsonObject.getString("data"));
                            Intent intent = new Intent(mContext, DeleteShopActivity.class);
                            intent.putExtra("shopSid", shopSid);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                        }
                    } else {
                        ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    CompanyBean companyBean = gson.fromJson(obj.toString(), CompanyBean.class);
                    // An empty name, or any parse failure caught below, keeps the title set in
                    // setTitle.
                    if (!TextUtils.isEmpty(companyBean.getData().getName()))
                        topTitle.setText("" + companyBean.getData().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void showNotices(List list) {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bulletinView.setAdapter(new SaleAdapter(mContext, list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The activity is registered in the shared activity list before the version check and
        // permission requests.
        BaseApplication.activityList.add(this);
        for (int i = 0; i < BaseApplication.activityList.size(); i++) {
            Utils.mLogError("==-->BaseApplication.activityList " + BaseApplication.activityList.get(i));
        }
        BaseApplication.UpdateVersion(false);
        // checkPermission must run first. It fills per with only the permissions not yet granted,
        // and requestPermission then asks for those under request code 4. If all are granted, per
        // stays empty and no dialog appears.
        checkPermission();
        requestPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void requestPermission() {
        if (per.size() > 0) {
            String[] permission = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(permission), 4);
        }
    }

    private void checkPermission() {
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                    permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCompanyId(mContext, Utils.getCid(mContext));
        mWidth = Utils.getDisplayMetrics(this)[0];
        setLayout(mWidth);
        mPresenter.requestNotice(mContext);
    }



    /**
     * Each teardown step has its own try block. A receiver that was never registered or a null
     * timer then throws only inside that block, and the steps after it still run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.mLogError("==-->onDestroy");
        isConnectAfterDisconnect = false;
        try {
            whenDestroy = true;
            if (mSmartPrint != null) {
                btopenflag = false;
            }
            unregisterReceiver(DSmReceiver);
        } catch (Exception w) {
            w.printStackTrace();
        }
        try {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                if (ActivityCompat.checkSelfPermission(MainAc.this,
                        android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (ISCONNECT)
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");
                    }

                    @Override
                    public void onfailed() {

                    }
                });
            if (binder != null) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");
                    }

                    @Override
                    public void onfailed() {

                    }
                });
            }
            unregisterReceiver(netReciever);
            unregisterReceiver(mReceiver460b);
            // The static binder is cleared before the service is unbound, so it keeps no reference
            // after this activity is destroyed.
            binder = null;
            unbindService(conn); //解除服务绑定
        } catch (Exception w) {
            w.printStackTrace();
        }
        try {
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PictureFileUtils.deleteCacheDirFile(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Either timer field may still be null here. The exception that follows is caught so
            // the later steps still run, and both fields are nulled once cancelled.
            time.cancel();
            timerTask.cancel();
            time = null;
            timerTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timeDialog.cancel();
            timerTaskDialog.cancel();
            timeDialog = null;
            timerTaskDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AgentWebConfig.clearDiskCache(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private void setLayout(int width) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerItemDetail.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The banner height keeps a 1400:400 ratio to the screen width. The integer math runs
        // before the cast, so 1080 px gives 432000 / 1400 = 308, not 308.57. It is recomputed on
        // every resume.
        layoutParams.height = (int) (width * 400 / 1400);
        bannerItemDetail.setLayoutParams(layoutParams);
    }

    /**
     * Removes the shop at removePostion, which onDeleteClick sets. Until a delete has been started
     * it is still -1 from initView, and remove(-1) throws. closeMenu then shuts the slide menu
     * that was swiped open on that row.
     */
    public void updateShopList(){
        dataBeans.remove(removePostion);
        mainShopListRecyAdapter.notifyDataSetChanged();
        canDeleteRecycle.closeMenu();
    }

    /**
     * Exiting takes two back presses within 2000 ms. mExitTime starts at 0, so the first press
     * always shows the toast and records the time. With presses at t and t+1500 the app exits; at
     * t+2500 the toast shows again and the clock restarts. On exit, pending version-check tasks
     * are cancelled, the activity is finished and System.exit(0) ends the whole process.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showToastShortBottom(mContext, "再按一次退出掌大师");
            mExitTime = System.currentTimeMillis();
        } else {
            AllenVersionChecker.getInstance().cancelAllMission(mContext);
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and never reaches the default handling, so back
        // never simply closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
