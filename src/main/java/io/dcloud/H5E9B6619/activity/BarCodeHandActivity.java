/*
 * Fills in one barcode per row by scanning, checks the rows for repeats on confirm and hands the
 * edited list back to the calling screen. onCreate picks a source list from
 * BossProductActivity.act, deep-copies it and gives the copy to BarCodeHandAdapter, whose scan
 * callback writes a prefixed result into the row it names. onViewClicked then either leaves with
 * no result or runs the repeat check, blanking repeated rows and staying open, or returning the
 * copy.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.dcloud.H5E9B6619.Bean.BarCodeHandBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.BarCodeHandAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;

/**
 * Screen for entering one barcode per item. It edits a copy of the list owned by
 * BossProductActivity.act and returns it only when no two entries repeat.
 */
public class BarCodeHandActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.topTitle)
    TextView topTitle;

    /**
     * 列表适配器
     */
    BarCodeHandAdapter barCodeHandAdapter = null;
    /**
     * 单产品实体对象
     */
    ArrayList<BarCodeHandBean> barCodeHandBeanList = null;

    /**
     * 重复条码所在的位置
     */
    ArrayList<Integer> barCodeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_hand);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        topTitle.setText("单品码");
        // The edit slot in the title bar is shown and relabelled as the confirm button; its click
        // runs the repeat check in onViewClicked.
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("确定");

        // A non-empty list from an earlier return wins over the original one. Either way a copy is
        // edited here, so leaving by back or cancel leaves the caller's codes as they were.
        if (BossProductActivity.act.barCodeHandBeanListBack != null && BossProductActivity.act.barCodeHandBeanListBack.size() > 0) {
            barCodeHandBeanList = BossProductActivity.act.barCodeHandBeanListBack;
        } else {
            barCodeHandBeanList = BossProductActivity.act.barCodeHandBeanList;
        }
        // Serialising to JSON and parsing back builds new BarCodeHandBean objects, not just a new
        // list, so setting barcode on a row never touches the caller's beans; a null source comes
        // back as null.
        barCodeHandBeanList = new Gson().fromJson(new Gson().toJson(barCodeHandBeanList), new TypeToken<ArrayList<BarCodeHandBean>>() {}.getType());

        //禁止下拉加载和上拉刷新
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);

        barCodeHandAdapter = new BarCodeHandAdapter((Activity) mContext, barCodeHandBeanList);
        pullListView.setAdapter(barCodeHandAdapter);

        // The adapter reports the index of the row whose scan was requested; the callback below
        // closes over it and writes into that row of the copy.
        barCodeHandAdapter.setOnScanItemListener(new BarCodeHandAdapter.OnScanItemListener() {
            @Override
            public void OnScanItem(int position) {
                //调用扫码
                QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        //去掉条码中的冒号
                        if (result.contains(":")) {
                            // Every colon is stripped and the user warned, e.g. "AB:12:3" becomes
                            // "AB123"; a scan without colons is kept as it is.
                            result = result.replaceAll(":", "");
                            ToastUtil.showToastShortBottom(mContext, "手动录入的条码仅允许录入数字、字母和部分特殊字符");
                        }
                        //条码前加入标志 c + ZSid + |
                        barCodeHandBeanList.get(position).barcode = "c" + Utils.getZSid(mContext) + "|" + result;
                        barCodeHandAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure})
    public void onViewClicked(View view) {
        // Back, the layout area and cancel finish without setResult, so the caller gets
        // RESULT_CANCELED. topTitle, imgRightClose and textViewSure are bound to this method too,
        // but no case matches them, so their taps do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.textViewEdit:
                // Cleared first, so indices from an earlier confirm attempt don't carry over.
                barCodeList.clear();
                //确认录入条码
                //查找重复的条码
                for (int i = 0; i < barCodeHandBeanList.size() - 1; i++) {
                    BarCodeHandBean barCode = barCodeHandBeanList.get(i);
                    int j = i + 1;
                    for (; j < barCodeHandBeanList.size(); j++) {
                        BarCodeHandBean barCodeNext = barCodeHandBeanList.get(j);
                        // Empty codes never count as repeats, so unfilled rows can still be
                        // returned. Every matching pair adds both indices, so an index can appear
                        // more than once: equal codes at rows 0, 1 and 2 give [0, 1, 0, 2, 1, 2].
                        if (!TextUtils.isEmpty(barCode.barcode) && !TextUtils.isEmpty(barCodeNext.barcode) && barCode.barcode.equals(barCodeNext.barcode)) {
                            barCodeList.add(i);
                            barCodeList.add(j);
                        }
                    }
                }

                //如果有重复的将设置为空
                for (int i = 0; i < barCodeList.size(); i++) {
                    // Both rows of every repeated pair are blanked, not only the later one; an
                    // index listed twice is simply blanked again.
                    BarCodeHandBean barCodeHandBean = barCodeHandBeanList.get(barCodeList.get(i));
                    barCodeHandBean.barcode = "";
                    barCodeHandBeanList.set(barCodeList.get(i), barCodeHandBean);
                }
                if (barCodeList.size() > 0) {
                    barCodeHandAdapter.notifyDataSetChanged();
                }
                if (barCodeList.size() > 0) {
                    ToastUtil.showToastShortBottom(mContext, "存在重复数据请重新设置");
                } else {
                    Intent intent = new Intent();
                    // The caller receives the checked copy under the key "barCodeHandBeanList".
                    intent.putExtra("barCodeHandBeanList", barCodeHandBeanList);
                    this.setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

}
