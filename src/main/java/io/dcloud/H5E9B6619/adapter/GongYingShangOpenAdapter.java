/*
 * Builds recycle-bin rows for GongYingShangBean.DataBean entries, showing name, username,
 * formatted money and creation time, plus an open button. The button calls openStatus on the
 * static GongYingShangRecycleBinFragment.fragment with the row's position, so that fragment must
 * be set while this list is shown.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.fragment.Boss.RecycleBin.GongYingShangRecycleBinFragment;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class GongYingShangOpenAdapter<T> extends CommonAdapter<T> {

    public GongYingShangOpenAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GongYingShangBean.DataBean data = (GongYingShangBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_gongyignshang_open, position);
        holder.setText(R.id.textViewName, data.getName() + "");// 名称
        holder.setText(R.id.textViewPrincipal, data.getUsername() + "");//负责人
        holder.setText(R.id.textViewPrice, Utils.fromateDoubleLone(data.getMoney(), 2) + "");//总金额
        holder.setText(R.id.textViewCreateTime, "创建时间：" + data.getTime());

        // Set on each bind, so a recycled row passes its current position, not the one it was
        // first built for.
        holder.getView(R.id.buttonOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GongYingShangRecycleBinFragment.fragment.openStatus(position);
            }
        });
        return holder.getConvertView();
    }

}
