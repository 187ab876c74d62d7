/*
 * Binds one sub-type name per row, coloured #5E8BFF when chosen and #333333 otherwise.
 * BossProductTypeAdapter uses it as the nested list inside each expanded group.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BossTypeItem<T> extends CommonAdapter<T> {


    public BossTypeItem(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeBean.DataBean.TypeItmesBean bean = (TypeBean.DataBean.TypeItmesBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_boss_type_item, position);
        // Concatenating "" passes setText a String even when the name is null, which then shows as
        // the text null.
        viewHolder.setText(R.id.textViewItemName, bean.getName()+"");
        // The normal colour is set before the chosen check, so a recycled row does not keep the
        // highlight.
        viewHolder.setTextColor(R.id.textViewItemName,"#333333");
        if(bean.isChoose){
            viewHolder.setTextColor(R.id.textViewItemName,"#5E8BFF");
        }
        return viewHolder.getConvertView();
    }
}
