/*
 * Base for screens without a presenter. onCreate sets up context fields, a progress dialog,
 * preferences, Gson and a scanner configuration, and records the screens that skip the update and
 * popup checks. onResume repeats the update-package check and the logged-in delayed popup. On
 * ADActivity it also compares the loaded page URL with a few addresses before it decides whether
 * to schedule the popup. The timer shared by startPopActivity and onPause is the state that links
 * these steps, and onDestroy closes a progress dialog that is still showing.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import cn.bertsir.zbar.QrConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.InvitationCodePhoneActivity;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;
import io.dcloud.H5E9B6619.utils.MProgressDialog;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseActivityUnMvpActivity extends FragmentActivity {
    public Context mContext;
    public Activity activity;
    public QrConfig qrConfig = null;
    public Gson gson;
    public Gson gsonHasNull = new GsonBuilder().serializeNulls().create();
    public MProgressDialog mPDialog;
    public SharedPreferenceTagValueUtil sp;

    private List<String> classNames = new ArrayList<>();
    public Timer timer = null;
    public TimerTask timerTask = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        mPDialog = new MProgressDialog(this);
        sp = SharedPreferenceTagValueUtil.getInstance(mContext);
        gson = new Gson();
        // Built once per activity so any screen can launch the scanner with the same style. It
        // reads a string resource, so it must run after super.onCreate.
        qrConfig = new QrConfig.Builder()
                .setDesText(getResources().getString(R.string.tips_scan_code))
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setNeedCrop(false)//是否开启裁剪
                .setCornerColor(Color.parseColor("#E42E30"))//设置扫描框颜色
                .setLineColor(Color.parseColor("#E42E30"))//设置扫描线颜色
                .setLineSpeed(3000)//设置扫描线速度
                .setScanType(3)//设置扫码类型（二维码，条形码，全部，自定义，）
                .setScanViewType(1)//设置扫描框类型（取景框，横线，网格）
                .setCustombarcodeformat(13)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setTitleText("扫描")//设置Tittle文字
                .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                .setShowZoom(true)//是否手动调整焦距
                .setAutoZoom(true)//是否自动调整焦距
                .setScreenOrientation(1)//设置屏幕方向
                .create();

        // Same timer lifecycle as the MVP base: onPause cancels it and sets it to null, and
        // startPopActivity recreates it on demand.
        timer = new Timer();
        classNames.clear();
        classNames.add("io.dcloud.H5E9B6619.activity.WelcomeActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.ADActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.LoginActivity");
        // Besides the welcome, ad and login screens, the user protocol screen is also kept free of
        // the update prompt and the popup.
        classNames.add("io.dcloud.H5E9B6619.activity.UserProtocolActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            //证明倒计时在运行
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null){
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String file = Environment.getExternalStorageDirectory() + "/ALLEN/" + "AllenVersionPath2/";//获取外部存储设备和目录
        String className = getClass().getName();
        Utils.mLogError("==-->className "+className);
        String fileName = file + "io.dcloud.H5E9B6619.apk";//获取到下载的文件名地址
        boolean isFile = Utils.isApkFile(mContext,fileName);
        // The update prompt needs the package file to be present and BaseApplication.isMust to be
        // 1, and the current screen must be missing from classNames.
        if (isFile && BaseApplication.isMust == 1) {
            //证明登录页面是不弹窗
            boolean isExist = false;
            for (int i = 0; i < classNames.size(); i++) {
                if (classNames.get(i).equals(className)){
                    isExist = true;
                }
            }
            if (!isExist){
                BaseApplication.UpdateVersion(false);
            }
        }
        String phone = Utils.SystemIsOpen(mContext, "userAccount");
        String pwd = Utils.SystemIsOpen(mContext, "userPassword");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            boolean isExist = false;
            for (int i = 0; i < classNames.size(); i++) {
                if (classNames.get(i).equals(className)){
                    isExist = true;
                }
            }
            if (!isExist) {
                // There is no once-only flag here: on MainAc the popup is scheduled on every
                // resume unless bossTypeCode is 100058.
                if(className.equals("io.dcloud.H5E9B6619.activity.MainAc")){
                    int numA = sp.getInt("bossTypeCode",0);
                    if (numA == 100058){
                        return;
                    }
                    startPopActivity(this,sp.getInt("spaceTime", 0));
                }else{
                    try {
                        // Any typeCode entry of 100058, 100055 or 100051 stops the popup, for
                        // example "100051" alone suppresses it.
                        String[]numALL= sp.getString("typeCode","").split(",");
                        List<String> imageN = Arrays.asList(numALL);
                        boolean isShow = true;
                        for (int i = 0;i<imageN.size();i++){
                            if(imageN.get(i).equals("100058") || imageN.get(i).equals("100055") || imageN.get(i).equals("100051")){
                                isShow = false;
                            }
                        }
                        if (isShow){
                            startPopActivity(this,sp.getInt("spaceTime", 0));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // On ADActivity, whether the popup appears also depends on the page that activity is
        // showing.
        if (className.equals("io.dcloud.H5E9B6619.activity.ADActivity")){
            try {
                if (ADActivity.act != null){
                    // Only logs the current URLs of the two web screens; a failure here is caught
                    // and does not block the checks below.
                    Utils.mLogError("==-->weball ad url:= " + ADActivity.act.getUrl());
                }
                if (InvitationCodePhoneActivity.act != null){
                    Utils.mLogError("==-->weball in url:= " + InvitationCodePhoneActivity.act.getUrl());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            List<String> shows = new ArrayList<>();
            shows.clear();
            // The popup is suppressed only when ADActivity.act's URL exactly equals the find page,
            // the activity page or the value-service address. Any other string, such as one of
            // these with a query suffix, leaves isShow true.
            String add = ServerUrl.getWebServerUrl() + "/activityPage";
            shows.add(ServerUrl.getWebServerUrl() + "/find");
            shows.add(add);
            shows.add("https://company.example/valueService");
            boolean isShow = true;
            for (int i = 0; i < shows.size(); i++) {
                if (ADActivity.act.getUrl().equals(shows.get(i))) {
                    isShow = false;
                }
            }
            if (isShow) {
                // With no MainActivity instance, the popup is scheduled from this screen unless
                // bossTypeCode is 100058.
                if (MainActivity.activity == null){
                    int numA = sp.getInt("bossTypeCode",0);
                    if (numA == 100058){
                        return;
                    }
                    startPopActivity((Activity) mContext,sp.getInt("spaceTime", 0));
                }else{
                    try {
                        String[]numALL= sp.getString("typeCode","").split(",");
                        List<String> imageN = Arrays.asList(numALL);
                        boolean isShow2 = false;
                        for (int i = 0;i<imageN.size();i++){
                            if(imageN.get(i).equals("100058") || imageN.get(i).equals("100055")){
                                isShow2 = true;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Same delay rule as the MVP base: 0 means 3 seconds, otherwise timeIndex seconds. The task is
     * scheduled only while popList is empty, and otherwise an existing timer is cancelled and
     * dropped.
     */
    public void startPopActivity(Activity activity,int timeIndex){
        int timeNum = 3;
        if (timeIndex == 0){
            timeNum = 3;
        }else {
            timeNum = timeIndex;
        }
        if (BaseApplication.popList.size() <= 0){
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new MyTask(activity), timeNum*1000);
        }else{
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
    /**
     * Fires off the main thread and, if popList is still empty, always opens
     * InvitationCodePhoneActivity, whichever screen scheduled it.
     */
    class MyTask extends TimerTask {
        private Activity activity;

        public MyTask(Activity mAC) {
            activity = mAC;
        }

        @Override
        public void run() {
            if (BaseApplication.popList.size() <= 0){
                Intent intent = null;
                intent = new Intent(activity,InvitationCodePhoneActivity.class);
                startActivity(intent);
            }
        }
    }
    //初始化导航栏颜色
    public void initStatusBar(int res){
        // Unlike the MVP base, there is no SDK version check. onCreate never calls this method, so
        // a subclass must call it after setContentView, because it reads the content view's first
        // child.
        Window window = getWindow();
        //设置透明状态栏,这样才能让 ContentView 向上
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //获取系统状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        //添加 statusBarView 到布局中
        View statusBarView = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight1);
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(getResources().getColor(res));
        ViewGroup decorView = (ViewGroup)window.getDecorView();
        decorView.addView(statusBarView);
        //获取 ContentView
        ViewGroup contentView = (ViewGroup)findViewById(android.R.id.content);
        //contentView的子元素（即 xml 中设置的根布局）
        ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
        rootView.setFitsSystemWindows(true);
        //避免 rootView 延伸到状态栏的区域
        rootView.setClipToPadding(true);
    }
    @Override
    protected void onDestroy() {
        // Closes a progress dialog that is still showing so it does not outlive the activity
        // window; an error while closing is only logged.
        super.onDestroy();
        try {
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.closeDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
