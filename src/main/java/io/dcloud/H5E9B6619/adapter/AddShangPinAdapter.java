/*
 * Renders each AddShangPinBean row of a product list with its image, its name plus code, four
 * numeric fields and a badge for the chosen quantity. The caller passes a mode value and a
 * GoodDetailPopBean list to setPrevious, which stores both and redraws the list. Only the mode
 * value is read in getView, where it decides whether the purchase-price row is checked against a
 * permission.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.AddShangPinBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddShangPinAdapter<T> extends CommonAdapter<T> {

    private int previous;
    private ArrayList<GoodDetailPopBean> goodDetailPopBeans = null;
    public AddShangPinAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast expects every element of mDatas to be an AddShangPinBean, whatever T is
        // declared as.
        AddShangPinBean bean = (AddShangPinBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_addshangpin, position);

        ImageView imageProduct = viewHolder.getView(R.id.imgProduct);
        GlideUtils.loadImg(mContext, Utils.getImgName(bean.goodsimg), imageProduct);
        viewHolder.setText(R.id.textViewTitle, bean.name+"("+bean.goodscode+")");
        viewHolder.setText(R.id.textViewLingShowPrice, ""+bean.lprice);
        viewHolder.setText(R.id.textViewPiFaPrice, ""+bean.pprice);
        viewHolder.setText(R.id.textViewCprice, ""+bean.cprice);
        viewHolder.setText(R.id.textViewKuCunNum, ""+bean.num);


        // When previous is not 1024 this block is skipped, so the purchase-price row keeps
        // whatever visibility the layout or a recycled view last gave it.
        if(previous == 1024){
            //purchase price row is shown only with permission "94"
            viewHolder.setViewVisible(R.id.layoutCaiGouPrice,View.GONE);
            if(Utils.hasPermissionNoToast("94")){
                viewHolder.setViewVisible(R.id.layoutCaiGouPrice,View.VISIBLE);
            }
        }


        // The badge is hidden on every bind because ViewHolder reuses converted views, so a
        // recycled row would otherwise keep an earlier item's count. A chooseNum of zero or below
        // leaves it hidden.
        viewHolder.setViewVisible(R.id.textViewChooseNum,View.GONE);
        if(bean.chooseNum>0){
            viewHolder.setViewVisible(R.id.textViewChooseNum,View.VISIBLE);
            viewHolder.setText(R.id.textViewChooseNum,""+bean.chooseNum);
        }
        return viewHolder.getConvertView();
    }


    /**
     * notifyDataSetChanged makes the list call getView again for the visible rows, so the new mode
     * applies at once.
     */
    public void setPrevious(int previous, ArrayList<GoodDetailPopBean> goodDetailPopBeans) {
        this.previous = previous;
        this.goodDetailPopBeans = goodDetailPopBeans;
        this.notifyDataSetChanged();
    }
}
