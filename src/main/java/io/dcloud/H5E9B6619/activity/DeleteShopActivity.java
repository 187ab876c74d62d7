/*
 * Screen that deletes one shop after the user enters a verification code. onCreate reads the shop
 * id from the launching intent. Tapping Sure checks that the code is not empty, shows the progress
 * dialog and sends the code to CommUtils.verification. Only a code-200 reply whose msg lacks the
 * wrong-code text leads to deleteShop. deleteShop disables Sure while CommUtils.deleteShop runs,
 * refreshes MainAc's shop list on code 200, and closes the screen whenever the reply parses.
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

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteShopActivity extends BaseActivityUnMvpActivity {

  /**
   * Static handle to the most recently created instance, set in onCreate.
   */
  public static DeleteShopActivity act;
  @BindView(R.id.textViewCancle)
  TextView textViewCancle;
  @BindView(R.id.textViewSure)
  TextView textViewSure;
  @BindView(R.id.editCode)
  EditText editCode;
  /**
   * -1 marks no id; it is also the default when the intent lacks shopSid, and in that case it is
   * sent to the delete request as it stands.
   */
  int shopSid = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState);
    // Must come before setContentView, since Android rejects window features requested after
    // content has been added.
    requestWindowFeature( Window.FEATURE_NO_TITLE );
    setContentView( R.layout.activity_delete_shop);
    ButterKnife.bind(this);
    BaseApplication.activityList.add(DeleteShopActivity.this);
    act=this;
    Intent intent = getIntent();
    shopSid=intent.getIntExtra("shopSid",-1);

  }

  @Override
  protected void onDestroy() {
    // Cleared only if it still points here, so a newer instance created before this one is
    // destroyed keeps its reference.
    if (act == this) {
      act = null;
    }
    super.onDestroy();
  }
  //删除店铺
  private void deleteShop() {
    // Disabled until a reply arrives so Sure cannot start a second delete; both callbacks enable
    // it again.
    textViewSure.setEnabled(false);
    CommUtils.deleteShop(Utils.getToken(mContext), Utils.getCid(mContext), shopSid, new CallBack() {
      @Override
      public void SuccessOk(String strJson) {
        try {
          JSONObject jsonObject = new JSONObject(strJson);
          int code = jsonObject.getInt("code");
          // Only code 200 shows the success toast and refreshes the shop list; any other parsed
          // code still reaches finish below.
          if (code == 200) {
            ToastUtil.showToastShortBottom(DeleteShopActivity.this.mContext,"删除店铺成功");
            //刷新主页店铺列表
            MainAc.mainAc.updateShopList();
          }
          finish();
        } catch (JSONException e) {
          e.printStackTrace();
          mPDialog.closeDialog();
        }
        mPDialog.closeDialog();
        textViewSure.setEnabled(true);
      }

      @Override
      public void ErrorOk(String strError) {
        mPDialog.closeDialog();
        ToastUtil.showToastShortBottom(DeleteShopActivity.this.mContext,""+strError);
        textViewSure.setEnabled(true);
      }
    });
  }

  @OnClick({R.id.textViewCancle, R.id.textViewSure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textViewCancle:
        finish();
        break;
      case R.id.textViewSure:
        String code = editCode.getText().toString();
        // An empty code stops here before the dialog is shown, so no request is sent.
        if (TextUtils.isEmpty(code)){
          ToastUtil.showToastShortBottom(mContext,"请输入验证码");
          return;
        }
        mPDialog.showDialog();
        CommUtils.verification(Utils.getToken(mContext), code,new CallBack(){
          public void SuccessOk(String strJson) {
            try {
              JSONObject jsonObject = new JSONObject(strJson);
              int code = jsonObject.getInt("code");
              // A 200 reply can still carry the wrong-code message in msg, so the text is checked
              // before deleting; a missing or null msg counts as empty and lets the delete go
              // ahead.
              if (code==200){
                String msg="";
                if (jsonObject.has("msg")&&!jsonObject.isNull("msg")) {
                  msg = jsonObject.getString("msg");
                }
                if (msg.contains("验证码错误")){
                  mPDialog.closeDialog();
                  ToastUtil.showToastShortBottom(DeleteShopActivity.this.mContext,jsonObject.getString("msg"));
                }else {
                  //删除店铺
                  deleteShop();
                }
              }else {
                ToastUtil.showToastShortBottom(DeleteShopActivity.this.mContext,jsonObject.getString("msg"));
                mPDialog.closeDialog();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              mPDialog.closeDialog();
            }
          }

          @Override
          public void ErrorOk(String strError) {
            mPDialog.closeDialog();
          }

        });
        break;
    }
  }

}
