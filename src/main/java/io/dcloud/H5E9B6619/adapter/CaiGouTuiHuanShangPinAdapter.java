/*
 * Shows one product row per GoodDetailPopBean: the product image, the name, and a nested list of
 * only those color/size entries whose entered quantity is nonzero. Each getView call rebuilds that
 * filtered list and a new CaiGouTuiHuanColorAndSizeAdapter for it. The previous value, set through
 * setPrevious, is passed to the nested adapter and also decides which activity's static act
 * receives the edit tap.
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
import io.dcloud.H5E9B6619.activity.CaiGouTuiHuanActivity;
import io.dcloud.H5E9B6619.activity.XiaBoTuiHuanActivity;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

// 商品的Adapter
public class CaiGouTuiHuanShangPinAdapter<T> extends CommonAdapter<T> {

    /**
     * 1024 sends edit taps to XiaBoTuiHuanActivity; any other value, including the default 0,
     * sends them to CaiGouTuiHuanActivity.
     */
    private int previous;

    public CaiGouTuiHuanShangPinAdapter(Activity context, List<T> list) {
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

        viewHolder.setText(R.id.textViewTitle, popBean.goodsName);

        ArrayList<ColorBean> colorBeans = popBean.colorBeans;
        ArrayList<ColorSizeBean> carDetails = new ArrayList<>();
        // Flattens the size entries of every color and keeps each one whose inputValue is not 0.
        // For example, a color with quantities 3, 0 and 2 adds two rows. Negative quantities are
        // kept as well.
        for (int i = 0; i < colorBeans.size(); i++) {
            ArrayList<ColorSizeBean> colorSizeBeans = colorBeans.get(i).colorSizeBeans;
            for (int j = 0; j < colorSizeBeans.size(); j++) {
                if (colorSizeBeans.get(j).inputValue != 0) {
                    carDetails.add(colorSizeBeans.get(j));
                }
            }
        }

        // A new nested adapter on every bind, so a recycled row never shows another product's
        // entries.
        final CaiGouTuiHuanColorAndSizeAdapter colorAndSizeAdapter = new CaiGouTuiHuanColorAndSizeAdapter(mContext,
                carDetails, previous);
        listColorSize.setAdapter(colorAndSizeAdapter);

        viewHolder.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is handed to the chosen activity, which decides what to edit.
                if (previous == 1024)
                    XiaBoTuiHuanActivity.act.goNextEditColorSize(position);
                else
                    CaiGouTuiHuanActivity.act.goNextEditColorSize(position);
            }
        });

        return viewHolder.getConvertView();
    }

    public void setPrevious(int previous) {
        this.previous = previous;

        // Refreshes so the visible rows rebuild with the new value and routing.
        notifyDataSetChanged();
    }
}
