/*
 * One text list that shows different item types depending on type. 0 shows toString, 1 the bank
 * name of BankListBean.DataBean, 2 or 3 the name of ShopBean.DataBean, and 4 the name of
 * AdminUser.DataBean. The list must hold the type matching the current setting, or the cast fails.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.AdminUser;
import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

// 选择性别的Adapter
public class ChooseSexAdapter<T> extends CommonAdapter<T> {

    /**
     * Defaults to 0, which shows toString. Values outside 0–4 set no text, so a recycled row keeps
     * its old title.
     */
    private int type;

    public ChooseSexAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_choosesex, position);

        if (type == 0) {
            viewHolder.setText(R.id.textViewTitle, mDatas.get(position).toString());

        } else if (type == 1) {
            viewHolder.setText(R.id.textViewTitle, ((BankListBean.DataBean) mDatas.get(position)).getBankname() +"");
        } else if (type == 2||type==3) {
            viewHolder.setText(R.id.textViewTitle, ((ShopBean.DataBean) mDatas.get(position)).getName() + "");
        } else if (type == 4) {
            viewHolder.setText(R.id.textViewTitle, ((AdminUser.DataBean) mDatas.get(position)).getName() + "");
        }
        return viewHolder.getConvertView();
    }

    /**
     * Refreshes so the rows re-read their items under the new type.
     */
    public void setType(int type) {
        this.type = type;

        notifyDataSetChanged();
    }
}
