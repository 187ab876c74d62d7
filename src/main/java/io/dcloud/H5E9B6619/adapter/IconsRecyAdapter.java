/*
 * Binds each BossServiceIcon.DataBean as a cell with its name and an image loaded by GlideUtils,
 * with no click handling of its own.
 */
package io.dcloud.H5E9B6619.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.GlideUtils;

import java.util.List;

public class IconsRecyAdapter extends BaseQuickAdapter<BossServiceIcon.DataBean, BaseViewHolder> {
    public IconsRecyAdapter(@LayoutRes int layoutResId, @Nullable List<BossServiceIcon.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BossServiceIcon.DataBean item) {
        // Appending "" shows a null name as the text "null" instead of failing.
        helper.setText(R.id.serviceName, item.getName() + "");
        ImageView imgIcons = helper.getView(R.id.imgIcons);
        GlideUtils.loadImg(BaseApplication.mContext, item.getImg(), imgIcons);

    }
}
