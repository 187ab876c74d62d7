/*
 * Handles the login screen: it collects account and password, validates them, asks the presenter
 * to log in and acts on the reply. Two text watchers copy the input into userAccount and
 * userPassword. The login click validates that input, shows a progress dialog and calls
 * mPresenter.requestList. The presenter answers through showList or showError. On code 200,
 * showList saves the session fields into sp and opens MainAc or MainActivity depending on the
 * admin type. A consent dialog appears on create until the user agrees. The agreement checkbox
 * state is saved in preferences across launches.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.mvp.login.Contract.LoginContract;
import io.dcloud.H5E9B6619.mvp.login.Presenter.LoginPresenter;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SharedPreferencesUtil;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    /**
     * Static handle to the live instance; set in onCreate and cleared in onDestroy only if it
     * still points here.
     */
    public static LoginActivity act;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.textViewVersion)
    TextView textViewVersion;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    /**
     * Kept in sync by the text watchers in initData; the login request and the saved credentials
     * read these instead of the EditTexts.
     */
    String userAccount = "";
    String userPassword = "";
    @BindView(R.id.textViewComPhone)
    TextView textViewComPhone;
    @BindView(R.id.textViewRegister)
    TextView textViewRegister;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.imgCheckShowPass)
    ImageView imgCheckShowPass;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewFindPassword)
    TextView textViewFindPassword;
    /**
     * False means the password is masked; flipped by imgCheckShowPass clicks.
     */
    private boolean isShowPass;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.rlCb)
    RelativeLayout rlCb;
    @BindView(R.id.layoutAgree)
    LinearLayout layoutAgree;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.tvServiceProtocal)
    TextView tvServiceProtocal;
    /**
     * Mirrors the checkbox; restored from preferences in initData and written back on every
     * change.
     */
    private boolean isSelected = false;
    private static final String SAVE_SELECT_STATE = "save_state_key";//多选框选中状态的key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the consent check so the static handle is valid while the dialog is up.
        act = this;
        initPrivacyDialog();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer LoginActivity, created before this one is destroyed,
        // from losing its handle.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }


    private void initPrivacyDialog() {
        // A missing key reads as 0, which marks the first launch. Only the agree button writes 1,
        // so after a refusal the dialog shows again on the next create.
        if (sp.getInt("isFirstOpenApp", 0) == 0) {
            showHintDialog();
        }
    }


    @Override
    public void initView() {
        String version = Global.getCurrentVersion(mContext);
        // Prefixes the installed version name, giving for example "当前版本V1.2" for version "1.2".
        textViewVersion.setText("当前版本V" + version);
    }

    @Override
    public void setTitle() {
        topTitle.setText("登录");
    }

    @Override
    public void initData() {
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is moved to the end only for non-empty text.
                userAccount = s.toString();
                if (!TextUtils.isEmpty(userAccount)) {
                    account.setSelection(userAccount.length());
                }

            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                userPassword = s.toString();
                if (!TextUtils.isEmpty(userPassword)) {
                    password.setSelection(userPassword.length());
                }
            }
        });
        //恢复并监听多选框的选中状态
        boolean currentState = SharedPreferencesUtil.getInstantiation(mContext).getBoolean(false, SAVE_SELECT_STATE);
        // getBoolean takes the default first and the key second, so an absent key yields false and
        // the box starts unchecked. The restore runs before the listener is attached, so restoring
        // does not rewrite the preference.
        if (currentState) {//之前选中了
            checkBox.setChecked(true);
            isSelected = true;
        } else {
            checkBox.setChecked(false);
            isSelected = false;
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            SharedPreferencesUtil.getInstantiation(mContext).putBoolean(isSelected, SAVE_SELECT_STATE);
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showList(Object object) {
        mPDialog.closeDialog();
        if (Utils.isObjectEmpty(object)) return;
        // Assumes the presenter always passes a Login object here; any other type throws
        // ClassCastException.
        Login obj = (Login) object;
        // Only code 200 counts as success; any other code shows the server's msg as a toast and
        // stays on this screen.
        switch (obj.getCode()) {
            case 200:
                // Saves the data part and the whole reply as JSON alongside the individual fields.
                // From here on, data, admin and role are assumed non-null.
                String dataStr = gson.toJson(obj.getData());
                String loginStr = gson.toJson(obj);

                sp.saveString("login", dataStr);
                sp.saveString("loginObj", loginStr);
                sp.saveString("userAccount", userAccount);
                sp.saveString("userPassword", userPassword);
                sp.saveString("token", obj.getData().getToken());
                sp.saveInt("cid", obj.getData().getAdmin().getCid());
                sp.saveInt("id", obj.getData().getAdmin().getId());
                sp.saveInt("sid", obj.getData().getAdmin().getSid());
                sp.saveString("type", obj.getData().getAdmin().getType());
                // Appending "" turns the role id and role code into strings for saveString.
                sp.saveString("roleid", obj.getData().getAdmin().getRoleid() + "");
                sp.saveString("roleCode", obj.getData().getAdmin().getRole().getCode() + "");
                sp.saveString("adminName", obj.getData().getAdmin().getName());
                sp.saveInt("spaceTime", obj.getData().getSpaceTime());
                // Admin type "1" saves typeCode as an int under bossTypeCode and opens MainAc. Any
                // other type saves typeCode as a string under "typeCode" and opens MainActivity.
                if (obj.getData().getAdmin().getType().equals("1")) {
                    sp.saveInt("bossTypeCode", obj.getData().getTypeCode());
                    Intent intent = new Intent(mContext, MainAc.class);
                    intent.putExtra("login", obj);
                    // Passes on the "url" extra this screen was started with; it is null when none
                    // was given.
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    startActivity(intent);
                    // finish removes the login screen, so back from the main screen does not
                    // return here.
                    finish();
                } else {
                    sp.saveString("typeCode", obj.getData().getTypeCode() + "");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("login", obj);
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                ToastUtil.showToastShortBottom(mContext, obj.getMsg());
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        Utils.mLogError("==-->errorMsg " + errorMsg);
        mPDialog.closeDialog();
    }

    /**
     * Opens mClass with a fixed web address, the incoming "url" extra moved to "pushUrl", mType as
     * "isWeb" and the login reply, then closes this screen.
     */
    private void goNextWeb(Login login, Class mClass, int mType) {
        Intent intent = new Intent(mContext, mClass);
        intent.putExtra("url", "https://app.example/#/valueService");
        intent.putExtra("pushUrl", getIntent().getStringExtra("url"));
        intent.putExtra("isWeb", mType);
        intent.putExtra("login", login);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_login_new;
    }

    @OnClick({R.id.buttonLogin, R.id.textViewComPhone, R.id.textViewRegister, R.id.layoutClick, R.id.imgRightClose, R.id.imgCheckShowPass, R.id.imgBack, R.id.textViewFindPassword, R.id.tvPrivacy, R.id.tvServiceProtocal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPrivacy://隐私协议
                Intent intent = new Intent(mContext, ProvicyActivity.class);
                intent.putExtra("title", "掌大师隐私政策");
                startActivity(intent);
                break;
            case R.id.tvServiceProtocal://用户协议
                startActivity(new Intent(mContext, UserProtocolActivity.class));
                break;
            case R.id.imgBack://返回键
                finish();
                break;
            case R.id.buttonLogin://登录
                // Checks run in order: account empty, account length 6 to 20, password empty,
                // password length 6 to 21. The first failure shows a toast and returns without a
                // request; for example, a 5-character account stops at the length check.
                if (TextUtils.isEmpty(account.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "账号不能为空");
                    return;
                }
                if (userAccount.length() < 6 || userAccount.length() > 20) {
                    ToastUtil.showToastShortBottom(mContext, "账号长度6到20位");
                    return;
                }
                if (TextUtils.isEmpty(password.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "密码不能为空");
                    return;
                }
                // password.length() is the current length of the EditText's text.
                if (password.length() < 6 || password.length() > 21) {
                    ToastUtil.showToastShortBottom(mContext, "密码长度6到21位");
                    return;
                }
                try {
                    // Shows the progress dialog only if it is not already up, so repeated taps do
                    // not stack dialogs; showList or showError closes it.
                    if (mPDialog != null && !mPDialog.isShowing()) {
                        mPDialog.showDialog();
                    }
                    mPresenter.requestList(userAccount, userPassword);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgCheckShowPass:
                // Switching the input type between the password and visible-password variations
                // masks or reveals the text; the icon changes with it.
                if (isShowPass) {
                    isShowPass = false;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgCheckShowPass.setBackgroundResource(R.mipmap.hide);
                } else {
                    isShowPass = true;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgCheckShowPass.setBackgroundResource(R.mipmap.show);
                }
                break;
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewComPhone:
                // Strips the label prefix so only the number is dialed; for example "客服电话：123"
                // becomes "123".
                String textPhone = textViewComPhone.getText().toString().replace("客服电话：", "");
                Utils.callToPhone(textPhone, mContext);
                break;
            case R.id.textViewFindPassword:
                Intent intentAd = new Intent(mContext, ADActivity.class);
                intentAd.putExtra("url", "/find"); //前面带上/
                intentAd.putExtra("previous", 1002);
                startActivity(intentAd);
                break;
            case R.id.textViewRegister:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            default:
                break;
        }
    }


    private void showHintDialog() {
        // The dialog is shown before its text and buttons are set up; the inflated view is changed
        // in place, so the changes still appear.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView contentView = view.findViewById(R.id.tvContent);
        Button button = view.findViewById(R.id.btnSure);
        Button btnRefuse = view.findViewById(R.id.btnRefuse);

        //通过SpannableString设置可点击的链接
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from keeping a colored background.
        contentView.setClickable(true);
        contentView.setHighlightColor(Color.TRANSPARENT);
        // The span offsets below are character indices into this literal. Two tabs and a space
        // take indices 0 to 2, so [11,15) covers the privacy-policy phrase and [16,22) covers the
        // user-agreement phrase.
        SpannableString spanStr = new SpannableString("\t\t 请勾选同意掌大师隐私政策和用户服务协议,我司将严格遵循隐私政策和用户服务协议保护您的权益。");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0fa466"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, ProvicyActivity.class);
                intent.putExtra("title", "掌大师隐私政策");
                startActivity(intent);// 在这里处理用户点击隐私协议事件的逻辑
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling from the default ClickableSpan and only turns subpixel
                // text off.
                ds.setSubpixelText(false);
            }
        };
        //设置一个需要点击的字符的点击事件
        spanStr.setSpan(clickableSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(span, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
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
        //设置第二个需要点击的字符的点击事件
        spanStr.setSpan(clickableSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Gives the second link the same green as the first.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0fa466")), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给textview加上内容
        contentView.setText(spanStr);

        //点击同意按钮的点击事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing() || dialog != null) {
                    dialog.dismiss();
                }
                // Saving 1 marks consent, so initPrivacyDialog skips the dialog from then on.
                sp.saveInt("isFirstOpenApp", 1);
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing() || dialog != null) {
                    dialog.dismiss();
                }
                // Refusing closes the login screen without saving consent.
                finish();
            }
        });
    }


}
