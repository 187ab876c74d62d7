/*
 * Shows the size categories fetched from the server, lets the user mark sizes, and hands the
 * marked list back to the caller. onCreate reads two extras, the sizes already on the goods item
 * and an earlier category list, then sets up the footer and adapter and calls getColorType. Its
 * callback parses the response, sets ifChoose flags from those earlier selections, appends a
 * placeholder entry to each category and refills the colors list the adapter shows. The confirm
 * button returns colors with RESULT_OK, and getColorType is public so a reload can also be started
 * from outside this class.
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

import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.SizeAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseSizeActivity extends BaseActivityUnMvpActivity {

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy.
     */
    public static ChooseSizeActivity act;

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

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, each change
     * followed by notifyDataSetChanged, rather than replaced.
     */
    public ArrayList<SizeType.DataBean> colors = new ArrayList<>();
    /**
     * Categories passed in under the same "colors" key this screen returns under; their ifChoose
     * flags are copied onto the fetched categories by position once a load succeeds.
     */
    public ArrayList<SizeType.DataBean> colorsProgect = new ArrayList<>();

    SizeAdapter colorAdapter;

    SizeType.DataBean itemBeanAddTypeLastType;
    View view;
    TextView addType;

    /**
     * Latest parsed server response, replaced by a new object on each successful load and null
     * until the first one.
     */
    public SizeType colorType = null;

    /**
     * Holds the previous response's category list during a type-1 reload, because colorType is
     * overwritten in the callback before the old flags are read.
     */
    private SizeType colorTypeOld = new SizeType();
    private ArrayList<SizeType.DataBean.SizeListBean> chooseColors = new ArrayList<>();
    /**
     * Sizes already chosen for the goods item, matched against fetched sizes by name; the load
     * checks it for null in case the extra was not sent.
     */
    private ArrayList<GoodDetail.DataBean.SizesBean> sizesBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_color);
        ButterKnife.bind(this);
        act = this;
        BaseApplication.activityList.add(this);

        topTitle.setText("选择规格");

        sizesBeanList = (ArrayList<GoodDetail.DataBean.SizesBean>) getIntent().getSerializableExtra("sizesBeanList");

        // The footer is inflated without a parent, so it takes no layout params from the list
        // until it is added.
        view = LayoutInflater.from(mContext).inflate(R.layout.footer_add_type, null);
        addType = view.findViewById(R.id.addType);
        addType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens only when Utils.hasPermission("6") returns true; otherwise
                // the tap does nothing.
                if (Utils.hasPermission("6")) {
                    //新增规格
                    Intent intent = new Intent(mContext, AddColorActivity.class);
                    // These extras tell the add screen to work in size mode rather than colour
                    // mode.
                    intent.putExtra("type", 1);
                    intent.putExtra("isSizeType",true);
                    mContext.startActivity(intent);
                }
            }
        });
        // The footer is added before setAdapter, which a plain ListView on older platform versions
        // requires.
        pullListView.getRefreshableView().addFooterView(view);
        colorsProgect = (ArrayList<SizeType.DataBean>) getIntent().getSerializableExtra("colors");

        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("确认");

        // Pull-to-refresh is off, so the list only reloads through getColorType.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        colorAdapter = new SizeAdapter((Activity) mContext, colors);
        pullListView.setAdapter(colorAdapter);

        // First load: flags come only from the two extras, never from an earlier response.
        getColorType(0, false);
    }

    /**
     * @param type      0代表正常按照服务器数据展示 ；  1代表 新增一条规格之后的重新加载页面数据
     * @param isAddType type 为 1 时是否沿用之前数据中的选择状态
     */
    public void getColorType(int type, boolean isAddType) {
        mPDialog.showDialog();
        // The list is emptied before the request, so it stays blank while the dialog shows and
        // stays blank if the request fails.
        colors.clear();
        colorAdapter.notifyDataSetChanged();

        // Precondition for type 1: colorType must hold an earlier successful response, since its
        // data list is read here.
        if (type == 1) {
            if (!Utils.isObjNull(colorTypeOld)) {
                colorTypeOld.setData(null);
            }
            colorTypeOld.setData(colorType.getData());


        }
        CommUtils.getSizeCategory(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                Utils.mLogError("==-->getSizeCategory ok " + result);
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    // Each parse makes new bean objects, so flags held in colorTypeOld's beans are
                    // not shared with the new ones.
                    colorType = gson.fromJson(result, SizeType.class);

                    if (colorType.getData().size() > 0) {
                        for (int i = 0; i < colorType.getData().size(); i++) {
                            SizeType.DataBean itemBean = colorType.getData().get(i);
                            if (type == 1) {
                                if (isAddType) {
                                    // The last fetched category is skipped, and every other
                                    // category at index i is read from the old list at the same
                                    // index, so the copy assumes the order of categories did not
                                    // change.
                                    if (i != colorType.getData().size() - 1) {
                                        //最原始的bean()
                                        SizeType.DataBean itemBeanOld = colorTypeOld.getData().get(i);
                                        if (itemBeanOld.getSizeList().size() > 0) {
                                            for (int j = 0; j < itemBeanOld.getSizeList().size(); j++) {
                                                List<SizeType.DataBean.SizeListBean> sizeListBeanOld = itemBeanOld.getSizeList();//原始数组
                                                List<SizeType.DataBean.SizeListBean> sizeListBeanNew = itemBean.getSizeList();//最新的数组（但是这个数组里面的选择效果还是之前服务器拿到的数据）
                                                // Copies ifChoose from old to new by position z; for
                                                // example, if old sizes 0 and 2 were chosen, new
                                                // sizes 0 and 2 become chosen whatever their names
                                                // are.
                                                for (int z = 0; z < sizeListBeanOld.size(); z++) {
                                                    if (sizeListBeanOld.get(z).ifChoose) {
                                                        // When the new list is shorter than the old one, the
                                                        // get throws; it is caught and that position is
                                                        // skipped.
                                                        try {
                                                            SizeType.DataBean.SizeListBean sizeListBean = sizeListBeanNew.get(z);
                                                            sizeListBean.ifChoose = true;
                                                            sizeListBeanNew.set(z, sizeListBean);//将最新的这一组下面的某个值设置为被选择过（能选择是原始里面已经被选择了的）
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //带过来的经典根据 sizesBeanList 再进行ifChoose判断
                            if (sizesBeanList != null && sizesBeanList.size() > 0) {
                                // Every fetched size whose name equals a passed size string is
                                // marked; this runs for every load type, after the positional
                                // copy.
                                for (int q = 0; q < sizesBeanList.size(); q++) {
                                    GoodDetail.DataBean.SizesBean colorsBeanSe = sizesBeanList.get(q);
                                    Utils.mLogError("==-->带过来的size：=" + colorsBeanSe.getSize());
                                    for (int j = 0; j < itemBean.getSizeList().size(); j++) {
                                        Utils.mLogError("==-->请求的颜色：=" + itemBean.getSizeList().get(j).getName());
                                        if (colorsBeanSe.getSize().equals(itemBean.getSizeList().get(j).getName())) {
                                            SizeType.DataBean.SizeListBean sizeListBean = itemBean.getSizeList().get(j);
                                            sizeListBean.ifChoose = true;
                                            itemBean.getSizeList().set(j, sizeListBean);
                                            Utils.mLogError("==-->111111111111111111111111111111111颜色相同:=" + itemBean.getSizeList().get(j).getName());
                                        }
                                    }
                                }
                            }

                            // Each category gets a trailing entry with id -1 after the flags are
                            // set, so it is never marked here; the position-based copies below do
                            // count it in the list lengths.
                            SizeType.DataBean.SizeListBean addColorTemp = new SizeType.DataBean.SizeListBean();
                            addColorTemp.setId(-1);
                            addColorTemp.setName("新增规格");
                            itemBean.getSizeList().add(addColorTemp);
                        }
                    }

                    // The adapter's list now holds the same bean objects as colorType, so later
                    // flag changes show on the next notify.
                    colors.addAll(colorType.getData());

                    //处理从项目中传过来的数据
                    if (colorsProgect.size() > 0) {
                        // Chooses which side bounds the walk: 2 passed and 3 fetched use
                        // unDeleteSetChoose, 3 passed and 2 fetched use deleteSetChoose.
                        if (colorsProgect.size() <= colors.size()) {
                            unDeleteSetChoose();
                        } else {
                            deleteSetChoose();
                        }
                    }

                    // With an empty response nothing is notified, and the list stays as cleared at
                    // the start.
                    if (colors.size() > 0) {
                        colorAdapter.notifyDataSetChanged();
                    }
                } else {
                    Utils.mLogError("==-->获取规格分类为空");
                }

            }

            @Override
            public void ErrorOk(String result) {
                Utils.mLogError("==-->获取规格分类网络错误 " + result);
                Utils.mLogError("==-->getSizeCategory error " + result);
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Runs when more categories were passed in than were fetched. It walks the fetched categories
     * and their sizes and reads the passed-in list at the same positions, as far as both size
     * lists reach, marking a size only when the names at that position agree.
     */
    private void deleteSetChoose() {
        for (int i = 0; i < colors.size(); i++) {
            List<SizeType.DataBean.SizeListBean> colorsOld = colorsProgect.get(i).getSizeList();
            List<SizeType.DataBean.SizeListBean> colorsNew = colors.get(i).getSizeList();
            for (int j = 0; j < colorsNew.size() && j < colorsOld.size(); j++) {
                // For example, passed sizes [S*, M] against fetched [S, L]: position 0 is marked
                // because both names are S, and position 1 is left alone.
                if (colorsOld.get(j).ifChoose && TextUtils.equals(colorsOld.get(j).getName(), colorsNew.get(j).getName())) {
                    SizeType.DataBean.SizeListBean itemBean = colorsNew.get(j);
                    itemBean.ifChoose = true;
                    colorsNew.set(j, itemBean);
                }
            }
        }
    }

    /**
     * Runs when no more categories were passed in than were fetched. It walks the passed-in
     * categories and sizes, as far as both size lists reach.
     */
    private void unDeleteSetChoose() {
        for (int i = 0; i < colorsProgect.size(); i++) {
            List<SizeType.DataBean.SizeListBean> colorsOld = colorsProgect.get(i).getSizeList();
            List<SizeType.DataBean.SizeListBean> colorsNew = colors.get(i).getSizeList();
            for (int j = 0; j < colorsOld.size() && j < colorsNew.size(); j++) {
                // Unlike deleteSetChoose, names are not compared: a chosen passed size at position
                // 1 marks whatever fetched size sits at position 1.
                if (colorsOld.get(j).ifChoose) {
                    SizeType.DataBean.SizeListBean itemBean = colorsNew.get(j);
                    itemBean.ifChoose = true;
                    colorsNew.set(j, itemBean);
                }
            }
        }
    }

    /**
     * topTitle and imgRightClose are routed here but match no case, so tapping them does nothing.
     */
    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.layoutClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewEdit:
                Intent intent = new Intent();
                // The whole list is returned, trailing placeholder entries included, and the
                // caller must read each ifChoose flag to learn the selection.
                intent.putExtra("colors", colors);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance being destroyed after a newer one has started leaves act pointing at
        // the newer one.
        if (act == this) {
            act = null;
        }
    }
}
