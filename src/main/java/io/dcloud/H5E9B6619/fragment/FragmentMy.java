/*
 * Shows the account page: company and admin details at the top and a list of menu entries that
 * open screens, a web page or a no-permission notice. getData asks the presenter for menu items,
 * admin details and company details; showIcons and showTopBeab are the view callbacks that render
 * such results, the latter choosing its branch by tag. Data is requested when the view is created,
 * on every resume and whenever the fragment is shown again. Fixed controls such as the header, the
 * policy links and logout go through onViewClicked, and the ButterKnife bindings live from
 * onCreateView to onDestroyView.
 */
package io.dcloud.H5E9B6619.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.solbetia.model.UserLogout;

import com.google.gson.JsonSyntaxException;

import io.dcloud.H5E9B6619.Bean.AdminBean;
import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.CompanyBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.AuditActivity;
import io.dcloud.H5E9B6619.activity.ChooseBarPageActivity;
import io.dcloud.H5E9B6619.activity.ChoosePageActivity;
import io.dcloud.H5E9B6619.activity.CloudPrintActivity;
import io.dcloud.H5E9B6619.activity.PrintSetting;
import io.dcloud.H5E9B6619.activity.ProvicyActivity;
import io.dcloud.H5E9B6619.activity.UserProtocolActivity;
import io.dcloud.H5E9B6619.adapter.FragmentMyAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseFragment;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Contract.FragmentMyContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Presenter.FragmentMyPresenter;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMy extends BaseFragment<FragmentMyPresenter> implements FragmentMyContract.FragmentMyView {
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userDetail)
    TextView userDetail;
    @BindView(R.id.listItem)
    MListview listItem;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.relayTop)
    RelativeLayout relayTop;
    @BindView(R.id.userProvicy1)
    TextView userProvicy1;
    @BindView(R.id.userProvicy2)
    TextView userProvicy2;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields, so those fields are
     * null between onDestroyView and the next onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.layoutHelp)
    LinearLayout layoutHelp;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    /**
     * Reassigned in each onCreateView, so it refers to the most recently created instance.
     */
    public static FragmentMy fragmentMy;
    private int helpPos = -1;
    private int pushPos = -1;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {

    }

    /**
     * Mirrors the last onHiddenChanged value; false until the fragment is first hidden.
     */
    boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden= hidden;
        // Data is reloaded only on becoming visible; hiding sends no requests.
        if (!hidden){
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run on this inflated view before any @BindView field is read.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this, view);
        Utils.mLogError("==-->111111111111111111111111");
        fragmentMy =FragmentMy.this;
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }
    /**
     * Called from onViewCreated, onResume and onHiddenChanged, so a fragment that is created and
     * then resumed sends these requests twice.
     */
    private void getData(){
        // Without braces this if covers only showDialog, so the three requests below are sent even
        // while hidden.
        if (!isHidden)
        mPDialog.showDialog();
        //获取系统中的按钮
        mPresenter.getSysMenu(mContext, Utils.getCid(mContext), Utils.getSid(mContext),"3");
        //获取老板信息
        mPresenter.getAdminId(mContext, Utils.getId(mContext));
        //获取公司信息
        mPresenter.getCompanyId(mContext, Utils.getCid(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
// Reloads every time the fragment resumes, for example after returning from a screen opened from
// the list.
getData();
    }

    @Override
    public void initView() {
        topTitle.setText("基础信息");
        imgBack.setVisibility(View.GONE);
    }
    boolean isOpenPush;
    public boolean isCheck=false;
    @Override
    public FragmentMyPresenter createPresenter() {
        return new FragmentMyPresenter();
    }
    @Override
    public void showError(String error) {

    }
    @Override
    public void showList(List data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    BossServiceIcon.DataBean lastData=null;
    BossServiceIcon.DataBean pushData=null;
    @Override
    public void showIcons(Object data) {
        // Every callback closes the dialog, so it disappears on whichever response arrives first
        // rather than after all three.
        mPDialog.closeDialog();
        List<BossServiceIcon.DataBean> icons = ((BossServiceIcon) data).getData();
        // The adapter and listener are replaced on each call, and the listener reads the icons
        // list captured here.
        FragmentMyAdapter adapter = new FragmentMyAdapter((Activity) mContext, icons);
        listItem.setAdapter(adapter);
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Checks run in this order and the first match wins: status "2", then the fixed
                // names, then ids 120, 70 and 78, then status "1", then the no-permission toast.
                // For example an item with id 70 and status "2" opens ADActivity at
                // "/activityPage", not CloudPrintActivity.
                if (icons.get(position).getStatus().equals("2")) {
                    Intent intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", "/activityPage");
                    startActivity(intent);
                } else if (icons.get(position).getName().equals("蓝牙列表")) {
                    startActivity(new Intent(mContext, BluetoothDeviceList.class));
                } else if (icons.get(position).getName().equals("针式打印机纸张选择")) {
                    startActivity(new Intent(mContext, ChoosePageActivity.class));
                } else if (icons.get(position).getName().equals("条码打印机纸张选择")) {
                    startActivity(new Intent(mContext, ChooseBarPageActivity.class));
                } else if (icons.get(position).getName().equals("帮助中心")) {
                    Utils.goWeb(mContext, "http://www.helpcenter.example/");
                } else if (icons.get(position).getId()==120) {
                    startActivity(new Intent(mContext, AuditActivity.class));
                }else if (icons.get(position).getId()==70){
                    startActivity(new Intent(mContext,CloudPrintActivity.class));
                }else if (icons.get(position).getId()==78){
                    startActivity(new Intent(mContext,PrintSetting.class));
                } else if (icons.get(position).getStatus().equals("1")) {
                    goAdActivity(position,icons);
                } else {
                    ToastUtil.showToastShortBottom(mContext, "没有权限");
                }
            }
        });
    }
    @Override
    public void showTopBeab(Object data, int tag) {
        mPDialog.closeDialog();
        //0是获取管理员信息，1是获取公司信息
        if (tag==0){
            AdminBean mData= (AdminBean) data;
            // The header line is name, two spaces, account, then a trailing arrow.
            userDetail.setText(mData.getData().getName()+"  "+mData.getData().getAccount()+" > ");
        }else if (tag==1){
            CompanyBean mData= (CompanyBean) data;
            userName.setText(""+mData.getData().getName());
            // Runs after the company name is set so that a saved shop name, when present, replaces
            // it.
            setTopShopName();
            GlideUtils.loadCircleImg(mContext, mData.getData().getImgurl(), userIcon, R.mipmap.company_default_img);
        }else if (tag==2){
            // tag 2 flips the saved isCreatebarcode flag between "0" and "1" when the response
            // code is 200. A stored value that is neither, such as the "" default, is left as is,
            // and a non-200 code or unparsable text changes nothing.
            String isCreatebarcode = sp.getString("isCreatebarcode", "");
              if (data!=null) {
                  String s = data.toString();
                  try {
                      JSONObject jsonObject = new JSONObject(s);
                      if (jsonObject.getInt("code") == 200) {
                          if (isCreatebarcode.equals("0")) {
                              sp.saveString("isCreatebarcode", "1");
                          } else if (isCreatebarcode.equals("1")) {
                              sp.saveString("isCreatebarcode", "0");
                          }
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();

                  }
              }else{
                  Utils.mLogError("==-->并未拿到任何数据");
              }
        }
    }


    //跳转AD界面
    private void goAdActivity(int position, List<BossServiceIcon.DataBean> icons) {
        // Opens ADActivity with the item's own url as the extra; position must be a valid index
        // into icons.
        Intent intent = new Intent(mContext, ADActivity.class);
        intent.putExtra("url", icons.get(position).getUrl());
        startActivity(intent);

    }


    /**
     * The ids are given as raw numbers; only the ids handled in the switch below do anything, so a
     * click from any other registered view falls through without effect.
     */
    @OnClick({2131362267, 2131362398, 2131362310, 2131363182, 2131363185, 2131363181, 2131362697, 2131363190,
            2131363191, 2131362406, 2131362449})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four header views lead to the same page.
            case R.id.relayTop:
            case R.id.userIcon:
            case R.id.userDetail:
            case R.id.userName:
                Intent intent = new Intent(mContext, ADActivity.class);
                intent.putExtra("url","/corporate");
                startActivity(intent);
                break;
            case R.id.layoutHelp:
                Utils.goWeb(mContext, "http://www.helpcenter.example/");
                break;
            case R.id.userProvicy1:
                Intent intentPrivacy = new Intent(mContext, ProvicyActivity.class);
                intentPrivacy.putExtra("title", "掌大师隐私政策");
                startActivity(intentPrivacy);
                break;
            case R.id.userProvicy2:
                startActivity(new Intent(mContext, UserProtocolActivity.class));
                break;
            case R.id.layout_exit:
                new UserLogout().logout(getActivity());
                break;

        }

    }

    private void setTopShopName() {
        try {
            // The shop is stored as a JSON string under "shop" and is parsed again on each call.
            String shop = sp.getString("shop", "");
            UnConnectBle.DataBean shopData = gson.fromJson(shop, UnConnectBle.DataBean.class);
            // Only a parsed shop with a non-empty name overrides the company name set in
            // showTopBeab; a malformed string is caught below and leaves the company name showing.
            if (shopData != null && !TextUtils.isEmpty(shopData.getName()))
                userName.setText(shopData.getName());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
