/*
 * Binds one goods entry of a detail screen. The title is the name followed by the code in
 * parentheses, the product image loads through GlideUtils, and a nested MListview lists the
 * entry's color-and-size lines. The constructor's flag picks the bean family, numbered 0 to 3 in
 * the same order as CaiGouBaoBiaoColorAndSizeAdapter. That same flag goes to each nested adapter,
 * so the inner rows cast their elements to the matching item types.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean;
import io.dcloud.H5E9B6619.Bean.ProxySellOrderBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CaiGouBaoBiaoDetailAdapter<T> extends CommonAdapter<T> {

    public CaiGouBaoBiaoDetailAdapter(Activity mContext, List<T> mDatas, int flag) {
        super(mContext, mDatas, flag);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
                R.layout.adapter_caigoubaobiaodetail, position);

        if (flag == 0) {
            CaiGouBaoBiaoDetail.DataBean.PgoodsBean goodsBean = (CaiGouBaoBiaoDetail.DataBean.PgoodsBean) mDatas.get(position);
            holder.setViewVisible(R.id.textViewMoney, View.GONE);
            holder.setViewVisible(R.id.textViewMoneyName, View.GONE);
            if (goodsBean.getCprice() > 0) {
                holder.setViewVisible(R.id.textViewMoney, View.GONE);
                holder.setViewVisible(R.id.textViewMoneyName, View.GONE);
                holder.setText(R.id.textViewMoney, "¥" + goodsBean.getCprice());
            }
            // The title joins name and code; for example, name "Shirt" and code 12 give
            // "Shirt(12)".
            holder.setText(R.id.textViewTitle, goodsBean.getGoodsname() + "(" + goodsBean.getGoodscode() + ")");
            ImageView imgProduct = holder.getView(R.id.imgProduct);
            GlideUtils.loadImg(mContext, Utils.getImgName(goodsBean.getGoodsimg()), imgProduct);

            MListview listItem = holder.getView(R.id.listItem);
            // The cast requires getNewPurchaseDetail to return an ArrayList, and the size() call
            // below requires the list to be non-null.
            ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean> newPurchaseDetail =
                    (ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean>) goodsBean.getNewPurchaseDetail();

            // The list is hidden first and shown only when there is at least one line. This stops
            // a recycled row that showed lines for another entry from keeping them visible.
            listItem.setVisibility(View.GONE);
            if (newPurchaseDetail.size() > 0) {
                listItem.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind, and this adapter's flag is handed
                // down. With flag 0, for example, each inner row is cast to NewPurchaseDetailBean
                // and shows its price after a ¥ sign.
                CaiGouBaoBiaoColorAndSizeAdapter onlyOneOrderAdapter = new CaiGouBaoBiaoColorAndSizeAdapter(mContext, newPurchaseDetail, flag);
                listItem.setAdapter(onlyOneOrderAdapter);
            }
        } else if (flag == 1) {
            // Transfer branch: both money views are hidden, and the lines from getItmes are used
            // as returned, with no ArrayList cast.
            XiaBoBeanDetail.DataBean.GoodsBean goodsBean = (XiaBoBeanDetail.DataBean.GoodsBean) mDatas.get(position);

            holder.setViewVisible(R.id.textViewMoneyName, View.GONE);
            holder.setViewVisible(R.id.textViewMoney, View.GONE);

            ImageView imgProduct = holder.getView(R.id.imgProduct);
            GlideUtils.loadImg(mContext, Utils.getImgName(goodsBean.getGoodsimg()), imgProduct);

            holder.setText(R.id.textViewTitle, goodsBean.getGoodsname() + "(" + goodsBean.getGoodscode() + ")");

            MListview listItem = holder.getView(R.id.listItem);
            List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> newPurchaseDetail = goodsBean.getItmes();
            listItem.setVisibility(View.GONE);
            // Same show-only-when-non-empty rule as flag 0; the inner rows then hide price and
            // label the quantity.
            if (newPurchaseDetail.size() > 0) {
                listItem.setVisibility(View.VISIBLE);
                CaiGouBaoBiaoColorAndSizeAdapter onlyOneOrderAdapter = new CaiGouBaoBiaoColorAndSizeAdapter(mContext, newPurchaseDetail, flag);
                listItem.setAdapter(onlyOneOrderAdapter);
            }
        } else if (flag == 2) {
            // Proxy purchase branch: getGoodsItem must return an ArrayList for the cast that
            // follows.
            ProxyPurchaseOrderBean.DataBean.PgoodsBean goodsBean = (ProxyPurchaseOrderBean.DataBean.PgoodsBean) mDatas.get(position);

            holder.setViewVisible(R.id.textViewMoney, View.GONE);
            holder.setViewVisible(R.id.textViewMoneyName, View.GONE);

            holder.setText(R.id.textViewTitle, goodsBean.getGoodsname() + "(" + goodsBean.getGoodscode() + ")");
            ImageView imgProduct = holder.getView(R.id.imgProduct);
            GlideUtils.loadImg(mContext, Utils.getImgName(goodsBean.getGoodsimg()), imgProduct);

            MListview listItem = holder.getView(R.id.listItem);
            ArrayList<ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean> newPurchaseDetail =
                    (ArrayList<ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean>) goodsBean.getGoodsItem();

            listItem.setVisibility(View.GONE);
            if (newPurchaseDetail.size() > 0) {
                listItem.setVisibility(View.VISIBLE);
                CaiGouBaoBiaoColorAndSizeAdapter onlyOneOrderAdapter = new CaiGouBaoBiaoColorAndSizeAdapter(mContext, newPurchaseDetail, flag);
                listItem.setAdapter(onlyOneOrderAdapter);
            }
        } else if (flag == 3) {
            // Proxy sell branch, with the same steps as flag 2 applied to the GoodslistBean types.
            ProxySellOrderBean.DataBean.GoodslistBean goodsBean = (ProxySellOrderBean.DataBean.GoodslistBean) mDatas.get(position);
            holder.setViewVisible(R.id.textViewMoney, View.GONE);
            holder.setViewVisible(R.id.textViewMoneyName, View.GONE);
            holder.setText(R.id.textViewTitle, goodsBean.getGoodsname() + "(" + goodsBean.getGoodscode() + ")");
            ImageView imgProduct = holder.getView(R.id.imgProduct);
            GlideUtils.loadImg(mContext, Utils.getImgName(goodsBean.getGoodsimg()), imgProduct);

            MListview listItem = holder.getView(R.id.listItem);
            ArrayList<ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean> newPurchaseDetail =
                    (ArrayList<ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean>) goodsBean.getGoodsItem();

            listItem.setVisibility(View.GONE);
            if (newPurchaseDetail.size() > 0) {
                listItem.setVisibility(View.VISIBLE);
                CaiGouBaoBiaoColorAndSizeAdapter onlyOneOrderAdapter = new CaiGouBaoBiaoColorAndSizeAdapter(mContext, newPurchaseDetail, flag);
                listItem.setAdapter(onlyOneOrderAdapter);
            }
        }
        // With a flag outside 0 to 3, no branch runs and the recycled view is returned with its
        // earlier content.
        return holder.getConvertView();
    }
}
