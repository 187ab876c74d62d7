/*
 * Fills the supplied row layout for each BossServiceIcon.DataBean with its name, its mark and an
 * image loaded through GlideUtils; the binding matches StatAdapter's line for line.
 */
package io.dcloud.H5E9B6619.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.GlideUtils;

import java.util.List;

public class StockAdapter  extends BaseQuickAdapter<BossServiceIcon.DataBean, BaseViewHolder> {
        public StockAdapter(int layoutResId, @Nullable List<BossServiceIcon.DataBean> data) {
        super(layoutResId, data);
        }

@Override
protected void convert(BaseViewHolder helper, BossServiceIcon.DataBean item) {
        helper.setText(R.id.stockQuery, item.getName()+"");
        helper.setText(R.id.lookStock, item.getMark()+"");
        ImageView imgIcons = helper.getView(R.id.imgIcons);
        // The image is loaded with the application-wide BaseApplication.mContext and getImg() is
        // passed unchanged, whereas SettingAdapter first maps it through Utils.getImgName.
        GlideUtils.loadImg(BaseApplication.mContext,item.getImg(),imgIcons);
        }
}
