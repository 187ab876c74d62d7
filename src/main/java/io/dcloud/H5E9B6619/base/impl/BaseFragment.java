/*
 * Abstract base fragment for the MVP screens: onCreate creates the presenter, onViewCreated
 * attaches it, and onDestroy releases it. The layout is inflated and bound only once, then reused
 * each time the view is recreated. Activity results are passed down to nested child fragments. On
 * each resume it re-triggers a pending forced update and may schedule a popup activity on a shared
 * Timer, which onStop cancels.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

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

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {
    public Context mContext;
    protected P mPresenter;
    public MProgressDialog mPDialog;
    public SharedPreferenceTagValueUtil sp;
    /**
     * Toggled by onCreateAnimation on each enter animation, and cleared on exit animations and in
     * onPause.
     */
    public boolean isGetData = false;
    public Gson gson = new Gson();
    /**
     * Activities where a forced update must not pop up; onResume compares the host class name
     * against these.
     */
    private List<String> classNames = new ArrayList<>();
    public Timer timer = null;
    public TimerTask timerTask = null;
    /**
     * Hooks called in this order the first time the view is created: getLayoutResId, then
     * ButterKnife binding, then initView, then initData.
     */
    public abstract int getLayoutResId();
    public abstract void initView();
    public abstract void initData();
    public abstract P createPresenter();
    Unbinder unbinder;
    private View parentView;
    protected FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the view exists and is attached only in onViewCreated,
        // so it must not touch the view earlier.
        mPresenter = createPresenter();
        // Both fields hold the host activity; MyTask launches its popup through activity, which
        // onDetach sets to null.
        mContext = getActivity();
        activity = getActivity();
        mPDialog = new MProgressDialog(mContext);
        sp = SharedPreferenceTagValueUtil.getInstance(mContext);
        Utils.mLogError("==-->oncreate");
        // A Timer cannot be reused once cancelled, so onStop sets it to null and startPopActivity
        // creates a new one.
        timer = new Timer();
        classNames.clear();
        classNames.add("io.dcloud.H5E9B6619.activity.WelcomeActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.ADActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.LoginActivity");
        classNames.add("io.dcloud.H5E9B6619.activity.UserProtocolActivity");
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attatchView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getChildFragmentManager();
        // support onActivityResult for only 2^16 fragment at maximum
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            if (fm.getFragments() == null || index < 0 || index >= fm.getFragments().size()) {
                Utils.mLogError("==-->TAG  Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Utils.mLogError("==-->TAG  Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
            return;
        }
    }

    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // The child receives only the low 16 bits, then the same result is passed down recursively
        // through every non-null descendant.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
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
        // Same folder BaseApplication downloads into; the APK name is fixed.
        String pathName = Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/";
        String className = getActivity().getClass().getName();
        Utils.mLogError("==-->className " + className);
        if (pathName != null && !"".equals(pathName)) {
            String filepath = pathName + "io.dcloud.H5E9B6619.apk";
            if (Utils.isApkFile(mContext, filepath)) {//存在更新包
                if (BaseApplication.isMust == 1) {//强制更新
                    boolean flag = false;
                    for (int i = 0; i < classNames.size(); i++) {
                        if (classNames.get(i).equals(className)) {
                            flag = true;
                        }
                    }
                    // A forced update whose APK is already present reruns the version check
                    // silently, which brings back the undismissable dialog on any screen not in
                    // classNames.
                    if (flag == false) {//不在指定页面才会弹出更新框
                        BaseApplication.UpdateVersion(false);
                    }
                }
            }
        }
        // The popup needs both saved credentials to be non-empty.
        String userAccount = Utils.SystemIsOpen(mContext, "userAccount");
        String userPassword = Utils.SystemIsOpen(mContext, "userPassword");
        if (className.equals("io.dcloud.H5E9B6619.activity.MainAc")) {
            if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPassword)) {
                // In MainAc the popup is skipped when the stored bossTypeCode is 100058.
                if(sp.getInt("bossTypeCode",0)!=100058){
                    startPopActivity(sp.getInt("spaceTime", 0));
                }
            }
        } else {
            try {
                if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPassword)) {
                    String typecodeS = sp.getString("typeCode", "");
                    // typeCode is a comma list; any entry equal to 100058, 100055 or 100051 blocks
                    // the popup. For example, "100051,200" splits into two entries and the first
                    // one blocks it, while an empty string gives one empty entry and the popup is
                    // allowed.
                    String typeCodeS[] = typecodeS.split(",");
                    List<String> typeList = Arrays.asList(typeCodeS);
                    boolean b=true;
                    for (int i = 0; i < typeList.size(); i++) {
                        if(typeList.get(i).equals("100058")||typeList.get(i).equals("100055")||typeList.get(i).equals("100051")){
                            b=false;
                        }
                    }
                    if(b) {
                        startPopActivity(sp.getInt("spaceTime", 0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void startPopActivity(int spaceTime) {
        // Zero means unset, so the default is 3 seconds, scheduled as 3000 ms.
        if (spaceTime == 0) {
            spaceTime = 3;
        }
        if (BaseApplication.popList.size() <= 0) {
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new MyTask(), spaceTime * 1000);
        } else {
            // With a popup already open, the timer is cancelled instead, so no further popup is
            // queued.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread after the delay and checks popList again, because a popup
            // may have opened in the meantime.
            if (BaseApplication.popList.size() <= 0) {
                Intent intent = new Intent(activity, InvitationCodePhoneActivity.class);
                activity.startActivity(intent);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.mLogError("==-->onStop");
        try {
            // Cancelling here keeps a pending popup from launching after the fragment has stopped.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        Utils.mLogError("==-->onDetach");
    }

    @Override
    public void showLoading() {
        try {
            mPDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        try {
            // unbinder is set only after the first onCreateView, so a fragment destroyed without a
            // view throws here; the catch absorbs it.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.mLogError("==-->onCreateView");

        // A view can have only one parent, so the cached view is removed from its old container
        // before being returned again.
        if (parentView != null) {
            ViewGroup parent = (ViewGroup) parentView.getParent();
            if (parent != null) {
                parent.removeView(parentView);
            }
        } else {
            parentView = inflater.inflate(getLayoutResId(), container, false);
            unbinder = ButterKnife.bind(this, parentView);
            activity = getActivity();
            initView();
            initData();
        }
        return parentView;
    }
}
