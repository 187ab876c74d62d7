/*
 * Shows one product row per GoodDetailPopBean with its image, its name and its code. A nested
 * CaiGouXiaBoColorAndSizeAdapter lists only the color/size entries with a nonzero entered
 * quantity, and both the list and the adapter are rebuilt on every bind. The edit icon always
 * sends the row position to CaiGouXiaBoActivity.act.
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

// 商品的Adapter
public class CaiGouXiaBoShangPinAdapter<T> extends CommonAdapter<T> {

    public CaiGouXiaBoShangPinAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    @SuppressWarnings("ResourceType")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodDetailPopBean popBean = (GoodDetailPopBean) mDatas.get(position);

        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.adapter_caigouxiaboshangpin, position);
        final ImageView imgProduct = (ImageView) viewHolder.getView(R.id.imgProduct);
        final MListview listColorSize = (MListview) viewHolder.getView(R.id.listColorSize);
        GlideUtils.loadImg(mContext, Utils.getImgName(popBean.goodsImg), imgProduct);

        // The title joins name and code, e.g. name Shirt and code A01 give "Shirt(A01)".
        viewHolder.setText(R.id.textViewTitle, popBean.goodsName + "(" + popBean.goodsCode + ")");

        ArrayList<ColorBean> colorBeans = popBean.colorBeans;
        ArrayList<ColorSizeBean> carDetails = new ArrayList<>();
        // Collects every color's size entries whose inputValue is not 0. A color with quantities 0
        // and 0 adds nothing, so the nested list can be empty.
        for (int i = 0; i < colorBeans.size(); i++) {
            ArrayList<ColorSizeBean> colorSizeBeans = colorBeans.get(i).colorSizeBeans;
            for (int j = 0; j < colorSizeBeans.size(); j++) {
                if (colorSizeBeans.get(j).inputValue != 0) {
                    carDetails.add(colorSizeBeans.get(j));
                }
            }
        }

        // A fresh adapter per bind keeps recycled rows from showing stale entries.
        final CaiGouXiaBoColorAndSizeAdapter colorAndSizeAdapter = new CaiGouXiaBoColorAndSizeAdapter(mContext,
                carDetails);
        listColorSize.setAdapter(colorAndSizeAdapter);

        viewHolder.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the adapter's list; the activity uses it to open the
                // editor.
                CaiGouXiaBoActivity.act.goNextEditColorSize(position);
            }
        });

        return viewHolder.getConvertView();
    }
}
