/*
 * Shows the supplier list: each GongYingShangBean.DataBean becomes one row titled with its name.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

// 选择供应商的Adapter
public class ChooseGongYingShangAdapter<T> extends CommonAdapter<T> {

    public ChooseGongYingShangAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GongYingShangBean.DataBean dataBean= (GongYingShangBean.DataBean) mDatas.get(position);
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_choosegongyignshang,
                position);
        // Concatenating with "" always yields a String; a null name would display as the text
        // null.
        viewHolder.setText(R.id.textViewTitle,dataBean.getName()+"");

        return viewHolder.getConvertView();
    }
}
