/*
 * Renders stock-warning items. Each row shows a product's name, code, current amount, warning
 * threshold and image. It also has an expandable section whose nested MListview lists the color
 * and size warnings returned by getWarnings. The isOpen flag on each bean decides whether that
 * section is shown, so toggling it and refreshing the adapter expands or collapses a row.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.KuCunBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

//库存预警适配器
public class KuCunYuJingAdapter<T> extends CommonAdapter<T> {

    public KuCunYuJingAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        KuCunBean.DataBean mData = (KuCunBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucunyujing, position);

        holder.setText(R.id.textViewTitle,  "" + mData.getName());
        holder.setText(R.id.textViewCode,  "" + mData.getGoodscode());
        holder.setText(R.id.textViewCurrentKuCun,  "" + mData.getNum());
        holder.setText(R.id.textViewYuJingXiaXian,  "" + mData.getWarning());
        ImageView imgIcon = holder.getView(R.id.imgIcon);
        GlideUtils.loadImg(mContext,  Utils.getImgName(mData.getGoodsimg()), imgIcon, R.mipmap.img_default);

        MListview listItem = holder.getView(R.id.listItem);

        List<KuCunBean.DataBean.WarningsBean> warnings = mData.getWarnings();

        // A new item adapter is built on every bind, so the nested list always matches this row's
        // warnings.
        KuCunYuJingItemAdapter bossServiceAdapter = new KuCunYuJingItemAdapter(mContext, warnings);
        listItem.setAdapter(bossServiceAdapter);

        // Both branches set visibility explicitly, so a recycled row that was expanded does not
        // stay open for a collapsed item.
        if (mData.isOpen) {
            holder.setViewVisible(R.id.layoutOut, View.VISIBLE);
        } else {
            holder.setViewVisible(R.id.layoutOut, View.GONE);
        }

        return holder.getConvertView();
    }

}
