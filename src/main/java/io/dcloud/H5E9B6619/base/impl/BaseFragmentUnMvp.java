/*
 * Base fragment that inflates its layout once and reuses that view when the fragment's view is
 * recreated. The first creation binds ButterKnife and then calls the subclass's initView and
 * initData. On every resume it may show a forced-update prompt when a downloaded APK is found,
 * and, for a logged-in user, schedules a timer that opens InvitationCodePhoneActivity unless the
 * stored type codes rule it out. onPause cancels that timer. onActivityResult decodes the request
 * code to pick a child fragment and passes the result down its whole subtree.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.InvitationCodePhoneActivity;
import io.dcloud.H5E9B6619.utils.MProgressDialog;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseFragmentUnMvp extends Fragment {
    public MProgressDialog mPDialog;
    public Context mContext;
    protected FragmentActivity activity;
    private View parentView;
    Unbinder unbinder;
    /**
     * Set on an entering transition animation and cleared on exit, on pause or on a second
     * entering animation.
     */
    public boolean isGetData = false;
    public Gson gson = new Gson();
    public SharedPreferenceTagValueUtil sp;

    /**
     * Host activity class names for which the forced-update prompt is not shown; it is refilled on
     * each onCreate.
     */
    private List<String> classNames = new ArrayList<>();

    /**
     * Created in onCreate and on demand in startPopActivity; set to null whenever it is cancelled,
     * so a cancelled Timer is not reused.
     */
    public Timer timer = null;
    public TimerTask timerTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        activity = getActivity();

        mPDialog = new MProgressDialog(mContext);
        sp=SharedPreferenceTagValueUtil.getInstance(mContext);
        Utils.mLogError("==-->oncreate");

        timer = new Timer();

        classNames.clear();
        //不动的类
        classNames.add("io.dcloud.H5E9B6619.activity.WelcomeActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.ADActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.LoginActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.UserProtocolActivity");
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering flips the flag: false becomes true, and true becomes false. An exit animation
        // always clears it.
        if (enter) {
            if (!isGetData) {
                isGetData = true;
            } else {
                isGetData = false;
            }
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getChildFragmentManager();
        // The upper 16 bits carry a 1-based child index. For requestCode 0x20005, index is 2,
        // which becomes 1, the second child fragment, and that child receives request code 5. When
        // the upper bits are zero, nothing is forwarded.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An index outside the current child list is only logged, so a removed child does not
            // cause an exception.
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                Utils.mLogError( "==-->TAG  Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Utils.mLogError("==-->TAG  "   +  "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
            return;
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     *
     * @param frag
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode,
                              Intent data) {
        // Only the lower 16 bits reach each fragment. The full code is passed down the recursion,
        // so each level applies the same mask.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.mLogError("==-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.mLogError("==-->onResume");
        //如果返回到Activity更新APK 点击安装
        String ALLEN_VERSION_PATH = Environment.getExternalStorageDirectory()+ "/ALLEN/AllenVersionPath2/";
        String className=getActivity().getClass().getName();
        Utils.mLogError("==-->className "+className);
        if (ALLEN_VERSION_PATH != null && !"".equals(ALLEN_VERSION_PATH)) {
            final String apkPath = ALLEN_VERSION_PATH + "io.dcloud.H5E9B6619.apk";
            if (Utils.isApkFile(mContext, apkPath)){
                //强更
                if (BaseApplication.isMust == 1) {
                    boolean isShow=true;
                    for(int i=0;i<classNames.size();i++){
                        if(classNames.get(i).equals(className)){
                            //不能显示
                            isShow=false;
                            break;
                        }
                    }
                    if(isShow){
                        BaseApplication.UpdateVersion(false);
                    }
                }
            }
        }

        String phoneAccount=Utils.SystemIsOpen(mContext,"userAccount");
        String phonePassword=Utils.SystemIsOpen(mContext,"userPassword");
        // On MainAc, only the single bossTypeCode value is checked; every other host checks the
        // comma-separated typeCode list instead.
        if(className.equals("io.dcloud.H5E9B6619.activity.MainAc")){
            if(!TextUtils.isEmpty(phoneAccount)&&!TextUtils.isEmpty(phonePassword)){
                if(sp.getInt("bossTypeCode",0)!=100058){
                    startPopActivity(sp.getInt("spaceTime",0));
                }
            }
        }else{
            //先判断是否登录
            try{
                if(!TextUtils.isEmpty(phoneAccount)&&!TextUtils.isEmpty(phonePassword)){
                    // For example, "100051,200" splits into two entries. The first matches, so no
                    // popup is scheduled. An empty string gives one empty entry, which matches
                    // nothing, so the popup is scheduled.
                    List<String> typeCodes= Arrays.asList(sp.getString("typeCode","").split(","));
                    boolean isShowPop=true;
                    for( int i=0;i<typeCodes.size();i++){
                        if(typeCodes.get(i).equals("100058")||typeCodes.get(i).equals("100055")
                                ||typeCodes.get(i).equals("100051")){
                            isShowPop=false;
                        }
                    }
                    if(isShowPop){
                        startPopActivity(sp.getInt("spaceTime",0));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The delay is timerMinute multiplied by 1000 milliseconds, and 0 falls back to 3. For
     * example, 0 gives 3000 ms and 5 gives 5000 ms. While BaseApplication.popList has entries, the
     * timer is cancelled instead of scheduled.
     */
    public void startPopActivity(int timerMinute){
        int minute=3;
        if(timerMinute==0){
            minute=3;
        }else{
            minute=timerMinute;
        }
        if(BaseApplication.popList.size()>0){
            //重置定时器-不能启动活动了
            if(timer!=null){
                timer.cancel();
                timer=null;
            }
        }else{
            if(timer==null){
                timer = new Timer();
            }
            timer.schedule(new MyTask(), minute * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
        // Exceptions are caught so that a null timer or timerTask does not stop onPause. After
        // this, startPopActivity creates a fresh Timer.
        try{
            timer.cancel();
            timer=null;
            timerTask.cancel();
            timerTask=null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.mLogError("==-->onStop");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        Utils.mLogError("==-->onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Unbinder解绑
        try {
            // This is wrapped in a try block because unbinder is assigned only after the first
            // onCreateView.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.mLogError("==-->onCreateView");
        // Returning the cached view skips inflation, binding, initView and initData. The view is
        // first removed from its old parent, because a view can have only one parent.
        if (parentView != null) {
            ViewGroup parent = (ViewGroup) parentView.getParent();
            if (parent != null) {
                parent.removeView(parentView);
            }
            return parentView;
        }
        parentView = inflater.inflate(getLayoutResId(), container, false);
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this, parentView);

        activity = getActivity();
        initView();

        initData();

        return parentView;
    }


    /**
     * This runs on the Timer's background thread. It checks popList again because entries may have
     * been added during the delay, and it uses the activity field to start the screen and set the
     * transition.
     */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            if(BaseApplication.popList.size()<=0){
                Intent intent = new Intent(activity, InvitationCodePhoneActivity.class);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    }
}
