/*
 * Binds each element of mDatas, cast to CaiGouBaoBiaoBean.DataBean, into one report row. The row
 * shows supplier name, total with a 件 suffix, purchase code, pay money after a ¥ sign, and created
 * time behind a fixed label.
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

public class CaiGouBaoBiaoAdapter<T> extends CommonAdapter<T> {

    public CaiGouBaoBiaoAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CaiGouBaoBiaoBean.DataBean baoBiao = (CaiGouBaoBiaoBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigoubaobiao, position);

        // Appending "" makes a null supplier name or purchase code print as the text "null"
        // instead of failing.
        holder.setText(R.id.textViewName, baoBiao.getSuppliername() + "");
        holder.setText(R.id.textViewNum, baoBiao.getTotal() + "件");
        holder.setText(R.id.textViewCode, baoBiao.getPurchasecode() + "");
        holder.setText(R.id.textViewPrice,  "¥" + baoBiao.getPaymoney());
        holder.setText(R.id.textViewCreatTime, "创建时间：" + baoBiao.getTime());

        return holder.getConvertView();
    }
}
