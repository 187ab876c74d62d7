/*
 * Shows one ColorSizeBean per row as read-only text: color, size, unit price and entered quantity.
 * The list items must be ColorSizeBean, because getView casts them to that type.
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

// 颜色尺码的Adapter
public class CaiGouXiaBoColorAndSizeAdapter<T> extends CommonAdapter<T> {
    public CaiGouXiaBoColorAndSizeAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorSizeBean colorSizeBean = (ColorSizeBean) mDatas.get(position);

        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.adapter_caigouxiabocolorandsize, position);

        viewHolder.setText(R.id.textViewColor,colorSizeBean.color);
        viewHolder.setText(R.id.textViewSize,colorSizeBean.size);
        // Appending "" turns the numeric price and quantity into strings for setText.
        viewHolder.setText(R.id.textViewPrice,colorSizeBean.cprice + "");
        viewHolder.setText(R.id.textViewNum,colorSizeBean.inputValue + "");

        return viewHolder.getConvertView();
    }
}
