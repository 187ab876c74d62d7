/*
 * Base FragmentActivity that sets up shared helpers in onCreate: the context and activity
 * references, a progress dialog, preferences, two Gson instances and a zbar QrConfig.
 * initStatusBar draws a coloured bar behind a translucent status bar. onDestroy closes the
 * progress dialog if it is still showing.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import io.dcloud.H5E9B6619.utils.MProgressDialog;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;

public class UpdateNotBaseActivity extends FragmentActivity {
    public MProgressDialog mPDialog;
    public Context mContext;
    public Activity activity;
    public SharedPreferenceTagValueUtil sp;
    /**
     * A default Gson omits null fields, unlike gsonHasNull below.
     */
    public Gson gson;
    /**
     * Stays null until onCreate has built it.
     */
    public QrConfig qrConfig = null;
    //通过GsonBuilder 设置serializeNulls()以保留空值
    public Gson gsonHasNull = new GsonBuilder().serializeNulls().create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        mPDialog = new MProgressDialog(this);
        sp=SharedPreferenceTagValueUtil.getInstance(mContext);
        gson = new Gson();

        qrConfig = new QrConfig.Builder()
                .setDesText(getResources().getString(R.string.tips_scan_code))//扫描框下文字
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setNeedCrop(false)//是否开启切图
                .setCornerColor(Color.parseColor("#E42E30"))//设置扫描框颜色
                .setLineColor(Color.parseColor("#E42E30"))//设置扫描线颜色
                .setLineSpeed(3000)//设置扫描线速度
                .setScanType(3)//设置扫码类型（二维码，条形码，全部，自定义，默认为二维码）
                .setScanViewType(1)//设置扫描框类型（二维码还是条形码，默认为二维码）
                .setCustombarcodeformat(13)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setTitleText("扫描")//设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                .setShowZoom(true)//是否手动调整焦距
                .setAutoZoom(true)//自动缩放
                .setScreenOrientation(1)//设置屏幕方向
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor 状态栏背景颜色色值
     */
    public void initStatusBar(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取statusBar高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The bar's height is the platform status_bar_height dimension, looked up by name.
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            // 将statusBar效果填充到content_root的上方
            View statusBarView = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(getResources().getColor(statusBarColor));
            ((ViewGroup) getWindow().getDecorView()).addView(statusBarView);
            // 适应系统键盘高度变化
            ViewGroup contentLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The first child of the content frame is the layout from setContentView. Call this
            // method after setContentView, or the child is null.
            ViewGroup contentRootView = (ViewGroup) contentLayout.getChildAt(0);
            // Fitting system windows pads the content root below the status bar, so the content
            // does not slide under the added bar.
            contentRootView.setFitsSystemWindows(true);
            contentRootView.setClipToPadding(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions are caught so that a failure while closing the dialog does not interrupt
        // activity teardown.
        try {
            if (mPDialog.isShowing()) {
                mPDialog.closeDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
