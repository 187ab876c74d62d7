/*
 * Binds each allocation history record into a reused row of the purchase-history layout. Each row
 * shows the admin name, the quantity as a whole count, the code and the creation time, and hides
 * the price. The tag's text, background and color follow the shared previous mode: 1040 and 1041
 * select two styles, and any other value only sets the default tag text. Callers change the mode
 * through setPrevious.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.XiaBoBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class XiaBoHistoryAdapter<T> extends CommonAdapter<T> {
    //1040表示下拨，1041表示撤销下拨
    public int previous = 0;

    public XiaBoHistoryAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list must hold XiaBoBean.DataBean items whatever T is declared as; any other element
        // type fails this cast.
        final XiaBoBean.DataBean bean = (XiaBoBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigouhistory, position);
        holder.setText(R.id.textViewTag,"下拨");
        holder.setText(R.id.textViewName, bean.getAdminName() + "");
        // If getQuantity returns null, toString throws and num stays "0", so the row shows 0件.
        String num = "0";
        try {
            num = bean.getQuantity().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Parsing as double and then truncating accepts decimal quantities, for example "3.7"
            // displays as 3件; a non-numeric string hides the count view instead.
            int myNum  = (int) Double.parseDouble(num);
            holder.setText(R.id.textViewNum, myNum + "件");
            holder.setViewVisible(R.id.textViewNum, View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.setViewVisible(R.id.textViewNum, View.GONE);
        }
        holder.setText(R.id.textViewCode, bean.getCode() + "");
        holder.setViewVisible(R.id.textViewPrice, View.GONE);
        holder.setText(R.id.textViewCreatTime, "创建时间：" + bean.getTime());
        switch (previous) {
            case 1040:
                holder.setText(R.id.textViewTag,"下拨");
                holder.setBackgroundResource(R.id.textViewTag,R.drawable.bg_caigou_xiabo_four_yuanjiao);
                holder.setTextColor(R.id.textViewTag,"#799FFF");
                break;
            case 1041:
                holder.setText(R.id.textViewTag,"撤销");
                holder.setBackgroundResource(R.id.textViewTag,R.drawable.bg_chexiao_four_roung);
                holder.setTextColor(R.id.textViewTag,"#5A9D6A");
                break;
        }
        return holder.getConvertView();
    }

    /**
     * Rebinds every visible row so the tag style matches the new mode.
     */
    public void setPrevious(int previous) {
        this.previous = previous;
        notifyDataSetChanged();
    }
}
