/*
 * Picks one of two modes from the leftBean extra when the screen opens. Without the extra, the
 * form adds a top-level category through CommUtils.addType. With it, the form shows the parent's
 * name and adds a child through CommUtils.addItme, passing the parent's id. Both requests send the
 * token, Cid and ZSid values and share one callback field. That callback closes the progress
 * dialog, toasts the server's msg and, on code 200, finishes the screen.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a goods category, or, with a "leftBean" extra (TypeBean.DataBean), a sub-category of that
 * category. On success the open ChooseTypeActivity reloads its lists and this screen closes.
 */
public class AddTypeActivity extends BaseActivityUnMvpActivity {

    private EditText editTypeName;
    /**
     * Set once in onCreate and read again on each tap, so the mode cannot change while the screen
     * is open.
     */
    private TypeBean.DataBean leftBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_type);
        BaseApplication.activityList.add(this);
        // Yields null when the extra is absent; the cast throws ClassCastException if the extra
        // holds another Serializable type.
        leftBean = (TypeBean.DataBean) getIntent().getSerializableExtra("leftBean");
        editTypeName = findViewById(R.id.editTypeName);
        TextView topTitle = findViewById(R.id.topTitle);
        if (leftBean == null) {
            topTitle.setText("新增分类");
            editTypeName.setHint("请输入分类名称");
        } else {
            topTitle.setText("新增子分类");
            ((TextView) findViewById(R.id.textViewParentType)).setText("所属分类:" + leftBean.getName());
            // The parent label is made visible only in sub-category mode.
            findViewById(R.id.textViewParentType).setVisibility(View.VISIBLE);
            editTypeName.setHint("请输入子分类名称");
        }
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.textViewEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so "  Shoes " is sent as "Shoes" and a name made only of spaces is
                // rejected.
                String name = editTypeName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToastShortBottom(mContext, "名称不能为空");
                    return;
                }
                mPDialog.showDialog();
                if (leftBean == null) {
                    CommUtils.addType(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), name, callBack);
                } else {
                    CommUtils.addItme(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), name, leftBean.getId(), callBack);
                }
            }
        });
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this object
     * exists before any tap. As an anonymous inner object it refers to this activity.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void SuccessOk(String response) {
            mPDialog.closeDialog();
            try {
                JSONObject object = new JSONObject(response);
                // The msg is shown before the code check, so success and failure replies both
                // produce a toast.
                ToastUtil.showToastShortBottom(mContext, object.optString("msg"));
                if (object.getInt("code") == 200) {
                    // act is static and may be null when no ChooseTypeActivity is open; then only
                    // this screen closes.
                    if (ChooseTypeActivity.act != null) {
                        ChooseTypeActivity.act.getTypeList();
                    }
                    finish();
                }
            } catch (JSONException e) {
                // A non-JSON reply or a missing code leaves the form open; the dialog was already
                // closed above.
                e.printStackTrace();
            }
        }

        @Override
        public void ErrorOk(String error) {
            mPDialog.closeDialog();
            ToastUtil.showToastShortBottom(mContext, "网络异常");
        }
    };
}
