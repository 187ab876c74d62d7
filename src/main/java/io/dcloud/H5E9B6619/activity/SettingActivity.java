/*
 * Shows a settings screen whose rows come from a menu list fetched from the server, and opens a
 * follow-up screen depending on the id of the row tapped. onCreate binds the views, attaches the
 * adapter to the shared allIcons list and then calls getSysMenu. getSysMenu refills that list and
 * copies the open flags of ids 111 and 71 into sp under "isPush" and "isCprice". The public toggle
 * methods send the flipped flag to the server. Only on a success response do they store the flag
 * they sent, and they then redraw the list.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.SettingAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseActivityUnMvpActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so they can be used only between those two calls.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.layoutAbout)
    LinearLayout layoutAbout;

    /**
     * Holds the most recently created instance; assigned in onCreate and cleared in onDestroy.
     */
    public static SettingActivity act;
    /**
     * onCreate hands this same list object to the adapter, and afterwards the list is only changed
     * in place (cleared and refilled by getSysMenu), with each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BossServiceIcon.DataBean> allIcons=new ArrayList<>();
    private SettingAdapter settingAdapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to come before the view setup below, because until then every @BindView
        // field is null.
        ButterKnife.bind(this);
        act = this;
        topTitle.setText("设置");
        topTitle.setTextColor(getResources().getColor(R.color.black));
        relayoutBack.setBackgroundColor(getResources().getColor(R.color.white));
        imgBack.setBackgroundResource(R.mipmap.back_black);
        // The adapter must exist before getSysMenu runs, because getSysMenu calls
        // notifyDataSetChanged on it right away.
        settingAdapter=new SettingAdapter(((Activity) mContext), allIcons);
        listView.setAdapter(settingAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BossServiceIcon.DataBean dataBean = (BossServiceIcon.DataBean) adapterView.getItemAtPosition(i);
                Intent intent=null;
                // Id 123 opens the permission screen with type 1 and no status check. Id 116
                // checks the status first, then passes the row name and type 0. Id 122 opens the
                // template query. Any other id leaves intent null, so nothing starts.
                switch (dataBean.getId()){
                    case 123:
                        intent=new Intent(mContext, BossWareHousePermissionActivity.class);
                        intent.putExtra("type",1);
                        break;
                    case 116:
                        // If the row's status is "0", a toast is shown and the tap ends here
                        // without opening anything.
                        if(setPermissionStatus(dataBean)) return;
                        intent=new Intent(mContext, BossWareHousePermissionActivity.class);
                        intent.putExtra("title",dataBean.getName());
                        intent.putExtra("type",0);
                        break;
                    case 122:
                        intent=new Intent(mContext, QueryShopTemplateActivity.class);
                        break;
                }
                if(intent!=null){
                    startActivity(intent);
                }
            }
        });
        getSysMenu();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so destroying an older
        // instance does not wipe the reference to a newer one.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    /**判断权限状态*/
    private boolean setPermissionStatus(BossServiceIcon.DataBean dataBean) {
        // Returns true only for status "0", which tells the caller to stop; any other status
        // string lets navigation go ahead.
        if(dataBean.getStatus().equals("0")){
            ToastUtil.showToastShortBottom(mContext,"暂无权限查看");
            return true;
        }
        return false;
    }

    /**切换isCprice状态*/
    public void setIsCprice() {
        // The flag is flipped: "0" is sent as "1" and "1" as "0". Any other stored value keeps the
        // default and sends "0".
        String systemIsOpen = Utils.SystemIsOpen(mContext, "isCprice");
        String status="0";
        if(systemIsOpen.equals("0")) {
            status="1";
        }else if(systemIsOpen.equals("1")){
            status="0";
        }
        updateShopIsCprice(status);
    }

    /**提交isCprice状态，成功后切换本地保存的值*/
    private void updateShopIsCprice(String status) {
        // The callback captures status, so a successful reply stores exactly the value that was
        // sent rather than reading the setting again.
        CommUtils.updateShopIsCprice(Utils.getToken(mContext), Utils.getSid(mContext), status, null, null, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if (Utils.getJson(result)) {
                    // The stored value is set to the status that was sent.
                    Utils.saveSystemIsOpen(mContext, "isCprice", status);
                }
                // This redraw also runs when getJson reports failure; in that case the stored
                // value is unchanged, so the row shows the old state again.
                settingAdapter.notifyDataSetChanged();
            }
            @Override
            public void ErrorOk(String result) { }
        });
    }

    /**切换是否生成条码*/
    public void setSwitchState() {
        // This uses the same flip as setIsCprice, but as an int: "0" becomes 1, "1" becomes 0, and
        // any other value sends 0.
        String iscreatebarcode = Utils.getIscreatebarcode(mContext);
        int status=0;
        if(iscreatebarcode.equals("0")) {
            status=1;
        }else if(iscreatebarcode.equals("1")){
           status=0;
        }
        isCreateBarCodeShop(status);
    }

    /**提交是否生成条码，成功后切换本地保存的值*/
    private void isCreateBarCodeShop(int status) {
        // This call sends getZSid, where the other server calls in this class send getSid.
        CommUtils.isCreateBarCodeShop(Utils.getToken(mContext), Utils.getZSid(mContext), status, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if (Utils.getJson(result)) {
                    Utils.saveIscreatebarcode(mContext, String.valueOf(status));
                }
                // The stored barcode flag changes only when getJson accepts the reply; the list is
                // redrawn either way.
                settingAdapter.notifyDataSetChanged();
            }
            @Override
            public void ErrorOk(String result) { }
        });
    }

    /**切换isPush状态*/
    public void updateSysMenu(int id) {
        // Only "0" flips to "1". Any other value, including the "" returned when the key is
        // missing, sends "0".
        String mSystemIsOpen = sp.getString("isPush", "");
        String isopen="0";
        if(mSystemIsOpen.equals("0")){
            isopen="1";
        }else{
            isopen="0";
        }
        // This copy is what the callback stores on success.
        final String sent = isopen;
        // The role id is stored with a ".0" suffix stripped, for example "12.0" becomes "12"
        // before it is sent together with the row id.
        CommUtils.updateSysMenu(Utils.getToken(mContext), id, Integer.parseInt(isopen), sp.getString("roleid", "").replace(".0", ""), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if (Utils.getJson(result)) {
                    sp.saveString("isPush", sent);
                }
                settingAdapter.notifyDataSetChanged();
            }
            @Override
            public void ErrorOk(String result) {

            }
        });
    }

    /**获取功能按钮列表*/
    private void getSysMenu() {
        // The list is emptied and redrawn before the request, so old rows disappear while the
        // progress dialog is up.
        allIcons.clear();
        settingAdapter.notifyDataSetChanged();
        mPDialog.showDialog();
        CommUtils.getSysMenu(Utils.getToken(mContext), Utils.getId(mContext), Utils.getSid(mContext), "3-1", new CallBack() {
            @Override
            public void SuccessOk(String result) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // For any code other than 200 the list stays empty; the dialog has already
                        // been closed above.
                        if(jsonObject.getInt("code")== 200){
                             BossServiceIcon bossServiceIcon = gson.fromJson(result, BossServiceIcon.class);
                             allIcons.addAll(bossServiceIcon.getData());
                             // Ids 111 and 71 are mirrored into sp so the toggle methods start
                             // from the server's current state. If an id appears twice, the later
                             // row wins.
                             for (int i = 0; i < allIcons.size(); i++) {
                                 BossServiceIcon.DataBean dataBean = allIcons.get(i);
                                 if(dataBean.getId()==111){
                                     sp.saveString("isPush",dataBean.getIsopen());
                                 }else if(dataBean.getId()==71){
                                     sp.saveString("isCprice",dataBean.getIsopen());
                                 }
                             }
                             settingAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void ErrorOk(String result) {
                mPDialog.closeDialog();
            }
        });
    }


    @OnClick({R.id.imgBack, R.id.layoutClick, R.id.textViewCancle, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.layoutAbout})
    public void onViewClicked(View view) {
        // Back, cancel and the click area all close the screen; the about row opens the about
        // page. The title, close, edit and sure views are wired up but do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.layoutAbout:
                Intent intent=new Intent(mContext,AboutUsMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.topTitle:
                break;
            case R.id.imgRightClose:
                break;
            case R.id.textViewEdit:
                break;
            case R.id.textViewSure:
                break;
        }
    }

}
