/*
 * Shows each ColorBean as a grid cell with its color name, styled as selected or unselected from
 * the bean's ifChoose flag.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.ColorBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class ShangPinSetColorAdapter<T> extends CommonAdapter<T> {
    public ShangPinSetColorAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ColorBean item = (ColorBean) mDatas.get(i);
        final ViewHolder helper = ViewHolder.get(mContext, view, viewGroup, R.layout.adapter_kucuncolorgrid, i);
        helper.setText(R.id.textViewColorName, item.color);
        // The unselected style is applied first on every call so that a recycled cell never keeps
        // the selected look; ifChoose true then switches the text to white and the background to
        // the filled drawable.
        helper.setTextColor(R.id.textViewColorName, "#333333");
        helper.setBackgroundResource(R.id.layoutBack, R.drawable.bg_four_yuanjiao_black);
        if (item.ifChoose){
            helper.setTextColor(R.id.textViewColorName, "#FFFFFF");
            helper.setBackgroundResource(R.id.layoutBack, R.drawable.bg_juse_four_round_back);
        }
        return helper.getConvertView();
    }
}
