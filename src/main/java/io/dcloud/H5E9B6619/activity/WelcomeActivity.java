/*
 * Runs the launch screen and decides where the app goes next. On each onResume it reads stored
 * preferences. Before consent is given, it shows a privacy dialog whose accept button records
 * consent and opens LoginActivity. With a saved account, it logs in again through
 * CommUtils.adminLogin, copies the session fields into preferences and opens ADActivity; a non-200
 * code or an error sends the user to LoginActivity instead. With no account, it starts a 3000 ms
 * Timer that opens ADActivity. Every exit goes through goNext or goNextWeb, which pass on the
 * launching intent's "url" extra and finish this activity.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solbetia.SdkMap;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.SystemBarTint;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivityUnMvpActivity {


    /**
     * Pending delayed navigation set by initTimer. onPause cancels and clears it, so a task still
     * waiting does not fire after the screen is paused.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Kept so that showHintDialog can see a dialog already on screen and not stack a second one
     * when onResume runs again.
     */
    private AlertDialog hintDialog;
    /**
     * Delay in milliseconds before the no-account path opens ADActivity.
     */
    private static int FLASH_DELAYEDTIME = 3000;
    private View viewStatusBarTop;
    private SystemBarTint mtintManager;
    /**
     * Cached status bar height in pixels; 0 means it has not been looked up yet (see
     * getStatusBarHeight).
     */
    protected int statusBarHeight;
    SdkMap sdkMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        Utils.hideBottomUIMenu((Activity) mContext);//隐藏虚拟按键
        // activity 被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning right after finish skips setContentView, so this instance never inflates
            // its layout or joins BaseApplication.activityList.
            finish();
            return;
        }

        setContentView(R.layout.activity_welcome);
        BaseApplication.activityList.add(this);
        Utils.mLogError("==-->ssssssss");
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        // On API 21 and up the window colour is set directly. On 19–20 only the tint helper can
        // colour the bar, and only when mtintManager is non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = setImmerseLayout();
            window.setStatusBarColor(color);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            if (mtintManager != null) {
                mtintManager.setStatusBarTintEnabled(true);
                mtintManager.setStatusBarTintColor(color);
            }

        }
    }

    /**
     * Adds FLAG_TRANSLUCENT_STATUS so content draws under the status bar, records the bar height
     * and returns the window for the caller to style further.
     */
    protected Window setImmerseLayout() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        statusBarHeight = getStatusBarHeight(this.getBaseContext());
        return window;
    }

    /**
     * Returns the cached height when it is non-zero; otherwise it looks up the platform's
     * status_bar_height dimension and caches it. If no resource is found the result stays 0, and
     * the lookup is repeated on the next call.
     */
    public int getStatusBarHeight(Context context) {
        int result = statusBarHeight;
        if (result != 0) {
            return result;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /**
     * Makes the status bar translucent and lays a black View of the bar's height over the top of
     * the decor view, then turns on clipToPadding for the first child of the content frame.
     * setContentView must have run first, because that child is read and cast to ViewGroup.
     */
    public void initStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = getResources().getDimensionPixelSize(resourceId);
        View view = new View(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight));
        view.setBackgroundColor(Color.parseColor("#000000"));
        ((ViewGroup) getWindow().getDecorView()).addView(view);
        ViewGroup contentView = findViewById(android.R.id.content);
        ViewGroup lastChild = (ViewGroup) contentView.getChildAt(0);
        lastChild.setClipToPadding(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isFirstOpenApp stays 0 until the dialog's accept button saves 1, so the dialog comes
        // back on every launch until consent is given.
        if (sp.getInt("isFirstOpenApp", 0) == 0) {
            showHintDialog();
        } else {
            // A non-empty saved account is replayed with its stored password to refresh the
            // session before leaving this screen.
            if (!sp.getString("userAccount", "").equals("")) {
                final String userAccount = sp.getString("userAccount", "");
                final String userPassword = sp.getString("userPassword", "");
                CommUtils.adminLogin(userAccount, userPassword, new CallBack() {
                    @Override
                    public void SuccessOk(String ok) {
                        Login mLogin = gson.fromJson(ok, Login.class);
                        // Only code 200 counts as success. For example, a reply with code 401
                        // still parses, but it goes to LoginActivity with that parsed Login
                        // attached.
                        if (mLogin.getCode() == 200) {
                            String loginString = gson.toJson(mLogin.getData());
                            // Every session field is rewritten from the new reply, so later
                            // screens read the current token, ids and role. printConnect is saved
                            // with the admin type value.
                            sp.saveString("login", loginString);
                            sp.saveString("userAccount", userAccount);
                            sp.saveString("userPassword", userPassword);
                            sp.saveString("token", mLogin.getData().getToken());
                            sp.saveInt("cid", mLogin.getData().getAdmin().getCid());
                            sp.saveInt("id", mLogin.getData().getAdmin().getId());
                            sp.saveInt("sid", mLogin.getData().getAdmin().getSid());
                            sp.saveString("type", mLogin.getData().getAdmin().getType());
                            sp.saveString("printConnect", mLogin.getData().getAdmin().getType());
                            sp.saveString("roleid", mLogin.getData().getAdmin().getRoleid() + "");
                            sp.saveString("roleCode", mLogin.getData().getAdmin().getRole().getCode() + "");
                            sp.saveString("adminName", mLogin.getData().getAdmin().getName());
                            sp.saveInt("spaceTime", mLogin.getData().getSpaceTime());
                            // Admin type "1" stores the type code as an int under bossTypeCode and
                            // opens the web host with isWeb 1. Any other type stores it as a
                            // string under typeCode, with isWeb 2.
                            if (mLogin.getData().getAdmin().getType().equals("1")) {
                                sp.saveInt("bossTypeCode", mLogin.getData().getTypeCode());
                                goNextWeb(mLogin, ADActivity.class, 1);

                            } else {
                                sp.saveString("typeCode", mLogin.getData().getTypeCode() + "");
                                goNextWeb(mLogin, ADActivity.class, 2);
                            }
                        } else {
                            goNext(mLogin, LoginActivity.class);

                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        // A failed request sends the user to LoginActivity with an empty Login;
                        // there is no retry.
                        goNext(new Login(), LoginActivity.class);
                    }
                });

            } else {
                // Reached only when consent has been given and no account is saved.
                initTimer();
            }
        }


    }

    /**
     * Builds the non-cancelable consent dialog from layout_dialog. The message holds two clickable
     * titles that open the privacy policy and user agreement pages. Accepting records consent,
     * starts push setup and opens LoginActivity. Refusing closes this activity without saving
     * anything, so the dialog appears again on the next launch.
     */
    private void showHintDialog() {
        // onResume runs again when the user comes back from a policy page opened by a span, so
        // this check stops a second dialog from being built over the one still showing.
        if (hintDialog != null && hintDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null);
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(mContext);
        dialog_builder.setView(view);
        final AlertDialog dialog = dialog_builder.create();
        hintDialog = dialog;
        dialog.show();
        // Set after show. With both off, the back key and outside taps do nothing, so the dialog
        // closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContent = view.findViewById(R.id.tvContent);
        Button btnSure = view.findViewById(R.id.btnSure);
        Button btnRefuse = view.findViewById(R.id.btnRefuse);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight removes the coloured background shown while pressing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setClickable(true);
        tvContent.setHighlightColor(Color.TRANSPARENT);

        SpannableString spannableString = new SpannableString("\t\t 请查看《掌大师隐私政策》和《掌大师用户服务协议》,我司将严格遵循隐私政策和用户服务协议保护您的权益。");
        ClickableSpan clickableSpan_Yinsi = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, ProvicyActivity.class);
                intent.putExtra("title", "掌大师隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the standard link look (link colour and underline) before subpixel
                // rendering is turned off.
                super.updateDrawState(ds);
                ds.setSubpixelText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0fa466"));

        // Offsets count chars of the message: 0–2 are two tabs and a space and 3–5 the lead-in, so
        // the first bracketed title sits at 6–14, with end 15 exclusive. The click covers 6–14 and
        // the colour covers 9–14.
        spannableString.setSpan(clickableSpan_Yinsi, 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan_UserProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserProtocolActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setSubpixelText(false);
            }
        };

        // The second bracketed title sits at indices 16–26 (end 27 exclusive), with click and
        // colour over the same range. Any change to the message text means recounting all four
        // ranges.
        spannableString.setSpan(clickableSpan_UserProtocol, 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0fa466")), 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);
        btnSure.setOnClickListener(v -> {
            if (dialog.isShowing() || dialog != null) {
                dialog.dismiss();
            }
            sp.saveInt("isFirstOpenApp", 1);
            // Push setup is started only here, after the user has agreed.
            BaseApplication.getInstance().initJpush();
            goNext(new Login(), LoginActivity.class);
        });

        btnRefuse.setOnClickListener(v -> {
            if (dialog.isShowing() || dialog != null) {
                dialog.dismiss();
            }
            // Nothing is saved on refusal, so isFirstOpenApp stays 0.
            finish();
        });


    }

    /**
     * Opens mclass with the Login attached and passes on the launching intent's "url" extra
     * unchanged (null if absent). It then finishes, so back does not return to the welcome screen.
     */
    private void goNext(Login obj, Class mclass) {
        Intent intent = new Intent(mContext, mclass);
        intent.putExtra("login", obj);
        intent.putExtra("url", getIntent().getStringExtra("url"));
        startActivity(intent);
        finish();
    }


    /**
     * isWeb is 1 for admin type "1", 2 for other types after login, and 3 when no account is
     * stored. The "url" extra (a pushed page) goes on as pushUrl, which the web host hands to the home.
     */
    private void goNextWeb(Login obj, Class mclass, int isWeb) {
        Intent intent = new Intent(mContext, mclass);
        // The fixed page takes the "url" key, so the pushed page travels under the separate
        // pushUrl key.
        intent.putExtra("url", "https://app.example/valueService");
        intent.putExtra("pushUrl", getIntent().getStringExtra("url"));
        intent.putExtra("isWeb", isWeb);
        intent.putExtra("login", obj);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving within the 3000 ms drops the pending jump to ADActivity, and the next onResume
        // schedules a fresh full delay.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Creates a new Timer and task on each call. The task runs on the Timer's own thread after
     * FLASH_DELAYEDTIME ms and opens ADActivity with isWeb 3 and an empty Login.
     */
    private void initTimer() {
        task = new TimerTask() {
            @Override
            public void run() {
                goNextWeb(new Login(), ADActivity.class, 3);
            }
        };
        timer = new Timer();
        timer.schedule(task, FLASH_DELAYEDTIME);
    }
}
