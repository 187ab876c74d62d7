/*
 * Shows the current account's shops in a list and switches one per-shop flag when the user taps a
 * shop. The flag is customer sharing when the launching intent's "type" extra is 1, and
 * head-warehouse control otherwise. initView reads the extras and asks the presenter for the list.
 * The presenter answers through showList, which parses the JSON, rebuilds the adapter and sends
 * item taps to updateCustom or updateShop. Both compute the new flag values and pass them to the
 * three-argument updateShop, which shows a progress dialog, first asks for confirmation in
 * warehouse mode, and hands off to setUpdate, which posts the change and reloads the list on
 * success.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ShopPerAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Contract.BossWareHousePerContract;
import io.dcloud.H5E9B6619.mvp.bossWareHousePermission.Presenter.BossWareHousePerPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;

import java.util.List;

/** 仓库权限控制 **/
public class BossWareHousePermissionActivity extends BaseActivity<BossWareHousePerPresenter>
        implements BossWareHousePerContract.BossWareHousePerView {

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
    @BindView(R.id.listShop)
    ListView listShop;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Rebuilt on every showList together with dataBeans. Positions from its click callback index
     * into dataBeans.
     */
    ShopPerAdapter shopPerAdapter;
    List<ShopBean.DataBean> dataBeans;
    private String title;
    /**
     * Stays 0, the int default, until initView reads the extra. The extra defaults to -1 when
     * absent, and only the value 1 selects customer sharing.
     */
    private int typeFrom; // 1 客户共享，其他 总仓权限管控

    /**
     * Read from the intent in initView, with -1 when the extra is absent.
     */
    int previous = -1;//跳转来源

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_boss_warehouse_permission;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registers this activity in the application-wide list that BaseApplication holds.
        BaseApplication.activityList.add(this);
        //通过Intent传递参数和接收参数
        Intent intent = getIntent();
        typeFrom = intent.getIntExtra("type", -1);
        previous = intent.getIntExtra("previous", -1);

        // Starts the asynchronous load, whose result arrives in showList(Object, int). setUpdate
        // repeats this same call with the same arguments after each successful change, to show the
        // new flags.
        mPresenter.requestList(mContext, Utils.getCid(mContext), "1");
        // The hint text warns about the chosen mode: sharing makes customer data common and hides
        // the shop's existing customers, while control moves product management and purchasing to
        // the head warehouse.
        if (typeFrom == 1) {
            textViewTitle.setText("开启客户共享店铺的客户信息将通用，当前店铺中已有的客户将被隐藏，不能使用。");
        } else {
            textViewTitle.setText("开启权限管控后，将对店铺进行直营管控，店铺中将不能进行商品管理和商品采购，由总仓负责调配。");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle() {
        // Reads typeFrom, so the customer-sharing title appears only if initView has already
        // stored the extra. While the field is still 0, the warehouse branch runs.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            if (typeFrom == 1) {
                topTitle.setText("客户共享");
            } else {
                topTitle.setText("总仓权限");
            }
        } else {
            topTitle.setText(title);
            // With type 1 the passed title is overwritten, so customer sharing always shows its
            // fixed title. Other types keep the passed title.
            if (typeFrom == 1) {
                topTitle.setText("客户共享");
            }
        }
    }

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose,
            R.id.textViewEdit})
    public void onViewClicked(View view) {
        // Only the three close controls act, and each one ends the activity. Taps on topTitle,
        // imgRightClose and textViewEdit are bound but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.layoutClick:
                finish();
                break;
        }
    }

    @Override
    public BossWareHousePerPresenter createPresenter() {
        return new BossWareHousePerPresenter();
    }

    @Override
    public void showList (Object data, int code) {
        // A null result keeps the previous list and adapter in place.
        if (data == null) return;
        // Parses with the gson instance from the base class and replaces dataBeans with the parsed
        // data list.
        dataBeans = gson.fromJson(data.toString(), ShopBean.class).getData();

        shopPerAdapter = new ShopPerAdapter((Activity) mContext, dataBeans);
        listShop.setAdapter(shopPerAdapter);
        // Passes the mode to the adapter so that it knows which flag this screen edits.
        shopPerAdapter.setType(typeFrom);
        // Each tap goes to one handler chosen by typeFrom. The position refers to the dataBeans
        // list that was just set.
        shopPerAdapter.setOnClickItem(position -> {
            if (typeFrom == 1) {
                updateCustom(position);
            } else {
                updateShop(position);
            }
        });
    }

    /**
     * 仓库权限只能修改一次
     **/
    private void updateShop (int position) {
        // A shop whose isopen is already 1 is refused with a toast, and no request is sent.
        int isopen = dataBeans.get(position).getIsopen();
        if (isopen == 1) { //表示仓库权限已经修改过一次啦
            ToastUtil.showToastShortBottom(mContext, "总仓权限仅能修改一次");
            return;
        }
        int isCustomerSharing = dataBeans.get(position).getIsCustomerSharing();
        // After the check above, isopen is never 1, so a 0 becomes 1 and any other value goes on
        // unchanged. For example, isopen 0 with sharing 1 sends (1, 1). The customer-sharing flag
        // is resent as it stands.
        if (isopen == 0) {
            isopen = 1;
        } else if (isopen == 1) {
            isopen = 0;
        }
        updateShop(dataBeans.get(position), isopen, isCustomerSharing);
    }


    /**
     * Flips only the customer-sharing flag (0 to 1, 1 to 0, other values unchanged) and resends
     * isopen as it is. For example, isopen 1 with sharing 0 sends (1, 1). This mode has no
     * one-time limit.
     */
    private void updateCustom (int position) {
        int isopen = dataBeans.get(position).getIsopen();
        int isCustomerSharing = dataBeans.get(position).getIsCustomerSharing();
        if (isCustomerSharing == 0) {
            isCustomerSharing = 1;
        } else if (isCustomerSharing == 1) {
            isCustomerSharing = 0;
        }
        updateShop(dataBeans.get(position), isopen, isCustomerSharing);
    }

    private void updateShop (ShopBean.DataBean shopBean, int isOpenShop, int isOpenCustom) {
        // The progress dialog opens before the confirm dialog, so it stays up behind the
        // confirmation. It must be closed either by the cancel path or by setUpdate's callbacks.
        mPDialog.showDialog();

        if (typeFrom == 1) {
            setUpdate(shopBean, isOpenShop, isOpenCustom);
        } else {
            // Warehouse control needs confirmation because, once the reloaded list shows isopen as
            // 1 for a shop, the earlier check blocks any further change to it.
            new MDialog.Builder(mContext)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("此权限管控只能修改一次，请慎重处理。")
                    .setCancelStr("取消")
                    .setOKStr("确定")
                    .setCancelTextColor(getResources().getColor(R.color.a999999))
                    .setOKTextColor(getResources().getColor(R.color.black))
                    .setMsgTextColor(getResources().getColor(R.color.black))
                    .positiveListener(v -> {
                        // Confirming sends the values computed before the dialog opened.
                        setUpdate(shopBean, isOpenShop, isOpenCustom);
                    }).negativeListener(v -> {
                        mPDialog.closeDialog();
            }).build().show();
        }
    }

    private void setUpdate (ShopBean.DataBean shopBean, int isOpenShop, int isOpenCustom) {
        // Sends the shop's existing id, name, address and phone along with both flags, so the
        // request carries the whole record and not only the changed flag.
        CommUtils.updateShop(Utils.getToken(mContext), shopBean.getId(), shopBean.getName(), shopBean.getAddress(),
                shopBean.getPhone(), isOpenShop, isOpenCustom, new CallBack() {
                    @Override
                    public void SuccessOk (String itemBean) {
                        // Both callbacks close the progress dialog, so it never stays open after
                        // the request ends.
                        mPDialog.closeDialog();
                        // Reloads only when Utils.getJson accepts the response. Otherwise the list
                        // keeps its old flags, because dataBeans is never edited locally.
                        if (Utils.getJson(itemBean)) {
                            mPresenter.requestList(mContext, Utils.getCid(mContext), "1");
                        }
                    }

                    @Override
                    public void ErrorOk (String itemBean) {
                        // On error the dialog closes without a message or a reload.
                        mPDialog.closeDialog();
                    }
                });
    }

    /**
     * Left empty, because this screen handles results in showList(Object, int).
     */
    @Override
    public void showList (List data, int code) {

    }

    /**
     * Errors from the presenter are not shown, and the list stays as it was.
     */
    @Override
    public void showError (String msg) {

    }

}
