/*
 * Asks the user for a reason and, on confirm, returns it to the calling screen. Confirming with
 * empty text shows a toast and stays open. Otherwise it sets result code 1000 with the text under
 * "comment" and closes. Cancel and tapping the top area close without setting a result.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.ToastUtil;

//填写原因并返回
public class AuditSetCauseActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.editCancle)
    EditText editCancle;
    @BindView(R.id.viewTopBack)
    View viewTopBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the window rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audit_set_cause);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.viewTopBack, R.id.textViewCancle, R.id.textViewSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewSure:
                if (TextUtils.isEmpty(editCancle.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "请输入取消原因");
                    return;
                }
                String comment = editCancle.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("comment", comment);
                // The cancel paths below never call setResult, so the caller can tell a confirmed
                // reason apart from a dismissal.
                setResult(1000, intent);
                finish();
                break;
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.viewTopBack:
                finish();
                break;
        }
    }
}
