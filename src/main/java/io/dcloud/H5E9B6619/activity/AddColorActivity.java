/*
 * Shows one text field and, on confirm, sends the entered text to the server through CommUtils,
 * either as a color or size entry or as a new or renamed color or size category. Three intent
 * extras read in onCreate choose the path: isSizeType picks size over color, type == 1 picks the
 * category calls, and within those isChangeType picks update over add. onViewClicked rejects empty
 * input and then calls one of six request methods; each sends Utils.getToken and getCid, plus
 * getSid for entries, along with the text and a CallBack. On a 200 code each success handler calls
 * getColorType on the static act field of ChooseSizeActivity or ChooseColorActivity and then
 * finishes.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddColorActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.editColor)
    EditText editColor;
    /**
     * True when the caller passed isSizeType. It selects the size title, hint and bean type and
     * the Size request methods, and it decides which list activity's getColorType is called after
     * success.
     */
    boolean isSizeType;
    /**
     * Read only in the type == 1 branch of onViewClicked, where true picks the up...Category
     * update calls instead of the add...Category ones.
     */
    boolean isChangeType;
    /**
     * Filled from the "colorBean" extra only when isSizeType is false, otherwise it stays null.
     * Its getClassifyid() is sent by addColor and upColorCategory, so those paths need the extra
     * to be present.
     */
    ColorType.DataBean colorBean = null;
    /**
     * Filled from the same "colorBean" extra only when isSizeType is true. Its getClassifyid() is
     * sent by addSize and upSizeCategory.
     */
    SizeType.DataBean sizeBean = null;
    /**
     * Defaults to 0 when the extra is absent. Only the value 1 is tested, so any other value takes
     * the entry path: for example type 0 with isSizeType false leads to addColor.
     */
    int type = 0;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the platform rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_color);
        // Binding must follow setContentView so that ButterKnife can find the views in the
        // inflated layout; the editColor and textViewTitle calls below depend on it.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        isSizeType = getIntent().getBooleanExtra("isSizeType", false);
        isChangeType = getIntent().getBooleanExtra("isChangeType", false);
        if (isSizeType) {
            textViewTitle.setText("规格");
            if (type == 1) {
                editColor.setHint("请输入分组");
            } else {
                editColor.setHint("请输入规格");
            }
            // The extra key "colorBean" carries either bean type, and the cast follows the branch,
            // so a caller must send a SizeType.DataBean whenever isSizeType is true.
            sizeBean = (SizeType.DataBean) getIntent().getSerializableExtra("colorBean");
        } else {
            textViewTitle.setText("颜色");
            if (type == 1) {
                editColor.setHint("请输入分组");
            } else {
                editColor.setHint("请输入颜色");
            }
            colorBean = (ColorType.DataBean) getIntent().getSerializableExtra("colorBean");
        }

    }


    /**
     * Sends the entered text together with colorBean's classify id. On code 200 it toasts the
     * server msg, calls getColorType(1, false) on the list activity chosen by isSizeType, and
     * closes. Any other code toasts msg and leaves the screen open, and an empty body is only
     * logged.
     */
    private void addColor() {
        CommUtils.addColor(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , Utils.getSid(mContext)
                , editColor.getText().toString()
                , colorBean.getClassifyid()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    ToastUtil.showToastShortBottom(mContext, object.getString("msg"));
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, false);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, false);
                                    }

                                    // finish comes after the list call, so the list activity is
                                    // asked to refresh before this screen closes.
                                    finish();
                                } else {
                                    ToastUtil.showToastShortBottom(mContext, object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body, or a missing code or msg key, lands here and
                                // only prints the trace, and the screen stays open.
                                e.printStackTrace();
                            }
                        } else {
                            Utils.mLogError("==-->添加颜色分类异常");
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        Utils.mLogError("==-->添加颜色分类异常" + error);

                    }
                });
    }

    /**
     * Same flow as addColor, but the argument order differs: sizeBean's classify id comes before
     * the entered text.
     */
    private void addSize() {
        CommUtils.addSize(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , Utils.getSid(mContext)
                , sizeBean.getClassifyid()
                , editColor.getText().toString()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    ToastUtil.showToastShortBottom(mContext, object.getString("msg"));
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, false);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, false);
                                    }
                                    finish();
                                } else {
                                    ToastUtil.showToastShortBottom(mContext, object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.mLogError("==-->添加颜色分类异常");
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        Utils.mLogError("==-->添加颜色分类异常" + error);

                    }
                });
    }

    /**
     * Creates a category from the entered text, sending only the token and cid. On code 200 it
     * calls getColorType(1, true), where the entry adds pass false, and finishes. Any other code,
     * an empty body or a JSON error leaves the screen open with no message.
     */
    private void addColorCategory() {
        CommUtils.addColorCategory(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , editColor.getText().toString()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, true);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, true);
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // On failure a short message is shown and the screen stays open.
                    @Override
                    public void ErrorOk(String error) {
                        ToastUtil.showToastShortBottom(mContext, "保存失败");
                    }
                });
    }

    /**
     * Renames the category identified by colorBean's classify id to the entered text. Success and
     * failure handling match addColorCategory.
     */
    private void upColorCategory() {
        CommUtils.upColorCategory(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , colorBean.getClassifyid()
                , editColor.getText().toString()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, true);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, true);
                                    }

                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        ToastUtil.showToastShortBottom(mContext, "保存失败");
                    }
                });
    }


    /**
     * Same as upColorCategory, except that the id comes from sizeBean.
     */
    private void upSizeCategory() {
        CommUtils.upSizeCategory(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , sizeBean.getClassifyid()
                , editColor.getText().toString()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, true);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, true);
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        ToastUtil.showToastShortBottom(mContext, "保存失败");
                    }
                });
    }

    /**
     * Size version of addColorCategory, with the same result handling.
     */
    private void addSizeCategory() {
        CommUtils.addSizeCategory(Utils.getToken(mContext)
                , Utils.getCid(mContext)
                , editColor.getText().toString()
                , new CallBack() {
                    @Override
                    public void SuccessOk(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    if (isSizeType) {
                                        ChooseSizeActivity.act.getColorType(1, true);
                                    } else {
                                        ChooseColorActivity.act.getColorType(1, true);
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        ToastUtil.showToastShortBottom(mContext, "保存失败");
                    }
                });
    }

    /**
     * Cancel just closes. Confirm first rejects empty text with a message that matches the mode,
     * then dispatches. For example, isSizeType true, type 1 and isChangeType false call
     * addSizeCategory, while isSizeType false with type 0 calls addColor.
     */
    @OnClick({R.id.textViewCancle, R.id.textViewSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.textViewSure:
                // TextUtils.isEmpty checks only the length, so input made of spaces passes this
                // check and is sent as it is.
                if (TextUtils.isEmpty(editColor.getText())) {
                    if (isSizeType) {
                        if (type == 1) {
                            ToastUtil.showToastShortBottom(mContext, "请输入分组");
                        } else {
                            ToastUtil.showToastShortBottom(mContext, "请输入规格");
                        }
                    } else {
                        if (type == 1) {
                            ToastUtil.showToastShortBottom(mContext, "请输入分组");
                        } else {
                            ToastUtil.showToastShortBottom(mContext, "请输入颜色");
                        }
                    }
                } else {
                    if (isSizeType) {
                        if (type == 1) {
                            // isChangeType is checked only for categories; in entry mode the
                            // screen always adds.
                            if (isChangeType) {
                                upSizeCategory();
                            } else {
                                addSizeCategory();
                            }
                        } else {
                            addSize();
                        }
                    } else {
                        if (type == 1) {
                            if (isChangeType) {
                                upColorCategory();
                            } else {
                                addColorCategory();
                            }
                        } else {
                            addColor();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
