/*
 * Runs a two-step sign-up screen. The first step takes a phone number, a slide-to-verify bar and
 * an SMS code; the second takes a nickname, a password typed twice and an optional manager phone.
 * The slider sets isGetCode, which gates both the code request and the move to step two.
 * Requesting a code first asks the server whether the phone is registered (isRegister), and only
 * if not does getSms fetch the code and keep it in smsCode. Registration posts through
 * CommUtils.addAdmin, then registerAfterLogin logs in with the same phone and password, stores the
 * session in sp and opens a main screen, while a 60-second TimeCount locks the code button between
 * requests.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.VerificationSeekBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited mContext, mPDialog, gson and sp; the annotated views are bound by
 * ButterKnife in onCreate, so they are null before that call.
 */
public class RegisterActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.textViewBackLogin)
    TextView textViewBackLogin;
    @BindView(R.id.textViewRegister)
    TextView textViewRegister;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.textViewSeekBar)
    TextView textViewSeekBar;
    @BindView(R.id.sbProgress)
    VerificationSeekBar sbProgress;
    @BindView(R.id.textViewOneStep)
    TextView textViewOneStep;
    @BindView(R.id.textViewOneStepDetail)
    TextView textViewOneStepDetail;
    @BindView(R.id.textViewTwoStep)
    TextView textViewTwoStep;
    @BindView(R.id.textViewTwoStepDetail)
    TextView textViewTwoStepDetail;
    @BindView(R.id.textViewGetCode)
    TextView textViewGetCode;
    @BindView(R.id.userCode)
    EditText userCode;
    @BindView(R.id.textViewInputDetail)
    TextView textViewInputDetail;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userPassWord)
    EditText userPassWord;
    @BindView(R.id.userPassWordSure)
    EditText userPassWordSure;
    @BindView(R.id.userCustomerManager)
    EditText userCustomerManager;
    @BindView(R.id.reLayoutCustomerName)
    RelativeLayout reLayoutCustomerName;
    @BindView(R.id.layoutInputPhone)
    LinearLayout layoutInputPhone;
    @BindView(R.id.layoutInputUserDetail)
    LinearLayout layoutInputUserDetail;
    @BindView(R.id.userCustomerManagerName)
    TextView userCustomerManagerName;
    /**
     * Manager account sent with the registration: null when no lookup has succeeded since the
     * manager field last changed, empty when the lookup returned data without a userCode,
     * otherwise that userCode.
     */
    private String userCustomerManagerPhone;
    @BindView(R.id.textViewQuery)
    TextView textViewQuery;
    /**
     * Set true only when the slider reaches its end, and reset to false whenever progress is 0 or
     * anywhere between 0 and 100.
     */
    private boolean isGetCode;
    /**
     * Created once in onCreate, started by isRegister, and cancelled in onDestroy and when the SMS
     * request fails.
     */
    private TimeCount time;
    /**
     * Static handle to the live instance, cleared in onDestroy only if it still points here, so
     * destroying an older instance does not wipe a newer one.
     */
    public static RegisterActivity act;
    Drawable drawable;
    /**
     * Thumb size in dp; dip2px converts it to pixels and the result is used for both width and
     * height each time the thumb drawable is rebuilt.
     */
    int seebarHeight = 71;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);
        act = this;
        BaseApplication.activityList.add(this);
        // 60000 ms in total with 1000 ms ticks, so the code button counts down once a second for
        // one minute.
        time = new TimeCount(60000, 1000);

        textViewOneStepDetail.setTextColor(Color.parseColor("#FFFFFF"));

        textViewTwoStep.setBackgroundResource(R.drawable.bg_register_step);
        textViewTwoStepDetail.setTextColor(Color.parseColor("#A2B8F2"));

        // Scales the thumb image to a square of seebarHeight dp; the cast assumes getNewDrawable
        // returns a BitmapDrawable and throws ClassCastException otherwise.
        drawable = Utils.getNewDrawable(RegisterActivity.this, R.mipmap.seekbar_thumb, Utils.dip2px(act, seebarHeight), Utils.dip2px(act, seebarHeight));
        BitmapDrawable drawable1 = (BitmapDrawable) drawable;
        sbProgress.setThumb(drawable1);
        // -1 is the resting offset; it is restored when tracking starts or the bar returns to 0,
        // while a completed slide switches it to the thumb's width.
        sbProgress.setThumbOffset(-1);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

                // Released before the end, so the bar is animated back to 0 instead of staying
                // where the finger stopped.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    try {
                        // The loop runs off the UI thread and posts one setProgress call per step,
                        // e.g. from 40 it posts 40, 39 … 0; each call reaches onProgressChanged,
                        // which keeps isGetCode false and, at 0, hides the hint.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Posting one runnable per value lets each intermediate position
                                // be drawn in order; the last post, for 0, also restores the
                                // resting thumb offset.
                                for (int i = seekBar.getProgress(); i >= 0; i--) {
                                    final int finalI = i;
                                    RegisterActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            seekBar.setProgress(finalI);
                                            if (finalI == 0) {
                                                sbProgress.setThumbOffset(-1);
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        seekBar.setProgress(0);
                    }
                } else {
                    // Released at the maximum: the thumb is rebuilt and shifted by its own width,
                    // and the bar is disabled so a passed check cannot be undone by dragging.
                    drawable = Utils.getNewDrawable(act, R.mipmap.seekbar_thumb, Utils.dip2px(act, seebarHeight), Utils.dip2px(act, seebarHeight));
                    sbProgress.setThumb(drawable);
                    sbProgress.setThumbOffset(drawable.getMinimumWidth());
                    sbProgress.setEnabled(false);
                    isGetCode = true;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                sbProgress.setThumbOffset(-1);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reached by the snap-back or by the user; rebuilding the thumb and calling
                // setProgress(0) again returns the bar to its initial state.
                if (progress == 0) {
                    drawable = Utils.getNewDrawable(act, R.mipmap.seekbar_thumb, Utils.dip2px(act, seebarHeight), Utils.dip2px(act, seebarHeight));
                    sbProgress.setThumb(drawable);

                    sbProgress.setProgress(0);
                    sbProgress.setThumbOffset(-1);
                    textViewSeekBar.setVisibility(View.GONE);
                    isGetCode = false;
                }


                // Any value strictly between 0 and 100 shows the in-progress text and keeps the
                // check unpassed.
                if (progress != 0 && progress != 100) {
                    textViewSeekBar.setVisibility(View.VISIBLE);
                    textViewSeekBar.setText("正在验证");
                    isGetCode = false;
                }

                // 100 counts as the end of the slide here, while onStopTrackingTouch compares
                // against getMax(); the two agree only when the bar's max is 100.
                if (progress == 100) {
                    textViewSeekBar.setVisibility(View.VISIBLE);
                    textViewSeekBar.setText("验证成功");
                    isGetCode = true;
                }

            }
        });

        /**
         * 输入管家电话查询管家名字
         */

        userCustomerManager.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first drops the result of an earlier entry, so no manager is sent for
                // the new text unless a new lookup succeeds; the name row stays hidden until then.
                userCustomerManagerPhone = null;
                reLayoutCustomerName.setVisibility(View.GONE);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // A lookup fires on every change once the text has at least 6 characters, e.g.
                // typing an 11-digit number sends six requests, one for each length from 6 to 11.
                if (s.toString().length() >= 6) {
                    CommUtils.getSysUserInfoByPhone(Utils.getToken(mContext), s.toString(), new CallBack() {
                        @Override
                        public void SuccessOk(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("code") == 200) {
                                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                        // Set to empty before userCode is read, so a found record
                                        // without one still differs from the null left by a failed
                                        // lookup.
                                        userCustomerManagerPhone = "";
                                        if (jsonObject1.has("userCode") && !jsonObject1.isNull("userCode")) {
                                            userCustomerManagerPhone = jsonObject1.getString("userCode");
                                        }
                                        userCustomerManagerName.setText("");
                                        if (jsonObject1.has("name") && !jsonObject1.isNull("name")) {
                                            reLayoutCustomerName.setVisibility(View.VISIBLE);
                                            userCustomerManagerName.setText("" + jsonObject1.getString("name"));
                                        }
                                    } else {
                                        reLayoutCustomerName.setVisibility(View.GONE);
                                    }
                                } else {
                                    reLayoutCustomerName.setVisibility(View.GONE);
                                }
                                // The server's msg is shown for both found and not-found answers;
                                // a JSONException, including one from a missing msg or code, is
                                // only printed.
                                ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void ErrorOk(String error) {

                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler for all the bound clicks; only the back, get-code, next-step and register ids
     * have a case, and the rest do nothing.
     */
    @OnClick({R.id.textViewOneStep, R.id.textViewOneStepDetail, R.id.textViewTwoStep, R.id.textViewTwoStepDetail
            , R.id.userPassWordSure, R.id.sbProgress, R.id.textViewSeekBar, R.id.userCode
            , R.id.textViewGetCode, R.id.layoutInputPhone, R.id.userCustomerManager, R.id.userName
            , R.id.userPassWord, R.id.layoutInputUserDetail, R.id.textViewInputDetail, R.id.textViewRegister
            , R.id.reLayoutCustomerName, R.id.textViewBackLogin, R.id.textViewQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewBackLogin:
                finish();
                break;
            case R.id.textViewGetCode:
                if (TextUtils.isEmpty(userPhone.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "手机号不能为空");
                    return;
                }
                // isGetCode is set only by the slider callbacks, so the code request is refused
                // until the slide reaches the end.
                if (!isGetCode) {
                    ToastUtil.showToastShortBottom(mContext, "请完成拖动验证");
                    return;
                }
                isRegister();
                break;
            case R.id.textViewInputDetail:
                if (TextUtils.isEmpty(userPhone.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "手机号不能为空");
                    return;
                }
                if (!isGetCode) {
                    ToastUtil.showToastShortBottom(mContext, "请完成拖动验证");
                    return;
                }
                // isReg stays 0 until isRegister gets an answer; 1 means the phone already has an
                // account, so the screen closes instead of moving on.
                if (isReg == 1) {
                    ToastUtil.showToastShortBottom(mContext, "已有账号请直接登录");
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(userCode.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "验证码不能为空");
                    return;
                }


                // The entered code must equal smsCode exactly; smsCode starts empty, and the
                // isEmpty check above stops an empty entry from matching before any code arrives.
                if (!userCode.getText().toString().equals(smsCode)) {
                    ToastUtil.showToastShortBottom(mContext, "请输入正确验证码");
                    return;
                }
                // Switching panels and restyling the step-two marker moves the user to step two;
                // no server call is made here.
                layoutInputPhone.setVisibility(View.GONE);
                layoutInputUserDetail.setVisibility(View.VISIBLE);
                textViewTwoStep.setBackgroundResource(R.drawable.bg_white_four_round);
                textViewTwoStepDetail.setTextColor(Color.parseColor("#FFFFFF"));

                break;
            case R.id.textViewRegister:
                if (TextUtils.isEmpty(userName.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "用户昵称不能为空");
                    return;
                }
                String userName1 = userName.getText().toString();

                if (TextUtils.isEmpty(userPassWord.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "用户密码不能为空");
                    return;
                }
                String userPass = userPassWord.getText().toString();
                // Only a minimum length of 6 characters is checked, e.g. "12345" is refused and
                // "123456" passes.
                if (userPass.length() < 6) {
                    ToastUtil.showToastShortBottom(mContext, "密码长度不得小于6位");
                    return;
                }
                if (TextUtils.isEmpty(userPassWordSure.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "确认密码不能为空");
                    return;
                }
                if (!userPass.equals(userPassWordSure.getText().toString())) {
                    ToastUtil.showToastShortBottom(mContext, "两次密码不一致");
                    return;
                }
                mPDialog.showDialog();
                // Sends the nickname, phone, password, the literal 1 and the manager value, which
                // may be null or empty as described on its field; both callbacks close the dialog
                // first.
                CommUtils.addAdmin(Utils.getToken(mContext), userName1, userPhone.getText().toString(), userPass, 1, userCustomerManagerPhone, new CallBack() {
                    @Override
                    public void SuccessOk(String result) {
                        mPDialog.closeDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("code") == 200) {
                                // On success the same password is reused to sign in at once.
                                registerAfterLogin(userPass);
                            } else {
                                ToastUtil.showToastShortBottom(mContext, "注册失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        mPDialog.closeDialog();
                        ToastUtil.showToastShortBottom(mContext, "" + error);
                    }
                });
                break;
        }
    }

    private int isReg = 0;

    /**
     * Starts the countdown before the request so the button locks at once; a 200 reply whose data
     * is 1 closes the screen, and any other data value leads on to getSms.
     */
    private void isRegister() {
        mPDialog.showDialog();
        time.start();
        CommUtils.isRegister(Utils.getToken(mContext), userPhone.getText().toString(), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                mPDialog.closeDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            // Stored in isReg so the next-step handler can also refuse a phone
                            // that is already registered.
                            isReg = jsonObject.getInt("data");
                            if (isReg == 1) {
                                ToastUtil.showToastShortBottom(mContext, "该账号已注册");
                                finish();
                            } else {
                                getSms();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
                ToastUtil.showToastShortBottom(mContext, "" + error);
            }
        });
    }


    private String smsCode = "";

    /**
     * 获取验证码
     *
     */
    private void getSms() {

        // Keeps the code from the data object of a 200 reply in smsCode; any other reply leaves
        // the previous value, which is "" if no code has arrived yet.
        CommUtils.sendSMS(Utils.getToken(mContext), userPhone.getText().toString(), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            if (jsonData.has("code") && !jsonData.isNull("code")) {
                                smsCode = jsonData.getString("code");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {
                // On failure the timer is cancelled and onFinish is called directly, so the button
                // is re-enabled at once instead of after the full minute.
                time.cancel();
                time.onFinish();
                ToastUtil.showToastShortBottom(mContext, "" + error);
            }
        });
    }

    private void registerAfterLogin(final String userPass) {
        // Logs in with the phone still in the field and the new password; success, a non-200 code
        // and an error each finish this screen.
        CommUtils.adminLogin(userPhone.getText().toString(), userPass, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                Utils.mLogError("==-->登录 ");
                Login login = gson.fromJson(result, Login.class);
                if (login.getCode() == 200) {
                    String json = gson.toJson(login.getData());
                    // Session values are written to sp before the next screen starts; the nested
                    // getters assume data, admin and role are present in a 200 reply, and a null
                    // among them throws.
                    sp.saveString("login", json);
                    sp.saveString("userAccount", userPhone.getText().toString());
                    sp.saveString("userPassword", userPass);
                    sp.saveString("token", login.getData().getToken());
                    sp.saveInt("cid", login.getData().getAdmin().getCid());
                    sp.saveInt("id", login.getData().getAdmin().getId());
                    sp.saveInt("sid", login.getData().getAdmin().getSid());
                    sp.saveString("type", login.getData().getAdmin().getType());
                    sp.saveString("printConnect", login.getData().getAdmin().getType());
                    sp.saveString("roleid", "" + login.getData().getAdmin().getRoleid());
                    sp.saveString("roleCode", "" + login.getData().getAdmin().getRole().getCode());
                    sp.saveString("adminName", login.getData().getAdmin().getName());
                    sp.saveInt("spaceTime", login.getData().getSpaceTime());


                    // Admin type "1" goes to MainAc and stores the type code as an int under
                    // bossTypeCode; any other type goes to MainActivity and stores it as a string
                    // under typeCode.
                    if (login.getData().getAdmin().getType().equals("1")) {
                        sp.saveInt("bossTypeCode", login.getData().getTypeCode());
                        Intent intent = new Intent(mContext, MainAc.class);
                        intent.putExtra("login", login);
                        startActivity(intent);
                        // Closes the login screen through its static handle, which must be
                        // non-null here or this line throws.
                        LoginActivity.act.finish();
                    } else {
                        sp.saveString("typeCode", login.getData().getTypeCode() + "");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("login", login);
                        startActivity(intent);
                        LoginActivity.act.finish();
                    }
                    finish();
                } else {
                    ToastUtil.showToastShortBottom(mContext, login.getMsg());
                    finish();
                }
            }

            @Override
            public void ErrorOk(String error) {
                ToastUtil.showToastShortBottom(mContext, error);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update the views of a destroyed screen.
        time.cancel();
        BaseApplication.activityList.remove(this);
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    /**
     * Inner countdown that drives the get-code button's text, colour and enabled state.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            textViewGetCode.setTextColor(getResources().getColor(R.color.a5E8BFF));
            textViewGetCode.setText("重新获取");
            // onFinish also runs when getSms's error path calls it directly, not only when the
            // minute ends.
            textViewGetCode.setClickable(true);
            textViewGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            textViewGetCode.setClickable(false);
            // Integer division truncates, e.g. 45300 ms left shows 45.
            textViewGetCode.setText(millisUntilFinished / 1000 + "秒");
            textViewGetCode.setEnabled(false);
            textViewGetCode.setTextColor(getResources().getColor(R.color.a999999));
        }
    }

}
