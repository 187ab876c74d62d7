/*
 * Inflates the history row layout for each position and binds no item data. Each row therefore
 * shows only the layout's own content.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

// 采购下驳历史记录的Adapter
public class CaiGouXiaBoHistoryAdapter<T> extends CommonAdapter<T> {
    public CaiGouXiaBoHistoryAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives convertView so that it can reuse a recycled row.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigouxiabohistory, position);
        return viewHolder.getConvertView();
    }
}
