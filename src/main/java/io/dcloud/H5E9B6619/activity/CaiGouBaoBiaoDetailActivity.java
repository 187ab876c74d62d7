/*
 * Shows the detail of one purchase report record. onCreate reads an id from the launching intent,
 * binds the views and attaches an adapter to the allGoods list. It then sends a single request for
 * that record. On success the callback fills the header text views and appends the record's goods
 * to that same list before refreshing the adapter. On error it shows the message as a toast. Back,
 * cancel and the layoutClick area close the screen; every other bound click does nothing.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CaiGouBaoBiaoDetailAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购报表详情
 */
public class CaiGouBaoBiaoDetailActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewCode)
    TextView textViewCode;
    @BindView(R.id.textViewGongYingShang)
    TextView textViewGongYingShang;
    @BindView(R.id.textViewJieSuanZhangHu)
    TextView textViewJieSuanZhangHu;
    @BindView(R.id.textViewZongDanJuPrice)
    TextView textViewZongDanJuPrice;
    @BindView(R.id.textViewShiShouXianJin)
    TextView textViewShiShouXianJin;
    @BindView(R.id.listItemShangPin)
    MListview listItemShangPin;
    /**
     * Holds the last parsed response; it stays null until SuccessOk receives a non-empty body.
     */
    private CaiGouBaoBiaoDetail caiGouBaoBiaoDetail = null;
    private CaiGouBaoBiaoDetailAdapter caiGouBaoBiaoDetailAdapter = null;
    /**
     * This exact list instance is handed to the adapter in onCreate, so rows added later in
     * SuccessOk become visible after notifyDataSetChanged; assigning a new list to this field
     * would leave the adapter showing the old one.
     */
    private List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> allGoods = new ArrayList<>();
    /**
     * Stays -1 when the intent carries no "id" extra, and the request is then still sent with -1.
     */
    int id =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoubaobiaodetail);
        // Must come after setContentView so the bound views exist, and before topTitle and
        // listItemShangPin are used below.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        id = getIntent().getIntExtra("id",-1);

        topTitle.setText("详情");
        // The adapter is created over the still-empty list before any data arrives, so the list
        // view starts with no rows.
        caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, allGoods, 0);
        listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
        //获取采购
        getPurchaseId1();
    }


    /**
     * Loads one record by id and fills the header fields and the goods list. The dialog is shown
     * here and closed in SuccessOk or ErrorOk.
     */
    private void getPurchaseId1(){
        // The dialog is opened before the request; both callback paths close it first, whatever
        // the result.
        mPDialog.showDialog();
        CommUtils.getPurchaseId1(Utils.getToken(mContext), id,new CallBack() {
            @Override
            public void SuccessOk(String data) {
                mPDialog.closeDialog();
                // A null or empty body skips parsing entirely: the header views keep their layout
                // text and the list stays empty.
                if (!TextUtils.isEmpty(data)){
                    caiGouBaoBiaoDetail = gson.fromJson(data,CaiGouBaoBiaoDetail.class);
                    // Only the bank name is guarded; if reading it throws, the trace is printed
                    // and the remaining fields below are still set.
                    try {
                        textViewJieSuanZhangHu.setText(""+caiGouBaoBiaoDetail.getData().getBankName());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    textViewCode.setText(""+caiGouBaoBiaoDetail.getData().getPurchasecode()); //采购单号
                    textViewGongYingShang.setText(""+caiGouBaoBiaoDetail.getData().getSuppliername()); //供应商
                    // The amount is shown with a "¥" prefix. For example, a money value of 120.5
                    // displays as "¥120.5", with no rounding or formatting applied.
                    textViewZongDanJuPrice.setText("¥"+caiGouBaoBiaoDetail.getData().getMoney()); //总单据金额
                    textViewShiShouXianJin.setText("¥"+caiGouBaoBiaoDetail.getData().getPaymoney()); //实付现金

                    // Rows are appended to whatever allGoods already holds, not swapped in, so the
                    // adapter keeps the same backing list.
                    allGoods.addAll(caiGouBaoBiaoDetail.getData().getPgoods());
                }
                // A refresh is only needed once rows exist; with an empty list the adapter already
                // shows nothing.
                if (allGoods.size()>0){
                    caiGouBaoBiaoDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void ErrorOk(String errorMsg) {
                // On failure no fields are filled; the server's message is shown as a short toast
                // at the bottom.
                mPDialog.closeDialog();
                ToastUtil.showToastShortBottom(mContext, errorMsg);
            }
        });
    }


    /**
     * Every listed id is routed to this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.imgBack, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit,
            R.id.textViewSure, R.id.layoutClick, R.id.textViewCode,
            R.id.textViewGongYingShang, R.id.textViewJieSuanZhangHu, R.id.textViewZongDanJuPrice, R.id.textViewShiShouXianJin, R.id.textViewCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // Back, cancel and layoutClick all close this screen.
                finish();
                break;
            case R.id.topTitle:
                break;
            case R.id.imgRightClose:
                break;
            case R.id.textViewEdit:
                break;
            case R.id.textViewSure:
                break;
            case R.id.textViewCode:
                break;
            case R.id.textViewGongYingShang:
                break;
            case R.id.textViewJieSuanZhangHu:
                break;
            case R.id.textViewZongDanJuPrice:
                break;
            case R.id.textViewShiShouXianJin:
                break;
        }
    }
}
