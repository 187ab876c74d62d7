/*
 * Binds purchase records into history rows with the same base fields as CaiGouBaoBiaoAdapter. A
 * colored tag's text, background and text color depend on previous, which setPrevious sets. The
 * tag first receives the default 采购 text and is restyled by whichever branch matches.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class CaiGouHistoryAdapter<T> extends CommonAdapter<T> {
    /**
     * Starts at 0, which matches no branch. The tag then keeps the 采购 text but shows whatever
     * background and color the layout or a recycled view already had.
     */
    public int previous = 0;

    public CaiGouHistoryAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CaiGouBaoBiaoBean.DataBean baoBiao = (CaiGouBaoBiaoBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigouhistory, position);

        holder.setText(R.id.textViewTag, "采购");
        holder.setText(R.id.textViewName, baoBiao.getSuppliername() + "");
        holder.setText(R.id.textViewNum, baoBiao.getTotal() + "件");
        holder.setText(R.id.textViewCode, baoBiao.getPurchasecode() + "");
        holder.setText(R.id.textViewPrice, "¥" + baoBiao.getPaymoney());
        holder.setText(R.id.textViewCreatTime, "创建时间：" + baoBiao.getTime());

        // 1028 and 1033 produce the same 撤销 style. 1027 repeats the default text but also sets its
        // own background and color.
        if (previous == 1027) {
            holder.setText(R.id.textViewTag, "采购");
            holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_caigou_four_yuanjiao);
            holder.setTextColor(R.id.textViewTag, "#FF9F70");
        } else if (previous == 1028) {
            holder.setText(R.id.textViewTag, "撤销");
            holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_chexiao_four_roung);
            holder.setTextColor(R.id.textViewTag, "#5A9D6A");
        } else if (previous == 1032) {
            holder.setText(R.id.textViewTag, "退换");
            holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_caigou_tuihuan_four_round);
            holder.setTextColor(R.id.textViewTag, "#F4AF6A");
        } else if (previous == 1033) {
            holder.setText(R.id.textViewTag, "撤销");
            holder.setBackgroundResource(R.id.textViewTag, R.drawable.bg_chexiao_four_roung);
            holder.setTextColor(R.id.textViewTag, "#5A9D6A");
        }

        return holder.getConvertView();
    }

    /**
     * Redraws every row, because each row's tag style depends on this one value.
     */
    public void setPrevious(int previous) {
        this.previous = previous;
        notifyDataSetChanged();
    }
}
