/*
 * Lists menu groups, each as a title over its own four-column grid of entries drawn by
 * EditMoreBottomItemAdapter. The isEdit flag is copied into each nested grid when a group is
 * bound, so setEdit rebinds every group and rebuilds its grid in the new mode. Outside edit mode,
 * a tapped entry is routed by its status and id to an activity or a toast. In edit mode, it is
 * toggled in or out of the icons list held by the static EditMoreActivity.act.
 */
package io.dcloud.H5E9B6619.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.MoreIcons;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseManagementActivity;
import io.dcloud.H5E9B6619.activity.CaiGouXiaBoActivity;
import io.dcloud.H5E9B6619.activity.EditMoreActivity;
import io.dcloud.H5E9B6619.activity.SearchGoodActivity;
import io.dcloud.H5E9B6619.activity.SettingActivity;
import io.dcloud.H5E9B6619.activity.XiaBoHistoryActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.ToastUtil;

import java.util.List;

public class EditMoreBottomAdapter extends BaseQuickAdapter<MoreIcons.DataBean, BaseViewHolder> {
    /**
     * Read at bind time and inside the click handler. Change it through setEdit so the visible
     * groups are rebound.
     */
    public boolean isEdit;

    public EditMoreBottomAdapter(@LayoutRes int layoutResId, @Nullable List<MoreIcons.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreIcons.DataBean item) {
        helper.setText(R.id.textViewTitle, item.getName());
        // The same list object backs the nested adapter and the click handler, so the position
        // given to the handler indexes the entry tapped in this group's grid.
        final List<MoreIcons.DataBean.SysMenusBean> itemList = item.getSysMenus();
        RecyclerView recyclerViewItem = helper.getView(R.id.recyclerViewItem);
        // A new layout manager and adapter are made on every bind, because a recycled row may have
        // shown another group's entries. With four columns, the fifth entry (index 4) lands in the
        // second row, first column.
        recyclerViewItem.setLayoutManager(new GridLayoutManager(BaseApplication.mContext, 4, GridLayoutManager.VERTICAL, false));
        recyclerViewItem.setHasFixedSize(true);
        recyclerViewItem.setNestedScrollingEnabled(false);//让嵌套的RecyclerView适合的高度（整体刷新）
        EditMoreBottomItemAdapter adapter = new EditMoreBottomItemAdapter(R.layout.adapter_edit_more_bottom_item, itemList);
        adapter.setEdit(isEdit);
        recyclerViewItem.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All four view ids take the same path, so it does not matter which part of the
                // cell was tapped.
                switch (view.getId()) {
                    case R.id.imgRightAddOrDelete://添加，删除
                    case R.id.imgBottomItem://底部图标
                    case R.id.relayoutBack://点击后叫状态
                    case R.id.textViewTitle://底部标题
                        if (!isEdit) {
                            // getStatus() must be non-null, since equals is called on it. Status
                            // "1" routes by id, "2" opens ADActivity at /activityPage, "0" shows a
                            // toast, and any other value does nothing.
                            if (itemList.get(position).getStatus().equals("1")) {
                                // Ids 113, 114, 115, 109, 27 and 119 each open one fixed activity;
                                // for example, id 27 opens BossWareHouseActivity. Any other id
                                // opens ADActivity with the entry's own url as the "url" extra.
                                if (itemList.get(position).getId() == 113) {//商品库存管理
                                    Intent intentGoodManagement = new Intent(BaseApplication.mContext, BossWareHouseManagementActivity.class);
                                    BaseApplication.mContext.startActivity(intentGoodManagement);
                                } else if (itemList.get(position).getId() == 114) {//商品采购/下播
                                    Intent intentgoodCaigou = new Intent(BaseApplication.mContext, CaiGouXiaBoActivity.class);
                                    BaseApplication.mContext.startActivity(intentgoodCaigou);
                                } else if (itemList.get(position).getId() == 115) {//查看下播历史下播历史
                                    Intent intentgoodOut = new Intent(BaseApplication.mContext, XiaBoHistoryActivity.class);
                                    BaseApplication.mContext.startActivity(intentgoodOut);
                                } else if (itemList.get(position).getId() == 109) {//系统设置
                                    Intent intentSetting = new Intent(BaseApplication.mContext, SettingActivity.class);
                                    BaseApplication.mContext.startActivity(intentSetting);
                                } else if (itemList.get(position).getId() == 27) {//商品仓库
                                    Intent intentGoodWareHouse = new Intent(BaseApplication.mContext, BossWareHouseActivity.class);
                                    BaseApplication.mContext.startActivity(intentGoodWareHouse);
                                } else if (itemList.get(position).getId() == 119) {//搜索商品
                                    Intent intentSearchGood = new Intent(BaseApplication.mContext, SearchGoodActivity.class);
                                    BaseApplication.mContext.startActivity(intentSearchGood);
                                } else {
                                    Intent intent = new Intent(BaseApplication.mContext, ADActivity.class);
                                    intent.putExtra("url", itemList.get(position).getUrl());
                                    BaseApplication.mContext.startActivity(intent);
                                }
                            } else if (itemList.get(position).getStatus().equals("2")) {
                                Intent intent = new Intent(BaseApplication.mContext, ADActivity.class);
                                intent.putExtra("url", "/activityPage");
                                BaseApplication.mContext.startActivity(intent);
                            } else if (itemList.get(position).getStatus().equals("0")) {
                                ToastUtil.showToastShortBottom(BaseApplication.mContext, "当前权限暂未开通");
                            }
                        } else {
                            // In edit mode a tap never navigates; it only toggles the entry in the
                            // top icons list.
                            setTopIcon(position, itemList);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Toggles by id. A linear scan of EditMoreActivity.act.icons looks for the tapped entry's id;
     * on a match it calls removeIcons and stops, otherwise addTopIcon adds the entry. Example: if
     * icons holds ids 27 and 109, tapping 109 removes it and tapping 113 adds it.
     * EditMoreActivity.act must be set before any edit-mode tap.
     */
    private void setTopIcon(int position, List<MoreIcons.DataBean.SysMenusBean> itemList) {
        boolean isExit = false;
        for (int i = 0; i < EditMoreActivity.act.icons.size(); i++) {
            if (EditMoreActivity.act.icons.get(i).getId() == itemList.get(position).getId()) {
                //删除
                EditMoreActivity.act.removeIcons(itemList.get(position).getId());
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            //添加
            EditMoreActivity.act.addTopIcon(itemList.get(position));
        }
    }

    /**
     * notifyDataSetChanged rebinds every group, which recreates each nested grid adapter with the
     * new flag.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
