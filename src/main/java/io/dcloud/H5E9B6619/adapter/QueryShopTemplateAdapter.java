/*
 * Lists shop price-template choices, showing only each ShopTemplateEntity's templatename, read
 * straight from the public field.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.ShopTemplateEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

//查询门店价格组适配器
public class QueryShopTemplateAdapter<T> extends CommonAdapter<T> {

    public QueryShopTemplateAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopTemplateEntity mData = (ShopTemplateEntity) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_query_shop_template, position);

        // Prefixing an empty string converts the name to text and shows "null" when templatename
        // is null.
        holder.setText(R.id.textViewTitle,  "" + mData.templatename);

        return holder.getConvertView();
    }

}
