/*
 * Binds ColorSizeBean rows showing color, size, cprice and inputValue, with a tag whose text and
 * background follow the sign of inputValue. When flag is 1024, the tag reads 下拨 or 退换. For any
 * other flag value it reads 换入 or 换出.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class CaiGouTuiHuanColorAndSizeAdapter<T> extends CommonAdapter<T> {

    public CaiGouTuiHuanColorAndSizeAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    public CaiGouTuiHuanColorAndSizeAdapter(Activity mContext, List<T> mDatas, int flag) {
        super(mContext, mDatas, flag);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorSizeBean bean = (ColorSizeBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigou_tuihuan_colorandsize, position);

        // color and size are passed as stored, while the numeric cprice and inputValue are turned
        // into text with an empty-string prefix.
        holder.setText(R.id.textViewColor, bean.color);
        holder.setText(R.id.textViewSize, bean.size);
        holder.setText(R.id.textViewPrice, bean.cprice + "");
        holder.setText(R.id.textViewNum, bean.inputValue + "");

        // The zero case differs between branches. Under 1024, an inputValue of 0 counts as 下拨
        // because the test is >= 0. Otherwise 0 falls to 换出 because > 0 fails. An inputValue of -2
        // gives 退换 or 换出, and 3 gives 下拨 or 换入.
        if (flag == 1024) {
            if (bean.inputValue >= 0) {
                holder.setText(R.id.textViewTag, "下拨");
                holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_four_huanru);
            } else {
                holder.setText(R.id.textViewTag, "退换");
                holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_four_huanchu);
            }
        } else {
            if (bean.inputValue > 0) {
                holder.setText(R.id.textViewTag, "换入");
                holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_four_huanru);
            } else {
                holder.setText(R.id.textViewTag, "换出");
                holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_four_huanchu);
            }
        }
        return holder.getConvertView();
    }
}
