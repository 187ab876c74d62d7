/*
 * Draws a grid of color choices, one ColorListBean per cell. Cells whose isChoose flag is set get
 * a white label and a filled background. The selection state lives in the beans, so callers change
 * isChoose and refresh the adapter to restyle the cells.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class KuCunColorGridAdapter<T> extends CommonAdapter<T> {

    public KuCunColorGridAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ColorType.DataBean.ColorListBean mData = (ColorType.DataBean.ColorListBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucuncolorgrid, position);

        holder.setText(R.id.textViewColorName, "" + mData.getName());

        // The default style is applied first on every bind, so a recycled cell that was chosen
        // earlier does not keep the highlighted look.
        holder.setBackgroundResource(R.id.layoutBack, R.drawable.bg_four_yuanjiao_black);

        holder.setTextColor(R.id.textViewColorName, "#333333");
        // Chosen cells override the defaults set just above.
        if (mData.isChoose) {
            holder.setTextColor(R.id.textViewColorName, "#FFFFFF");
            holder.setBackgroundResource(R.id.layoutBack, R.drawable.bg_juse_four_round_back);
        }

        return holder.getConvertView();
    }

}
