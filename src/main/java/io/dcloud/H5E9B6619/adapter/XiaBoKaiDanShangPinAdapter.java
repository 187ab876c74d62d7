/*
 * Builds one row per selected product on the allocation order screen: the product image, the name
 * with its code, and a nested list of color and size entries. Entries from all colors are
 * flattened into one list, entries whose inputValue is 0 are dropped, and the result goes to a new
 * CaiGouXiaBoColorAndSizeAdapter on every bind. The edit icon calls back into the static
 * CaiGouXiaBoActivity.act with the row position, so that activity must exist while this adapter is
 * on screen.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.ColorBean;
import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.CaiGouXiaBoActivity;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiaBoKaiDanShangPinAdapter<T> extends CommonAdapter<T> {
    public XiaBoKaiDanShangPinAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodDetailPopBean bean = (GoodDetailPopBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_caigouxiaboshangpin, position);
        ImageView imgProduct = (ImageView) holder.getView(R.id.imgProduct);
        MListview listColorSize = (MListview) holder.getView(R.id.listColorSize);
        GlideUtils.loadImg(mContext, Utils.getImgName(bean.goodsImg), imgProduct);
        holder.setText(R.id.textViewTitle, bean.goodsName + "(" + bean.goodsCode + ")");
        //第一步，把所有的colorSizeBeans合并
        ArrayList<ColorBean> colors = bean.colorBeans;
        // A new list is built on each bind. For example, a product with two colors whose sizes
        // hold input values 2,0 and 0,5 gives a nested list of two entries.
        ArrayList<ColorSizeBean> mColorSize = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            ArrayList<ColorSizeBean> mSize = colors.get(i).colorSizeBeans;
            //第二步，去除其中inputValue为0的数据
            for (int a = 0; a < mSize.size(); a++) {
                if (!(mSize.get(a).inputValue == 0)) {
                    mColorSize.add(mSize.get(a));
                }
            }
        }
        CaiGouXiaBoColorAndSizeAdapter adapter = new CaiGouXiaBoColorAndSizeAdapter(mContext, mColorSize);
        listColorSize.setAdapter(adapter);
        holder.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index in this adapter's list, so the activity must read the same
                // index from its own product data.
                CaiGouXiaBoActivity.act.goNextEditColorSizeXiaBoKaiDan(position);
            }
        });
        return holder.getConvertView();
    }
}
