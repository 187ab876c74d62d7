/*
 * Draws one group's menu entries as grid cells, each with a title, an icon and an add/cut badge,
 * and handles taps on them. In edit mode a cell gets a grey background and a badge whose image
 * depends on whether the entry's id is already in EditMoreActivity.act.icons. Otherwise the badge
 * is hidden and the background is white. Taps on the cell background, the badge or the icon all go
 * to one handler. That handler either navigates by status and id or, in edit mode, toggles the
 * entry in the shared icons list.
 */
package io.dcloud.H5E9B6619.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;

import java.util.List;

public class EditMoreBottomItemAdapter extends BaseQuickAdapter<MoreIcons.DataBean.SysMenusBean, BaseViewHolder> {
    /**
     * Set by the parent group adapter before the grid is attached. It is read both when a cell is
     * bound and when it is tapped.
     */
    public boolean isEdit;

    public EditMoreBottomItemAdapter(@LayoutRes int layoutResId, @Nullable List<MoreIcons.DataBean.SysMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreIcons.DataBean.SysMenusBean item) {
        helper.setText(R.id.textViewTitle, item.getName());
        ImageView imgBottomItem = helper.getView(R.id.imgBottomItem);
        ImageView imgRightAddOrDelete = helper.getView(R.id.imgRightAddOrDelete);
        RelativeLayout relayoutBack = helper.getView(R.id.relayoutBack);
        // Both branches set the badge visibility and the background, so a recycled cell never
        // keeps the look of the previous mode.
        if (isEdit) {
            imgRightAddOrDelete.setVisibility(View.VISIBLE);
            // The badge shows the cut image if the id is already in the top list and the add image
            // if not. The add image is set first so an empty icons list still gets a badge.
            imgRightAddOrDelete.setBackgroundResource(R.mipmap.add);
            for (int i = 0; i < EditMoreActivity.act.icons.size(); i++) {
                if(EditMoreActivity.act.icons.get(i).getId()==item.getId()){
                    imgRightAddOrDelete.setBackgroundResource(R.mipmap.cut);
                    break;
                }else {
                    imgRightAddOrDelete.setBackgroundResource(R.mipmap.add);
                }
            }
            relayoutBack.setBackgroundColor(BaseApplication.mContext.getResources().getColor(R.color.aDDDDDD));
        } else {
            imgRightAddOrDelete.setVisibility(View.GONE);
            relayoutBack.setBackgroundColor(BaseApplication.mContext.getResources().getColor(R.color.white));
        }
        GlideUtils.loadImg(BaseApplication.mContext, item.getImg(), imgBottomItem);
        // Listeners are set on every bind, so a recycled cell calls the handler with the entry it
        // now shows; the entry is captured, not the position. The title view gets no listener in
        // this class.
        relayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickEvents(item);
            }
        });
        imgRightAddOrDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickEvents(item);
            }
        });
        imgBottomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickEvents(item);
            }
        });
    }

    /**
     * Outside edit mode, status "1" routes by id and "2" opens ADActivity at /activityPage. Every
     * other status, not only "0", shows the not-opened toast. getStatus() must be non-null.
     */
    private void setClickEvents(final MoreIcons.DataBean.SysMenusBean item) {
        if (!isEdit) {
            if (item.getStatus().equals("1")) {
                // Each start sets FLAG_ACTIVITY_NEW_TASK because the intent is started from the
                // application context BaseApplication.mContext, which is not an activity, and
                // Android requires that flag for such starts.
                if (item.getId() == 113) {//商品库存管理
                    Intent intentGoodManagement = new Intent(BaseApplication.mContext, BossWareHouseManagementActivity.class);
                    intentGoodManagement.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentGoodManagement);
                } else if (item.getId() == 114) {//商品采购/下播
                    Intent intentgoodCaigou = new Intent(BaseApplication.mContext, CaiGouXiaBoActivity.class);
                    intentgoodCaigou.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentgoodCaigou);
                } else if (item.getId() == 115) {//查看下播历史下播历史
                    Intent intentgoodOut = new Intent(BaseApplication.mContext, XiaBoHistoryActivity.class);
                    intentgoodOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentgoodOut);
                } else if (item.getId() == 109) {//系统设置
                    Intent intentSetting = new Intent(BaseApplication.mContext, SettingActivity.class);
                    intentSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentSetting);
                } else if (item.getId() == 27) {//商品仓库
                    Intent intentGoodWareHouse = new Intent(BaseApplication.mContext, BossWareHouseActivity.class);
                    intentGoodWareHouse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentGoodWareHouse);
                } else if (item.getId() == 119) {//搜索商品
                    Intent intentSearchGood = new Intent(BaseApplication.mContext, SearchGoodActivity.class);
                    intentSearchGood.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.mContext.startActivity(intentSearchGood);
                } else {
                    Intent intent = new Intent(BaseApplication.mContext, ADActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", item.getUrl());
                    BaseApplication.mContext.startActivity(intent);
                }
            } else if (item.getStatus().equals("2")) {
                Intent intent = new Intent(BaseApplication.mContext, ADActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "/activityPage");
                BaseApplication.mContext.startActivity(intent);
            } else {
                ToastUtil.showToastShortBottom(BaseApplication.mContext, "当前权限暂未开通");
            }
        } else {
            // In edit mode a tap only toggles the entry; it never navigates.
            setBottomIcon(item);
        }
    }

    /**
     * Looks up the entry's id in EditMoreActivity.act.icons by linear scan. On a match it calls
     * removeIcons with that id and stops, so each tap makes at most one removal even if the id
     * appears twice. With no match it calls addTopIcon with the entry. EditMoreActivity.act must
     * be set before any edit-mode tap.
     */
    private void setBottomIcon(MoreIcons.DataBean.SysMenusBean item) {
        boolean isExit = false;
        for (int i = 0; i < EditMoreActivity.act.icons.size(); i++) {
            if (EditMoreActivity.act.icons.get(i).getId() == item.getId()) {
                //删除
                EditMoreActivity.act.removeIcons(item.getId());
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            //添加
            EditMoreActivity.act.addTopIcon(item);
        }
    }

    /**
     * notifyDataSetChanged rebinds every cell, so all badges and backgrounds switch at once.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
