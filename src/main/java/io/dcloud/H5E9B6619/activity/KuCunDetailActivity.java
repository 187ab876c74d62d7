/*
 * Shows stock details for one item chosen on an earlier screen. onCreate binds the layout's views,
 * adds the activity to BaseApplication.activityList and reads the serialized DataBean passed in
 * the intent under "dataBean". It then sends that item's id with the user's token to
 * CommUtils.selectStock1. A non-empty response is parsed with gson into a KuCunDetailBean whose
 * data fills the title, type, stock counts, prices and a list adapter. onViewClicked closes the
 * screen for imgBack, textViewCancle and layoutClick and does nothing for the other views.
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

import io.dcloud.H5E9B6619.Bean.KuCunChaXunBean;
import io.dcloud.H5E9B6619.Bean.KuCunDetailBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.KuCunDetailAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;

public class KuCunDetailActivity extends BaseActivityUnMvpActivity {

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

    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewType)
    TextView textViewType;
    @BindView(R.id.textViewKuCunNum)
    TextView textViewKuCunNum;
    @BindView(R.id.textViewYuJingKuCun)
    TextView textViewYuJingKuCun;

    @BindView(R.id.textViewPiFaPrice)
    TextView textViewPiFaPrice;
    @BindView(R.id.textViewLingShowPrice)
    TextView textViewLingShowPrice;
    @BindView(R.id.textViewChengBenPrice)
    TextView textViewChengBenPrice;
    @BindView(R.id.listItem)
    MListview listItem;
    @BindView(R.id.layoutKuCunNum)
    LinearLayout layoutKuCunNum;
    @BindView(R.id.layoutKuCunChengBen)
    LinearLayout layoutKuCunChengBen;
    @BindView(R.id.layoutKuCunYuJing)
    LinearLayout layoutKuCunYuJing;


    /**
     * Item handed in through the intent; only its id is used, as the key of the detail request.
     */
    private KuCunChaXunBean.DataBean dataBean = null;
    /**
     * Parsed response, assigned in the network callback; it stays null until a non-empty body
     * arrives.
     */
    private KuCunDetailBean kuCunDetailBean = null;

    KuCunDetailAdapter kuCunDetailAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kucundetail);
        // Binding must follow setContentView; before it every @BindView field is null.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        // Read before the request is sent, because the request needs this item's id.
        dataBean = (KuCunChaXunBean.DataBean) getIntent().getSerializableExtra("dataBean");
        topTitle.setText("库存详情");
        /***
         *请求网络
         * **/
        CommUtils.selectStock1(Utils.getToken(mContext), dataBean.getId(), new CallBack() {
            @Override
            public void SuccessOk(String success) {
                // An empty or null body leaves every view as laid out.
                if (!TextUtils.isEmpty(success)) {
                    kuCunDetailBean = gson.fromJson(success, KuCunDetailBean.class);
                    // A body that parses to nothing, or one without a data object, returns before
                    // any view is touched.
                    if (kuCunDetailBean == null || kuCunDetailBean.getData() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(kuCunDetailBean.getData().getGoodsimg())) {
                        // goodsimg is split on commas and only the first part is loaded, e.g.
                        // "a.jpg,b.jpg" loads a.jpg.
                        GlideUtils.loadImg(mContext, kuCunDetailBean.getData().getGoodsimg().split(",")[0], imgShow);
                    }
                    // Joins name and code, e.g. name Shirt with code A01 shows as Shirt(A01). A
                    // null part prints as the text null through string concatenation.
                    textViewTitle.setText(kuCunDetailBean.getData().getName() + "(" + kuCunDetailBean.getData().getGoodscode() + ")");
                    if (!TextUtils.isEmpty(kuCunDetailBean.getData().getType_goods())) {
                        textViewType.setText("" + kuCunDetailBean.getData().getType_goods());
                    } else {
                        // An empty or null type shows the fixed label 其他 instead of a blank.
                        textViewType.setText("其他");
                    }
                    // Concatenating with "" hands setText a String whatever the getter returns,
                    // with null appearing as "null".
                    textViewKuCunNum.setText("" + kuCunDetailBean.getData().getNum());
                    textViewYuJingKuCun.setText("" + kuCunDetailBean.getData().getWarning());
                    textViewPiFaPrice.setText("" + kuCunDetailBean.getData().getPprice());
                    textViewLingShowPrice.setText("" + kuCunDetailBean.getData().getLprice());
                    textViewChengBenPrice.setText("" + kuCunDetailBean.getData().getCprice());

                    if (!Utils.isObjectEmpty(kuCunDetailBean)) {
                        // mContext is cast to Activity for the adapter. The list shown comes from
                        // getNewColorList on the same data object.
                        kuCunDetailAdapter = new KuCunDetailAdapter((Activity) mContext, kuCunDetailBean.getData().getNewColorList());
                        listItem.setAdapter(kuCunDetailAdapter);
                    }
                }

            }

            @Override
            public void ErrorOk(String error) {

            }
        });
    }


    /**
     * Besides the R.id constants, the annotation lists raw id values. Butter Knife attaches this
     * handler to each of them, and a click whose id matches no case below falls through the switch
     * without effect.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, 2131362318,
            2131363049, 2131363054, R.id.textViewKuCunNum, 2131363063, 2131363017, R.id.layoutKuCunNum, 2131362993, R.id.layoutKuCunChengBen, 2131362935,
            R.id.layoutKuCunYuJing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These three cases fall through to one finish(), so any of these views closes the
            // screen.
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            // The remaining cases are registered clicks that end with break and no action.
            case R.id.topTitle:
                break;
            case R.id.imgRightClose:
                break;
            case R.id.textViewEdit:
                break;
            case R.id.textViewSure:
                break;
            case R.id.textViewKuCunNum:
                break;
            case R.id.layoutKuCunNum:
                break;
            case R.id.layoutKuCunChengBen:
                break;
            case R.id.layoutKuCunYuJing:
                break;
        }
    }
}
