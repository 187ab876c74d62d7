/*
 * Lists shop names and highlights the row at clickPos in blue, drawing the others in #333333.
 * setSelectPosition moves the highlight and rebinds the list.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class DrawShopListAdapter<T> extends CommonAdapter<T> {
    /**
     * An int field starts at 0, so the first row is highlighted until setSelectPosition is called;
     * a value outside the list highlights nothing.
     */
    private int clickPos;
    public DrawShopListAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShopBean.DataBean dataBean = (ShopBean.DataBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_draw_shoplist_item, position);

        // The default colour is set before the highlight check so a recycled, previously selected
        // row loses its blue.
        viewHolder.setTextColor(R.id.textViewName, "#333333");//默认颜色
        if (clickPos == position) {
            viewHolder.setTextColor(R.id.textViewName, "#1E80FF");//选中项高亮
        }
        viewHolder.setText(R.id.textViewName,dataBean.getName()+"");

        return viewHolder.getConvertView();
    }

    public void setSelectPosition(int position) {
        clickPos = position;
        // Rebinds so both the old and the new selected rows repaint.
        notifyDataSetChanged();
    }
}
