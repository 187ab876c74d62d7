/*
 * Shows products in the recycle bin. Each GoodsList.DataBean row shows an image, the name, the
 * goods code and three prices, plus an open button. Pressing the button passes the row position to
 * openStatus on the ProductRecycleBinFragment instance kept in its static fragment field, so that
 * fragment must exist while this list is visible.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.fragment.Boss.RecycleBin.ProductRecycleBinFragment;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class ProductRecyAdapter<T> extends CommonAdapter<T> {

    public ProductRecyAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsList.DataBean mData = (GoodsList.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_recycle_product, position);

        ImageView imgProduct = holder.getView(R.id.imgShow);
        // Image names go through Utils.getImgName, with img_default as the fallback.
        GlideUtils.loadImg(mContext, Utils.getImgName(mData.getGoodsimg()), imgProduct, R.mipmap.img_default);

        holder.setText(R.id.textViewProductTitle, mData.getName());
        holder.setText(R.id.textViewNum, "" + mData.getGoodscode());

        holder.setText(R.id.textViewCaiPrice, "" + mData.getCprice());
        holder.setText(R.id.textViewPiPrice, "" + mData.getPprice());
        holder.setText(R.id.textViewZeroPrice, "" + mData.getLprice());

        // A fresh listener is attached on each bind and captures the final position, so the
        // callback names the row currently shown.
        holder.getView(R.id.buttonOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductRecycleBinFragment.fragment.openStatus(position);
            }
        });


        return holder.getConvertView();
    }

}
