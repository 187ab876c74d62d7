/*
 * Renders one line per warning inside an expanded stock-warning row. Each line shows color, size,
 * current number and warning level from a KuCunBean.DataBean.WarningsBean.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.KuCunBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

//库存预警适配器
public class KuCunYuJingItemAdapter<T> extends CommonAdapter<T> {

    public KuCunYuJingItemAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        KuCunBean.DataBean.WarningsBean mData = (KuCunBean.DataBean.WarningsBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucunyujingitem, position);

        holder.setText(R.id.textViewColor,  "" + mData.getColor());
        holder.setText(R.id.textViewSize,  "" + mData.getSize());
        // The view named textViewPrice receives the current number, not a price, and textViewNum
        // receives the warning value.
        holder.setText(R.id.textViewPrice,  "" + mData.getNum());
        holder.setText(R.id.textViewNum,  "" + mData.getWarning());

        return holder.getConvertView();
    }

}
