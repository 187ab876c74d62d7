/*
 * Binds AuditBean.DataBean records into audit list rows, turning the bill name, confirmer, status,
 * count, initiator and order code into labelled texts. Each field that can change is set on every
 * call, by branch or by a reset, because rows are recycled. An empty bill name falls back to the
 * plain 下拨 label in both the tag and the order-type line.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.AuditBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class AuditAdapter<T> extends CommonAdapter<T> {


    public AuditAdapter(Activity context, List<T> datas) {
        super(context, datas);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuditBean.DataBean bean = (AuditBean.DataBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_audit, position);
        // The tag has three cases: an empty or null name gives 下拨, a name containing 代理 gives
        // 代理下拨, and any other name gives 直营下拨. For example, 代理调拨 shows as 代理下拨.
        if(TextUtils.isEmpty(bean.getBillsName())){
            viewHolder.setText(R.id.textViewTag,"下拨");
        } else if(bean.getBillsName().contains("代理")){
            viewHolder.setText(R.id.textViewTag,"代理下拨");
        } else {
            viewHolder.setText(R.id.textViewTag,"直营下拨");
        }
        viewHolder.setViewVisible(R.id.textViewTitle,View.GONE);
        // The title shows only when a confirm name exists. Prefixing "" passes a String to
        // setText.
        if(!TextUtils.isEmpty(bean.getConfirmName())){
            viewHolder.setViewVisible(R.id.textViewTitle,View.VISIBLE);
            viewHolder.setText(R.id.textViewTitle,""+bean.getConfirmName());
        } else {
            viewHolder.setViewVisible(R.id.textViewTitle,View.GONE);
        }


        viewHolder.setText(R.id.textViewOrderNum,"订单数量："+bean.getBillsNums());
        if(TextUtils.isEmpty(bean.getBillsName())){
            viewHolder.setText(R.id.textViewOrderType,"开单类型：下拨");
        } else {
            viewHolder.setText(R.id.textViewOrderType,"开单类型："+bean.getBillsName());
        }

        viewHolder.setText(R.id.textViewOrderMakeUser,"开单人："+bean.getInitiator());


        // The default status colour is set first and replaced only for the exact status 已驳回, so a
        // recycled row never keeps the other colour.
        viewHolder.setTextColor(R.id.textViewStatus,"#FF875E");
        if(!TextUtils.isEmpty(bean.getBillstypeName()) && bean.getBillstypeName().equals("已驳回")){
            viewHolder.setTextColor(R.id.textViewStatus,"#5E8BFF");
        }
        // An empty status hides the field. Otherwise it is shown with a bullet in front, so 已驳回
        // becomes •已驳回.
        if(TextUtils.isEmpty(bean.getBillstypeName())){
            viewHolder.setViewVisible(R.id.textViewStatus,View.GONE);
        } else {
            viewHolder.setViewVisible(R.id.textViewStatus,View.VISIBLE);
            viewHolder.setText(R.id.textViewStatus,"•"+bean.getBillstypeName());
        }
        viewHolder.setText(R.id.textViewOrderCode,"订单号："+bean.getBillsCode());
        return viewHolder.getConvertView();
    }
}
