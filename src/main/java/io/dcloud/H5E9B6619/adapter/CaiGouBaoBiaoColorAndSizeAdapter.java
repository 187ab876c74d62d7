/*
 * Binds one color-and-size line of an order detail and picks the bean type from flag. Flag 0 means
 * CaiGouBaoBiaoDetail purchase lines, 1 means XiaBoBeanDetail items, 2 means
 * ProxyPurchaseOrderBean items and 3 means ProxySellOrderBean items. Every branch writes color,
 * size and quantity into the same layout. Only flag 1 hides the price and puts a 下拨数量 label before
 * the quantity. CaiGouBaoBiaoDetailAdapter creates it with its own flag, so both adapters must use
 * the same numbering.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean;
import io.dcloud.H5E9B6619.Bean.ProxySellOrderBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class CaiGouBaoBiaoColorAndSizeAdapter<T> extends CommonAdapter<T> {

    public CaiGouBaoBiaoColorAndSizeAdapter(Activity mContext, List<T> mDatas, int flag) {
        super(mContext, mDatas, flag);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
                R.layout.adapter_caigouxiabocolorandsize, position);
        // flag comes from the constructor and stays fixed for the adapter's life. A value outside
        // 0 to 3 fills nothing, so a recycled row keeps its old text.
        if (flag == 0) {
            CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean goodsItem = (CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean) mDatas
                    .get(position);
            CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean colorAndSize = goodsItem;

            holder.setText(R.id.textViewColor, colorAndSize.getColor() + "");
            holder.setText(R.id.textViewSize, colorAndSize.getSize() + "");
            // The ¥ sign comes before cprice, and a zero price still prints as a value.
            holder.setText(R.id.textViewPrice, "¥"+colorAndSize.getCprice() + "");
            holder.setText(R.id.textViewNum, colorAndSize.getQuantity() + "");

        } else if (flag == 1) {
            XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean goodsItem = (XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean) mDatas
                    .get(position);
            XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean colorAndSize = goodsItem;

            holder.setText(R.id.textViewColor, colorAndSize.getColor() + "");
            holder.setText(R.id.textViewSize, colorAndSize.getSize() + "");

            // Only this branch touches price visibility. Because the flag is fixed per adapter, a
            // row never moves between a hidden and a shown price.
            holder.setViewVisible(R.id.textViewPrice,View.GONE);
            holder.setText(R.id.textViewPrice, "");
            holder.setText(R.id.textViewNum, "下拨数量:" + colorAndSize.getQuantity() + "");

        } else if (flag == 2) {
            ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean goodsItem = (ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean)
                    mDatas.get(position);
            ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean colorAndSize = goodsItem;

            holder.setText(R.id.textViewColor, colorAndSize.getColor() + "");
            holder.setText(R.id.textViewSize, colorAndSize.getSize() + "");
            // Same fields and formatting as flag 0, read from the proxy purchase item type
            // instead.
            holder.setText(R.id.textViewPrice, "¥"+colorAndSize.getCprice() + "");
            holder.setText(R.id.textViewNum, colorAndSize.getQuantity() + "");

        } else if (flag == 3) {
            ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean goodsItem = (ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean)
                    mDatas.get(position);
            ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean colorAndSize = goodsItem;

            holder.setText(R.id.textViewColor, colorAndSize.getColor() + "");
            holder.setText(R.id.textViewSize, colorAndSize.getSize() + "");
            holder.setText(R.id.textViewPrice, "¥"+colorAndSize.getCprice() + "");
            // Same fields and formatting as flag 0, read from the proxy sell item type instead.
            holder.setText(R.id.textViewNum, colorAndSize.getQuantity() + "");

        }
        return holder.getConvertView();
    }
}
