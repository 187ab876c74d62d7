/*
 * Lists stock detail per color. Each row shows the color name and its total, and hosts a
 * horizontal RecyclerView whose KuCunDetailColorAndSizeAdapter lists the per-size quantities of
 * that color. The nested list's layout manager and adapter are built anew on every bind, so a
 * recycled row always shows the sizes of its current color.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H5E9B6619.Bean.KuCunDetailBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KuCunDetailAdapter<T> extends CommonAdapter<T> {

    public KuCunDetailAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        KuCunDetailBean.DataBean.NewColorListBean mData = (KuCunDetailBean.DataBean.NewColorListBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucundetail, position);

        holder.setText(R.id.textViewTitle, "" + mData.getColorName());

        // The total is wrapped in parentheses after the prefix, so a sum of 12 shows as 合计:(12).
        holder.setText(R.id.textViewNum, "合计:(" + mData.getSumNums() + ")");

        // The size list is cast to ArrayList before it is handed to the nested adapter.
        ArrayList<KuCunDetailBean.DataBean.NewColorListBean.NewGoodsSizeItemsBean> newGoodsSizeItems = (ArrayList<KuCunDetailBean.DataBean.NewColorListBean.NewGoodsSizeItemsBean>) mData.getNewGoodsSizeItems();

        //规格
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested RecyclerView size itself to its content inside the outer
        // list row.
        manager.setAutoMeasureEnabled(true);
        //1.设置布局管理器
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        //2.设置适配器
        KuCunDetailColorAndSizeAdapter settingAdapter = new KuCunDetailColorAndSizeAdapter(R.layout.adapter_kucundetail_color_and_size, newGoodsSizeItems);
        recyclerView.setAdapter(settingAdapter);

        return holder.getConvertView();
    }

}
