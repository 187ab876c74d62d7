/*
 * Shows every color category fetched from the server as a list of selectable colors and returns
 * the user's picks to the caller. onCreate reads two earlier selections from the intent, adds a
 * footer that opens AddColorActivity, binds ColorAdapter to the shared colors list and calls
 * getColorType. getColorType refills colors in place from the response. It marks colors chosen by
 * name from colorsBeanList and by position from colorsProgect, and appends an entry named 新增颜色
 * with id -1 to each category. The confirm button sends colors back with RESULT_OK.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ColorAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择颜色
 */

public class ChooseColorActivity extends BaseActivityUnMvpActivity {
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static ChooseColorActivity act;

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
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;


    View view;
    TextView addType;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; whatever it holds when confirm is tapped is the result.
     */
    public ArrayList<ColorType.DataBean> colors = new ArrayList<>();//返回给订单的颜色
    public ArrayList<ColorType.DataBean> colorsProgect = new ArrayList<>();//带过来的项目颜色
    public ColorAdapter colorAdapter;


    /**
     * Latest parsed response; getColorType with type 1 reads it, so a successful earlier fetch
     * must already have set it.
     */
    public ColorType colorType = null;//所有颜色
    /**
     * Keeps the previous response's category list during a type 1 refresh so choices can be
     * carried over by position.
     */
    private ColorType colorTypeOld = new ColorType();
    private ArrayList<ColorType.DataBean.ColorListBean> chooseColors = new ArrayList<>();
    private ArrayList<GoodDetail.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_color);
        ButterKnife.bind(this);

        act=ChooseColorActivity.this;
        BaseApplication.activityList.add(this);
        topTitle.setText("选择颜色");

        // May be null when the caller passes no such extra; getColorType checks for that before
        // matching by name.
        colorsBeanList = (ArrayList<GoodDetail.DataBean.ColorsBean>) getIntent().getSerializableExtra("colorsBeanList"); //每一个商品中保存的颜色

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.footer_add_type, null);
        addType = (TextView) view.findViewById(R.id.addType);
        /**
         * 添加一个添加颜色的view
         */
        addType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer opens AddColorActivity only when Utils.hasPermission("5") is true;
                // otherwise the tap does nothing.
                if (Utils.hasPermission("5")) {
                    Intent intent = new Intent(mContext, AddColorActivity.class);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }

            }
        });
        // Added before the adapter is set, which older ListView versions require for footer views.
        pullListView.getRefreshableView().addFooterView(view);  //添加新增颜色的底部视图
        // Its size is read without a null check after each fetch, so callers are expected to pass
        // this extra.
        colorsProgect = (ArrayList<ColorType.DataBean>) getIntent().getSerializableExtra("colors");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("确认");
        // Pull-to-refresh and load-more are turned off; the list changes only through
        // getColorType.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);//设置查看更多模式判断
        colorAdapter = new ColorAdapter((Activity) mContext, colors);
        pullListView.setAdapter(colorAdapter);
        // Initial load: type 0 skips the carry-over of earlier choices.
        getColorType(0, false);

    }


    /**
     * With type 1 the current colorType is saved before fetching; if isAddType is also true,
     * choice flags from that snapshot are copied onto the new data by category and color index.
     */
    public void getColorType(final int type, final boolean isAddType) {
        mPDialog.showDialog();
        // Empties the list and redraws at once, so stale rows are not shown while the request
        // runs.
        colors.clear();
        colorAdapter.notifyDataSetChanged();
        if (type == 1) {
            if (!Utils.isObjNull(colorTypeOld)) {
                colorTypeOld.setData(null);
            }
            // colorType is replaced by a new parsed object on success, so the list stored here
            // keeps the earlier state and its ifChoose flags.
            colorTypeOld.setData(colorType.getData());
        }
        CommUtils.getColorCategory(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                // The dialog is closed first, whether or not the result is empty.
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    colorType = gson.fromJson(result, ColorType.class);
                    if (colorType.getData().size() > 0) {
                        for (int i = 0; i < colorType.getData().size(); i++) {
                            ColorType.DataBean dataBean = colorType.getData().get(i);
                            // 是否添加
                            if (type == 1 && isAddType && i != colorType.getData().size() - 1) {
                                ColorType.DataBean dataBeanOld = colorTypeOld.getData().get(i);
                                if (dataBeanOld.getColorList().size() > 0) {
                                    for (int j = 0; j < dataBeanOld.getColorList().size(); j++) {
                                        List<ColorType.DataBean.ColorListBean> dataBeans = dataBeanOld.getColorList();
                                        List<ColorType.DataBean.ColorListBean> dataBeans2 = dataBean.getColorList();
                                        for (int k = 0; k < dataBeans.size(); k++) {
                                            if (dataBeans.get(k).ifChoose) {
                                                // If the new list is shorter than the old one,
                                                // get(k) throws; the exception is caught and that
                                                // flag is dropped.
                                                try {
                                                    ColorType.DataBean.ColorListBean colorListBean = dataBeans2.get(k);
                                                    colorListBean.ifChoose = true;
                                                    dataBeans2.set(k, colorListBean);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //查询过来的是否需要加载上选中状态
                            if (colorsBeanList != null && colorsBeanList.size()>0){
                                for(int q=0;q<colorsBeanList.size();q++){
                                    GoodDetail.DataBean.ColorsBean colorsBean=colorsBeanList.get(q);
                                    Utils.mLogError("==-->带过来的颜色："+colorsBean.getColor());
                                    for(int w=0;w<dataBean.getColorList().size();w++){
                                        Utils.mLogError("==-->请求的颜色："+dataBean.getColorList().get(w).getName());
                                        if(colorsBean.getColor().equals(dataBean.getColorList().get(w).getName())){
                                            ColorType.DataBean.ColorListBean  colorListBean = dataBean.getColorList().get(w);
                                            colorListBean.ifChoose=true;
                                            dataBean.getColorList().set(w, colorListBean);
                                            Utils.mLogError("==-->111111111111111111111111111111111颜色相同:="+dataBean.getColorList().get(w).getName());
                                        }
                                    }
                                }
                            }

                            // Appended after the flag copying above, so this entry sits last in
                            // each category.
                            ColorType.DataBean.ColorListBean colorListBean = new ColorType.DataBean.ColorListBean();
                            colorListBean.setName("新增颜色");
                            colorListBean.setId(-1);
                            dataBean.getColorList().add(colorListBean);
                        }
                    }

                    colors.addAll(colorType.getData());
                    // The loop bound comes from the smaller outer size. With 3 passed categories
                    // and 4 fetched, unDeleteSetChoose walks 3; with 5 passed and 4 fetched,
                    // deleteSetChoose walks 4. Either way both get(i) calls stay in range.
                    if (colorsProgect.size() > 0) {
                        if (colorsProgect.size() <= colors.size()) {
                            unDeleteSetChoose();
                        } else {
                            deleteSetChoose();
                        }
                    }
                    // Redraws only when something was added; with no categories the list stays as
                    // cleared at the start.
                    if (colors.size() > 0) {
                        colorAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The list stays empty, because it was cleared before the request.
                    Utils.mLogError("==-->获取颜色分类为空");
                }
            }

            @Override
            public void ErrorOk(String result) {
                // The list also stays empty here, since it was cleared before the request.
                Utils.mLogError("==-->获取颜色分类网络错误 " + result);
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Copies chosen flags from colorsProgect onto colors by category and color position, bounded
     * by colors' category count and by the shorter color list: 6 passed colors against 4 fetched
     * copy 4.
     */
    private void deleteSetChoose() {
        for (int i = 0; i < colors.size(); i++) {
            List<ColorType.DataBean.ColorListBean> dataBeans = colorsProgect.get(i).getColorList();
            List<ColorType.DataBean.ColorListBean> dataBeans2 = colors.get(i).getColorList();
            for (int j = 0; j < dataBeans2.size() && j < dataBeans.size(); j++) {
                if (dataBeans.get(j).ifChoose) {
                    ColorType.DataBean.ColorListBean colorListBean = dataBeans2.get(j);
                    colorListBean.ifChoose = true;
                    dataBeans2.set(j, colorListBean);
                }
            }
        }
    }

    /**
     * Same position-based copy as deleteSetChoose, but bounded by colorsProgect's category count;
     * it runs only when that count is not larger than colors'.
     */
    private void unDeleteSetChoose() {
        for (int i = 0; i < colorsProgect.size(); i++) {
            List<ColorType.DataBean.ColorListBean> dataBeans = colorsProgect.get(i).getColorList();
            List<ColorType.DataBean.ColorListBean> dataBeans2 = colors.get(i).getColorList();
            for (int j = 0; j < dataBeans.size() && j < dataBeans2.size(); j++) {
                if (dataBeans.get(j).ifChoose) {
                    ColorType.DataBean.ColorListBean colorListBean = dataBeans2.get(j);
                    colorListBean.ifChoose = true;
                    dataBeans2.set(j, colorListBean);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced act, so act is cleared only while it still
        // points at this one.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    /**
     * topTitle and imgRightClose are wired to this method but match no case, so tapping them does
     * nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewEdit, R.id.textViewCancle, R.id.topTitle, R.id.imgRightClose, R.id.layoutClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // Closes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.textViewEdit:
                Intent intent = new Intent();
                // Returns the whole list, including the 新增颜色 entries with id -1, and the ifChoose
                // flags mark the picks.
                intent.putExtra("colors", colors);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
