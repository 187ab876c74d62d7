/*
 * Renders stock-query results in a list, showing each item's name, goods code, current stock and a
 * product image loaded through Glide. Rows are recycled through ViewHolder.get, so every field is
 * rewritten on each call.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.KuCunChaXunBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

//库存查询适配器
public class KuCunChaXunAdapter<T> extends CommonAdapter<T> {

    public KuCunChaXunAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list must hold KuCunChaXunBean.DataBean elements despite the generic T; any other
        // element type fails this cast.
        KuCunChaXunBean.DataBean mData = (KuCunChaXunBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucunchaxun, position);

        holder.setText(R.id.textViewTitle, "" + mData.getName());
        holder.setText(R.id.textViewCode, "" + mData.getGoodscode());
        holder.setText(R.id.textViewCurrentKuCun, "当前库存:" + mData.getStock() + "条");
        ImageView imgShow = holder.getView(R.id.imgShow);
        // The stored image name is passed through Utils.getImgName before loading, with
        // img_default as the fallback drawable.
        GlideUtils.loadImg(mContext, Utils.getImgName(mData.getGoodsimg()), imgShow, R.mipmap.img_default);

        return holder.getConvertView();
    }

}
