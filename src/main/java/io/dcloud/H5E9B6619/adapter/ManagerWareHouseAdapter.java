/*
 * Renders the home screen's image-and-text entries from BossServiceIcon.DataBean items. Each item
 * supplies an image loaded through Glide, a name shown in an UnderLineTextView, and a detail text
 * taken from its mark. A divider view is shown only on even positions.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.UnderLineTextView;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

//首页图文渲染
public class ManagerWareHouseAdapter<T> extends CommonAdapter<T> {

    public ManagerWareHouseAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BossServiceIcon.DataBean mData = (BossServiceIcon.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_manager_ware_house, position);

        ImageView imgProduct = holder.getView(R.id.imgProduct);

        // This overload is called without a placeholder drawable, and the image value is used as
        // given rather than passed through Utils.getImgName.
        GlideUtils.loadImg(mContext, mData.getImg(),imgProduct);
        // Any exception here, such as a null mark, is logged and the detail text is cleared.
        try {
            holder.setText(R.id.textViewDetail, mData.getMark().toString());
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.textViewDetail, "");
        }
        UnderLineTextView textViewName = holder.getView(R.id.textViewName);
        textViewName.setText(mData.getName());
        // Positions 0, 2 and 4 show the divider line, while 1, 3 and 5 hide it; both branches set
        // it, so recycled rows stay correct.
        if (position % 2 == 0) {
            holder.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.viewLine).setVisibility(View.GONE);
        }

        return holder.getConvertView();
    }

}
