/*
 * Fills each cell of the nested horizontal size list with a size label and its quantity, both
 * taken from one NewGoodsSizeItemsBean. BaseQuickAdapter creates the views and calls convert once
 * for each bound item.
 */
package io.dcloud.H5E9B6619.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.KuCunDetailBean;
import io.dcloud.H5E9B6619.R;

import java.util.List;

public class KuCunDetailColorAndSizeAdapter extends BaseQuickAdapter<KuCunDetailBean.DataBean.NewColorListBean.NewGoodsSizeItemsBean, BaseViewHolder> {

    public KuCunDetailColorAndSizeAdapter(int layoutResId, List<KuCunDetailBean.DataBean.NewColorListBean.NewGoodsSizeItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuCunDetailBean.DataBean.NewColorListBean.NewGoodsSizeItemsBean item) {
        //规格 数量
        helper.setText(R.id.textViewTitle, "" + item.getSize());
        // Concatenating with an empty string turns numeric or null values into text, so a null num
        // shows as "null".
        helper.setText(R.id.textViewNum, "" + item.getNum());
    }
}
