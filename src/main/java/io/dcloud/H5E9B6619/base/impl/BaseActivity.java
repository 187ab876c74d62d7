/*
 * Base for MVP screens. onCreate asks the subclass for a layout, and only for a nonzero id sets
 * the content, binds views, creates Gson, dialog and preference helpers and attaches the
 * presenter. It then runs status bar setup, initView, initData and setTitle in that order.
 * onResume checks for a downloaded update package and, for a logged-in user, may schedule a timer
 * that opens a promotion or invitation screen after a delay. onPause cancels that timer, and
 * onDestroy hands cleanup to the presenter.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.InvitationCodePhoneActivity;
import io.dcloud.H5E9B6619.base.baseInterface.IPresenter;
import io.dcloud.H5E9B6619.base.baseInterface.IView;
import io.dcloud.H5E9B6619.utils.MProgressDialog;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity implements IView {
    public Context mContext;
    public P mPresenter;
    public Gson gson;
    public Gson gsonHasNull = new GsonBuilder().serializeNulls().create();
    public ProgressDialog dialog;
    public MProgressDialog mPDialog;
    public SharedPreferenceTagValueUtil sp;

    private List<String> classNames = new ArrayList<>();
    public Timer timer = null;
    public TimerTask timerTask = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id skips all helper setup, so mContext, sp, dialog and mPresenter stay null for
        // the rest of the lifecycle.
        int layoutId = getLayoutResId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
            mContext = this;
            gson = new Gson();
            mPDialog = new MProgressDialog(this);
            dialog = new ProgressDialog(this);
            sp = SharedPreferenceTagValueUtil.getInstance(mContext);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attatchView(this);
            }
        }
        // Runs after setContentView because it reaches into the content view's first child.
        initStatusBar(R.color.black);
        initView();
        initData();
        setTitle();

        // Each creation starts a new Timer. onPause cancels it, and startPopActivity rebuilds one
        // if it is missing.
        timer = new Timer();
        // Screens listed here never get the update prompt or the delayed popup; names are compared
        // with getClass().getName().
        classNames.clear();
        classNames.add("io.dcloud.H5E9B6619.activity.WelcomeActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.ADActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.LoginActivity");
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            //证明倒计时在运行
            if (timer != null) {
                // A cancelled Timer can't schedule again, so it is set to null and
                // startPopActivity creates a new one on a later resume.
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
        if (file != null && !("").equals(file)) {
            String fileName = file + "io.dcloud.H5E9B6619.apk";//获取到下载的文件名地址
            // The update prompt needs three things: the package file is present,
            // BaseApplication.isMust is 1, and the current screen is not in classNames.
            boolean isFile = Utils.isApkFile(mContext,fileName);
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
        }
        // The popup logic runs only when both the stored account and the stored password are
        // non-empty.
        String phone = Utils.SystemIsOpen(mContext, "userAccount");
        String pwd = Utils.SystemIsOpen(mContext, "userPassword");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            boolean isExist = false;
            for (int i = 0; i < classNames.size(); i++) {
                if (classNames.get(i).equals(className)){
                    isExist = true;
                }
            }
            if (isExist){
                return;
            }
            // On MainAc the popup is scheduled at most once. It is skipped when bossTypeCode is
            // 100058 or the stored MainAc flag is already 1, and the flag is set to 1 before
            // scheduling.
            if(className.equals("io.dcloud.H5E9B6619.activity.MainAc")){
                int numA = sp.getInt("bossTypeCode",0);
                if (numA == 100058 || sp.getInt("MainAc",0) == 1){
                    return;
                }
                sp.saveInt("MainAc",1);
                startPopActivity(this,sp.getInt("spaceTime", 0));
            }else{
                try {
                    // typeCode is a comma-separated list. If any entry is 100058, 100055 or 100051
                    // nothing is scheduled, so "100001,100055" suppresses the popup.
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
    /**
     * timeIndex is a delay in seconds, and 0 falls back to 3; a stored spaceTime of 5 schedules
     * the task after 5000 ms. Scheduling happens only while BaseApplication.popList is empty;
     * otherwise the timer is cancelled and dropped.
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
            }
            timer = null;
        }
    }

    /**
     * Runs on the Timer's background thread and checks popList again when it fires, so a popup
     * added during the delay stops the launch.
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
                // Uses the enclosing activity's class, not the passed activity. The main screen
                // opens the activity page in ADActivity, and others open
                // InvitationCodePhoneActivity.
                String className = BaseActivity.this.getClass().getName();
                if (className.equals("io.dcloud.H5E9B6619.activity.MainAc")){
                    intent = new Intent(activity,ADActivity.class);
                    intent.putExtra("url", "/activityPage");
                }else {
                    intent = new Intent(activity, InvitationCodePhoneActivity.class);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //初始化导航栏颜色
    public void initStatusBar(int res){
        // From KITKAT on, the status bar becomes translucent and a view of the system status bar
        // height, filled with color res, is added to the decor view. The root layout then fits
        // system windows so its content starts below that view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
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
    }
    @Override
    protected void onDestroy() {
        // Lets the presenter release what it holds before the reference is dropped.
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    public abstract int getLayoutResId(Bundle savedInstanceState);


    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 创建presenter
     *
     * @return
     */
    public abstract P createPresenter();

    /**
     * 初始化数据
     */
    public abstract void initData();
    /**
     * 设置属性
     */
    public abstract void setTitle();

    @Override
    public void showLoading() {
        // Skips a destroyed activity, whose window can no longer show or dismiss a dialog.
        if (isDestroyed())
            return;
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (isDestroyed())
            return;
        dialog.dismiss();
    }
}
