/*
 * Lists payment records with operator, paid, due and balance amounts, time, code, status and type
 * name. Rows whose type name is "付款单" show dashes instead of the due amount and due balance.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.DebitMoneyEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class DebitMoneyAdapter<T> extends CommonAdapter<T> {

    public DebitMoneyAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cast assumes each element is a DebitMoneyEntity.DataBean.
        DebitMoneyEntity.DataBean dataBean = (DebitMoneyEntity.DataBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder
                .get(mContext, convertView, parent, R.layout.adapter_debit_money, position);

        //操作人
        if (!TextUtils.isEmpty(dataBean.getAdminname())){
            // A null or empty admin name falls back to "未知".
            viewHolder.setText(R.id.textViewMakeUser, "操作人：" + dataBean.getAdminname());
        }else {
            viewHolder.setText(R.id.textViewMakeUser, "操作人：" + "未知");
        }
        // getStateName must not be null, since equals is called on it. Both amount labels are
        // written in each branch, so a recycled row never shows stale figures.
        if (dataBean.getStateName().equals("付款单")) {
            viewHolder.setText(R.id.textViewMustPayMoney, "应付金额：-----");
            viewHolder.setText(R.id.textViewDealWithMoney, "应付余额：-----");
        }else {
            // Balance, due amount and paid amount all go through Utils.fromateDoubleLone with 2.
            viewHolder.setText(R.id.textViewDealWithMoney, "应付余额：" + Utils.fromateDoubleLone(dataBean.getSurplusbalance(), 2));
            viewHolder.setText(R.id.textViewMustPayMoney, "应付金额：" + Utils.fromateDoubleLone(dataBean.getShouldmoney(), 2));
        }
        viewHolder.setText(R.id.textViewTime, dataBean.getTime() + "");
        viewHolder.setText(R.id.textViewPayMoney, "实付金额：" + Utils.fromateDoubleLone(dataBean.getTruemoney(), 2));
        viewHolder.setText(R.id.textViewCode, dataBean.getCode() + "");
        viewHolder.setText(R.id.textViewTitle, dataBean.getStatusName() + "");
        viewHolder.setText(R.id.textViewType, dataBean.getStateName() + "");//类型
        return viewHolder.getConvertView();
    }
}
