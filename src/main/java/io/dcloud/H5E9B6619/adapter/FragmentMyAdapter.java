/*
 * Builds ListView-style rows through CommonAdapter, showing each entry's name and image and a
 * count badge on the entry with id 120. Every element of mDatas is cast to
 * BossServiceIcon.DataBean, whatever T is.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class FragmentMyAdapter<T> extends CommonAdapter<T> {

    public FragmentMyAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BossServiceIcon.DataBean data = (BossServiceIcon.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_fragment_my_item,
                position);
        holder.setText(R.id.textViewName, data.getName() + "");
        holder.setImageGlideNormal(mContext, R.id.imgLeftIcon, data.getImg());
        // Hidden first on every row, since convertView may come from the id-120 row with its badge
        // shown.
        holder.setViewVisible(R.id.textViewNoticeNum, View.GONE);
        if (data.getId() == 120) {//消息提醒
            // Any exception while reading or showing the count is printed, and the badge stays
            // hidden. A count of 0 or less also keeps it hidden.
            try {
                if (data.getNum() > 0) {
                    holder.setViewVisible(R.id.textViewNoticeNum, View.VISIBLE);
                    holder.setText(R.id.textViewNoticeNum, data.getNum() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return holder.getConvertView();
    }
}
