/*
 * Shows one pick list whose content and reply depend on the integer extra previous: 1013 gives
 * fixed sex options, 1014 loads settlement accounts, 1026 and 1045 load shops, and 1046 loads
 * approvers. onCreate sets the title, records the mode in type and fills the list, either from
 * local strings or from a CommUtils request whose success callback builds a ChooseSexAdapter and
 * sets it on listItem. The item-click listener switches on type. It either returns the picked item
 * with setResult and finishes, or, in mode 3, asks for confirmation and copies goods to the picked
 * shop. Tapping the top or bottom area finishes without setting a result.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.AdminUser;
import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ChooseSexAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//选择列表：性别、结算账户、门店、审批人
public class ChooseSexActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.listItem)
    ListView listItem;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    /**
     * Built anew in whichever branch runs, and in modes 1 to 4 only inside the network callback.
     * It stays null, and the list stays empty, until data arrives.
     */
    ChooseSexAdapter chooseSexAdapter = null;
    @BindView(R.id.textViewChooseTitle)
    TextView textViewChooseTitle;
    //初始化数据
    private List<String> typeList = new ArrayList<>();
    //标记元素是选择门店还是结算账户还是审批人  0为性别   1是结算账户  2是选择门店  3是复制商品到门店  4是审批人
    int type = 0;
    //上一页选择的项
    int previous;
    //页码
    int page = 1;
    //每页数量
    int rows = 100;
    //是否删除
    int isDel = 1;
    String name = "";
    //结算账户集合
    List<BankListBean.DataBean> bankList = new ArrayList<>();
    //门店集合bean
    List<ShopBean.DataBean> shopBeans = new ArrayList<>();
    //审批人集合
    List<AdminUser.DataBean> adminBeans = new ArrayList<>();
    //复制商品到门店用到的参数
    private String goodsIds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉TitleBar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must come after requestWindowFeature, because Android rejects feature requests once
        // content is added. ButterKnife.bind below needs this layout to be in place.
        setContentView(R.layout.activity_choosesex);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);

        // Emptied before filling, so the sex options appear once even if onCreate runs again on
        // the same instance.
        typeList.clear();
        //获取上一页选择的那条
        previous = getIntent().getIntExtra("previous", 0);
        //如果是选择性别
        if (previous==1013) { //选择性别
            // The local list ends with the cancel text. The click handler compares against that
            // exact string, so the two must change together.
            textViewChooseTitle.setText("选择性别");
            type = 0;
            typeList.add("男");
            typeList.add("女");
            typeList.add("通用");
            typeList.add("取消");
            chooseSexAdapter = new ChooseSexAdapter((Activity) mContext, typeList);
            listItem.setAdapter(chooseSexAdapter);
            chooseSexAdapter.setType(0);

            //选择结算账户 选择银行卡
        } else if (previous==1014) { //结算账户
            textViewChooseTitle.setText("选择结算账户");
            bankList.clear();
            type = 1;
            // Only the first page of 100 accounts is requested (page 1, rows 100), and no further
            // page is fetched.
            CommUtils.getBankList(Utils.getToken(mContext), Utils.getCid(mContext),
                    Utils.getZSid(mContext), page, rows, new CallBack() {
                        @Override
                        public void SuccessOk(String response) {
                            // An empty body leaves listItem without an adapter, so nothing can be
                            // picked. A non-empty body is parsed with gson, and its data list
                            // replaces bankList.
                            if (!TextUtils.isEmpty(response)) {
                                BankListBean bankListBean = gson.fromJson(response, BankListBean.class);
                                bankList = bankListBean.getData();
                                chooseSexAdapter = new ChooseSexAdapter((Activity) mContext, bankList);

                                listItem.setAdapter(chooseSexAdapter);
                                chooseSexAdapter.setType(1);
                            }

                        }

                        // On failure nothing is shown, and the screen keeps just its title.
                        @Override
                        public void ErrorOk(String response) {
                        }
                    });

            //选择门店
        } else if (previous==1026 || previous==1045) { //选择门店
            textViewChooseTitle.setText("选择门店");
            shopBeans.clear();
            // Both stay null in mode 3 and are passed to the shop request as null. Mode 2 sets
            // them to "1" and "N".
            String isautocommute = null;
            String isopen = null;
            if (previous==1026) {
                type = 2;
                isautocommute = "1";
                isopen = "N";
            }else if (previous==1045) {
                type = 3;
                // Read only in mode 3 and kept for the copy request made after the user confirms a
                // shop.
                goodsIds=getIntent().getStringExtra("goodsIds");
            }


            CommUtils.getShopList(Utils.getToken(mContext), "" + Utils.getSid(mContext),
                    Utils.getCid(mContext), isautocommute, isopen, new CallBack() {
                        @Override
                        public void SuccessOk(String response) {
                            if (!TextUtils.isEmpty(response)) {
                                ShopBean shopBean = gson.fromJson(response, ShopBean.class);
                                // Appended to the list emptied above. If shopBean.getData()
                                // returns null, addAll throws.
                                shopBeans.addAll(shopBean.getData());
                                chooseSexAdapter = new ChooseSexAdapter((Activity) mContext, shopBeans);

                                listItem.setAdapter(chooseSexAdapter);
                                //上一页为1026时去除isopen为0的门店
                                if (previous==1026) {
                                   Iterator<ShopBean.DataBean> dataBeanIterator= shopBeans.iterator();
                                    while (dataBeanIterator.hasNext()){
                                        if (dataBeanIterator.next().getIsopen()==0){
                                            dataBeanIterator.remove();
                                        }
                                    }
                                }
                                // Passes 2 or 3 according to which previous value opened the
                                // screen.
                                chooseSexAdapter.setType(type);
                            }
                        }

                        @Override
                        public void ErrorOk(String response) {
                        }
                    });
            //选择审批人
        }else if (previous==1046) {
            adminBeans.clear();
            textViewChooseTitle.setText("选择审批人");
            type=4;
            // Defaults to 0 when the caller did not send an id.
            int id = getIntent().getIntExtra("id", 0);
            CommUtils.getAdminList(Utils.getToken(mContext), Utils.getCid(mContext),id,
                    null,0,1,1000,"1", new CallBack() {
                        @Override
                        public void SuccessOk(String response) {
                            // No empty check comes first. gson returns null for an empty body, and
                            // the null test below then returns, leaving the list blank.
                            AdminUser adminBean = gson.fromJson(response, AdminUser.class);
                            if (adminBean == null || adminBean.getData() == null) {
                                return;
                            }
                            adminBeans.addAll(adminBean.getData());
                            chooseSexAdapter = new ChooseSexAdapter((Activity) mContext, adminBeans);

                            listItem.setAdapter(chooseSexAdapter);
                            chooseSexAdapter.setType(type);
                        }

                        @Override
                        public void ErrorOk(String response) {
                        }
                    });
        }
        // Installed in every mode, but taps only arrive once an adapter with items has been set.
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //选择某项
                switch (type) {
                    case 0: //选择性别
                        // Picking the cancel entry finishes without setResult, so the caller gets
                        // a cancelled result. Any other entry returns RESULT_OK with its text
                        // under sexName.
                        if (!((String) parent.getItemAtPosition(position)).equals("取消")) {
                            Intent intent = new Intent();
                            intent.putExtra("sexName", (String) parent.getItemAtPosition(position));
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                        break;
                    // Modes 1, 2 and 4 reply with result code 1000, not RESULT_OK, so callers must
                    // check for 1000 in these cases.
                    case 1://选择结算账户

                        BankListBean.DataBean bankBean = (BankListBean.DataBean) parent.getItemAtPosition(position);
                        Intent intent1 = new Intent();
                        // putExtra accepts the bean only because its type is Serializable or
                        // Parcelable. The caller reads it back under the key bankBean.
                        intent1.putExtra("bankBean", bankBean);
                        setResult(1000, intent1);
                        finish();
                        break;
                    case 2://选择门店
                        ShopBean.DataBean shopBean = (ShopBean.DataBean) parent.getItemAtPosition(position);
                        Intent intent2 = new Intent();
                        intent2.putExtra("ShopBean", shopBean);
                        setResult(1000, intent2);
                        finish();
                        break;
                    // Nothing is returned in this mode. The screen stays open until a copy
                    // succeeds, so the user can pick another shop after cancelling.
                    case 3://门店复制
                        ShopBean.DataBean item = (ShopBean.DataBean) parent.getItemAtPosition(position);
                        MDialog.Builder builder = new MDialog.Builder(mContext);
                        builder.setType(MDialog.DIALOGTYPE_CONFIRM)
                                .setMessage("确定复制商品到"+item.getName()+"？")
                                .setCancelStr("取消")
                                .setOKStr("确定")
                                .setCancelTextColor(getResources().getColor(R.color.a999999))
                                .setOKTextColor(getResources().getColor(R.color.a999999))
                                .setMsgTextColor(getResources().getColor(R.color.black))
                                .positiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends the picked shop's id together with the goodsIds
                                        // taken from the intent. item is captured by the anonymous
                                        // class, which works because it is effectively final.
                                        CommUtils.copyGoodsToZc(Utils.getToken(mContext), Utils.getCid(mContext), item.getId()
                                                ,goodsIds,new CallBack() {
                                                    @Override
                                                    public void SuccessOk(String response) {
                                                        // The response text is toasted and the screen
                                                        // finishes only when Utils.getJson accepts it.
                                                        // Otherwise the list stays open.
                                                        if (Utils.getJson(response)) {
                                                            Utils.Toast(response);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void ErrorOk(String response) {
                                                    }
                                                });
                                    }
                                })
                                .negativeListener(new View.OnClickListener() {
                                    // The cancel button's handler is empty, so cancelling makes no
                                    // request.
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        builder.build().show();
                        break;
                    case 4://审批人列表
                        // Returns both the approver's id and name under the keys id and name, with
                        // result code 1000.
                        AdminUser.DataBean adminBean = (AdminUser.DataBean) parent.getItemAtPosition(position);
                        Intent intent3 = new Intent();
                        intent3.putExtra("id", adminBean.getId());
                        intent3.putExtra("name", adminBean.getName());
                        setResult(1000, intent3);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Both areas finish without setting a result, so to the caller a tap outside the list is the
     * same as backing out.
     */
    @OnClick({R.id.layoutTop, R.id.layoutBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBottom:
                finish();
                break;
            case R.id.layoutTop:
                finish();
                break;
        }
    }
}
