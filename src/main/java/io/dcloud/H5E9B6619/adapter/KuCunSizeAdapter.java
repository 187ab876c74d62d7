/*
 * Lets the user enter a stock quantity per size: each row shows a size name with an add/subtract
 * counter bound to that size's num field. When the counter changes, the new value is written back
 * into the bean and reported to the SetKuCunNumActivity instance held in its static act field, so
 * that activity must exist while this list is shown. Attempts to go outside the counter's limits
 * are reported as short toasts.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.SetKuCunNumActivity;
import io.dcloud.H5E9B6619.utils.AddSubUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class KuCunSizeAdapter<T> extends CommonAdapter<T> {

    public KuCunSizeAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SizeType.DataBean.SizeListBean mData = (SizeType.DataBean.SizeListBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_kucunsize, position);

        holder.setText(R.id.textViewTitle, "" + mData.getName());

        AddSubUtils addsub = holder.getView(R.id.addAllsub);
        // The counter runs from 0 to 10000 in steps of 1, with inventory also set to 10000. The
        // position is passed in so the change callback can say which row changed. The starting
        // value comes from the bean, so recycled rows show their own count.
        addsub.setStep(1).setBuyMax(10000).setBuyMin(0).setPosition(position)
                .setCurrentNumber(mData.num).setInventory(10000).setOnWarnListener(new AddSubUtils.OnWarnListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                ToastUtil.showToastShortBottom(mContext, "不能超过当前库存" + inventory);
            }

            @Override
            public void onWarningForBuyMax(int inventory) {
                ToastUtil.showToastShortBottom(mContext, "超过最大购买数" + inventory);
            }

            @Override
            public void onWarningForBuyMin(int buyMin) {
                ToastUtil.showToastShortBottom(mContext, "低于最小购买数" + buyMin);
            }
        }).setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
            @Override
            public void onChangeValue(int v, int id) {
                setValue(id, v);
            }
        });

        return holder.getConvertView();
    }

    //设置数据
    private void setValue(final int position, int num) {
        //根据Id 找寻当前的数据,并且重新设置值
        SizeType.DataBean.SizeListBean data = (SizeType.DataBean.SizeListBean) mDatas.get(position);
        data.num = num;
        //重新检查录入数量
        SetKuCunNumActivity.act.setColorsHasChooseInsideSizeHasChoose(position, num);

    }
}
