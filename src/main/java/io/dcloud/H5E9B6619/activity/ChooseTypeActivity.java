/*
 * Lets the user pick a parent category and one of its sub-items from two side-by-side lists, then
 * returns that pick to the caller. onCreate reads any earlier pick and the goods item from the
 * intent, wires the list click handlers and calls getTypeList. The getTypeList callback fills the
 * left list, chooses the starting rows and builds both adapters. Both lists end with a placeholder
 * row carrying the add label, and the click handlers treat the last position as that row. The
 * chosen beans live in leftBean and rightBean and are sent back with RESULT_OK by the confirm or
 * clear buttons.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.Bean.TypeBean.DataBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.TypeLeftAdapter;
import io.dcloud.H5E9B6619.adapter.TypeRightAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeActivity extends BaseActivityUnMvpActivity {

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
    @BindView(R.id.pullListViewLeft)
    ListView pullListViewLeft;
    @BindView(R.id.pullListViewRight)
    ListView pullListViewRight;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.textViewClearType)
    TextView textViewClearType;
    @BindView(R.id.layoutClearType)
    LinearLayout layoutClearType;

    /**
     * Points at the live instance so other code can reach it; set in onCreate and cleared in
     * onDestroy only while it still refers to this instance.
     */
    public static ChooseTypeActivity act = null;
    /**
     * Toggled by the edit button and pushed again to each adapter whenever it is rebuilt or a row
     * is selected.
     */
    private boolean isDel = false;//是否显示删除图标
    private TypeLeftAdapter leftAdapter;
    private TypeRightAdapter rightAdapter;
    /**
     * Sent unchanged as the fourth argument of the category request; nothing in this class changes
     * it.
     */
    private int mark = 0;
    private TypeBean typeBean = null;
    /**
     * Parent categories from the server plus one trailing placeholder row, so the last index is
     * always the add row once a load has succeeded.
     */
    ArrayList<DataBean> leftTypeList = new ArrayList<>();
    /**
     * Sub-items of the chosen parent. After a load or a left click this is the parent's own item
     * list, not a copy, and it ends with the add placeholder.
     */
    ArrayList<TypeBean.DataBean.TypeItmesBean> rightTypeList = new ArrayList<>();

    View viewLeft, viewRight;
    TextView leftAddType, rightAddType;
    /**
     * The current pick. It is seeded from intent extras, replaced by clicks and matching, and
     * returned as extras on confirm; rightBean stays null until a sub-item is chosen or matched.
     */
    private TypeBean.DataBean leftBean = null;
    private TypeBean.DataBean.TypeItmesBean rightBean = null;
    /**
     * Goods being edited, if any. Its category ids are checked after leftBean and rightBean when
     * choosing the starting rows, so its matches win.
     */
    GoodsList.DataBean item = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        act = this;

        topTitle.setText("选择分类");
        textViewEdit.setText("删除");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewSure.setText("确定");
        textViewSure.setVisibility(View.VISIBLE);

        // Each extra may be absent, leaving the field null; getTypeList checks them with
        // Utils.isObjectEmpty before matching ids.
        leftBean = (TypeBean.DataBean) getIntent().getSerializableExtra("leftBean");
        rightBean = (TypeBean.DataBean.TypeItmesBean) getIntent().getSerializableExtra("rightBean");
        item = (GoodsList.DataBean) getIntent().getSerializableExtra("GoodItem");

        // Footer views with their own add buttons. The left one opens AddTypeActivity with no
        // extras, and the right one passes the current leftBean along.
        viewLeft = LayoutInflater.from(mContext).inflate(R.layout.footer_add_type, null);
        leftAddType = viewLeft.findViewById(R.id.addType);
        leftAddType.setText("新增分类");

        viewRight = LayoutInflater.from(mContext).inflate(R.layout.footer_add_type, null);
        rightAddType = viewRight.findViewById(R.id.addType);
        rightAddType.setText("新增子分类");

        leftAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddTypeActivity.class);
                startActivity(intent);
            }
        });

        rightAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddTypeActivity.class);
                intent.putExtra("leftBean", leftBean);
                startActivity(intent);
            }
        });
        // The request is asynchronous, so the lists stay empty until SuccessOk runs; the listeners
        // below are ready before any row can appear.
        getTypeList();
        pullListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last position is the add placeholder appended in getTypeList. With
                // permission 121 it opens AddTypeActivity; without it the tap does nothing, and it
                // never becomes a selection.
                if (i == leftTypeList.size() - 1) {
                    if (Utils.hasPermission("121")) {
                        Intent intent = new Intent(mContext, AddTypeActivity.class);
                        startActivity(intent);
                    }
                } else {
                    for (int x = 0; x < leftTypeList.size(); x++) {
                        leftTypeList.get(x).isChoose = false;
                    }

                    // Sub-item flags of the previous parent are cleared and rightBean is dropped,
                    // so switching parent never returns a sub-item from another parent.
                    try {
                        for (int x = 0; x < rightTypeList.size(); x++) {
                            rightTypeList.get(x).isChoose = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rightBean = null;

                    DataBean newBean = leftTypeList.get(i);
                    newBean.isChoose = true;
                    leftTypeList.set(i, newBean);
                    leftAdapter.setDel(isDel);
                    //右侧列表
                    rightTypeList = (ArrayList<TypeBean.DataBean.TypeItmesBean>) leftTypeList.get(i).getType_itmes();
                    // The add placeholder is appended only when no item already carries that name,
                    // so tapping the same parent twice adds no second one. getTypeList has
                    // normally added it already, and the cast above needs the item list to be an
                    // ArrayList.
                    boolean isHave = false;
                    for (int x = 0; x < rightTypeList.size(); x++) {
                        if (rightTypeList.get(x).getName().equals("新增子分类"))
                            isHave = true;
                    }
                    if (!isHave) {
                        TypeBean.DataBean.TypeItmesBean itmesBean = new TypeBean.DataBean.TypeItmesBean();
                        itmesBean.setName("新增子分类");
                        rightTypeList.add(itmesBean);
                    }
                    // A new adapter is built on each tap because rightTypeList now points at a
                    // different list.
                    rightAdapter = new TypeRightAdapter((Activity) mContext, rightTypeList);
                    pullListViewRight.setAdapter(rightAdapter);
                    rightAdapter.setDel(isDel);

                    //存一份数据
                    leftBean = newBean;
                }
            }
        });

        pullListViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same rule as the left list: the final row is the add placeholder, and the
                // current leftBean goes along so AddTypeActivity receives the parent.
                if (i == rightTypeList.size() - 1) {
                    if (Utils.hasPermission("121")) {
                        Intent intent = new Intent(mContext, AddTypeActivity.class);
                        intent.putExtra("leftBean", leftBean);
                        startActivity(intent);
                    }
                } else {
                    for (int x = 0; x < rightTypeList.size(); x++) {
                        rightTypeList.get(x).isChoose = false;
                    }

                    // Only one sub-item is marked at a time, and the list's own bean becomes
                    // rightBean.
                    TypeBean.DataBean.TypeItmesBean newBean = rightTypeList.get(i);
                    newBean.isChoose = true;
                    rightTypeList.set(i, newBean);
                    rightAdapter.setDel(isDel);

                    rightBean = newBean;
                }
            }
        });
    }

    //获取分类列表数据
    public void getTypeList() {
        // Clearing and notifying first keeps the old adapter from showing stale rows while the
        // request is in flight.
        mPDialog.showDialog();
        leftTypeList.clear();
        if (leftAdapter != null)
            leftAdapter.notifyDataSetChanged();
        CommUtils.getTypeList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), mark, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                mPDialog.closeDialog();
                // An empty result skips parsing, so only the add placeholder ends up in the left
                // list.
                if (!TextUtils.isEmpty(result)) {
                    typeBean = gson.fromJson(result, TypeBean.class);
                    leftTypeList.addAll(typeBean.getData());
                }
                // Each parent gets a trailing add placeholder in its item list, then the parent
                // list gets its own; both click handlers rely on these being last. This changes
                // the lists returned by getType_itmes in place.
                for (TypeBean.DataBean newBean : leftTypeList) {
                    List<TypeBean.DataBean.TypeItmesBean> types = newBean.getType_itmes();
                    TypeBean.DataBean.TypeItmesBean typeItmesBean = new TypeBean.DataBean.TypeItmesBean();
                    typeItmesBean.setName("新增子分类");
                    types.add(typeItmesBean);
                }
                DataBean newBean = new DataBean();
                newBean.setName("新增分类");
                leftTypeList.add(newBean);

                if (leftTypeList.size() > 0) {
                    //左侧菜单
                    int chooseLeft = 0;
                    // The starting row is index 0 unless an id matches, and ids of 0 or less never
                    // match. The goods check runs second, so its match wins: with leftBean id 5 at
                    // index 2 and typeGoodsId 7 at index 4, chooseLeft ends as 4.
                    if (!Utils.isObjectEmpty(leftBean)) {//原本传入
                        for (int i = 0; i < leftTypeList.size(); i++) {
                            DataBean bean = leftTypeList.get(i);
                            if (leftBean.getId() > 0 && bean.getId() == leftBean.getId())
                                chooseLeft = i;
                        }
                    }

                    if (!Utils.isObjectEmpty(item)) {//原本商品信息
                        for (int i = 0; i < leftTypeList.size(); i++) {
                            if (item.getTypeGoodsId() > 0 && leftTypeList.get(i).getId() == item.getTypeGoodsId())
                                chooseLeft = i;
                        }
                    }
                    // The list's bean replaces leftBean, so confirm returns the freshly loaded
                    // object even when the caller passed one in.
                    leftTypeList.get(chooseLeft).isChoose = true;
                    leftBean = leftTypeList.get(chooseLeft);

                    leftAdapter = new TypeLeftAdapter((Activity) mContext, leftTypeList);
                    pullListViewLeft.setAdapter(leftAdapter);
                    leftAdapter.setDel(isDel);

                    //右侧列表
                    rightTypeList = (ArrayList<TypeBean.DataBean.TypeItmesBean>) leftTypeList.get(chooseLeft).getType_itmes();
                    // Sub-items are marked by id, first from rightBean and then from the goods
                    // item. Only the goods match replaces rightBean, so a passed-in rightBean
                    // stays the caller's object.
                    if (!Utils.isObjectEmpty(rightBean)) {
                        for (int x = 0; x < rightTypeList.size(); x++) {//选中
                            if (rightTypeList.get(x).getId() == rightBean.getId())
                                rightTypeList.get(x).isChoose = true;
                        }
                    }

                    if (!Utils.isObjectEmpty(item)) {//原本商品信息
                        for (int x = 0; x < rightTypeList.size(); x++) {//选中
                            if (item.getTypeItmeId() > 0 && rightTypeList.get(x).getId() == item.getTypeItmeId()) {
                                rightTypeList.get(x).isChoose = true;
                                rightBean = rightTypeList.get(x);
                            }
                        }
                    }

                    // Rebuilt on every load because both lists may refer to new objects after a
                    // refresh.
                    rightAdapter = new TypeRightAdapter((Activity) mContext, rightTypeList);
                    pullListViewRight.setAdapter(rightAdapter);
                    rightAdapter.setDel(isDel);
                }
            }

            @Override
            public void ErrorOk(String result) {
                // On failure only the dialog closes; the lists stay as cleared at the start, so no
                // rows are shown.
                Utils.mLogError("==-->");
                mPDialog.closeDialog();
            }
        });
    }

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.layoutClick,
            R.id.topTitle, R.id.imgRightClose,
            R.id.textViewEdit, R.id.textViewSure,
            R.id.textViewClearType, R.id.layoutClearType})
    public void onViewClicked(View view) {
        // Back, cancel and layoutClick finish without setting a result, so the caller sees the
        // default cancelled result. The title and the close icon have no case and do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewEdit:
                // Delete mode toggles only with permission 121. Both adapters stay null until the
                // first successful load, hence the checks.
                if (Utils.hasPermission("121")) {
                    isDel = !isDel;
                    if (leftAdapter != null)
                        leftAdapter.setDel(isDel);
                    if (rightAdapter != null)
                        rightAdapter.setDel(isDel);
                }
                break;
            case R.id.textViewSure:
                // Returns the current pick; rightBean is null when no sub-item was chosen or
                // matched.
                Intent intent = new Intent();
                intent.putExtra("leftBean", leftBean);
                intent.putExtra("rightBean", rightBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.textViewClearType:
            case R.id.layoutClearType:
                // Clearing still reports RESULT_OK, but with both beans null, so the caller can
                // tell a cleared category from a cancel.
                Intent intent_ = new Intent();
                leftBean = null;
                rightBean = null;
                intent_.putExtra("leftBean", leftBean);
                intent_.putExtra("rightBean", rightBean);
                setResult(RESULT_OK, intent_);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes itself from the app-wide activity list. act is reset only while it still points
        // here, since a newer instance may already have replaced it.
        BaseApplication.activityList.remove(this);
        if (act == this)
            act = null;
        super.onDestroy();
    }

}
