/*
 * Lists shops by name, each with a switch image. Its state depends on the mode set by setType:
 * mode 1 shows getIsCustomerSharing, and any other mode shows getIsopen. Tapping a switch changes
 * no data here. It only reports the row position to the OnClickItem listener, so the switch
 * changes only when the caller updates the bean and refreshes the list.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class ShopPerAdapter<T> extends CommonAdapter<T> {

    public  ShopPerAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    OnClickItem onClickItem = null;
    private int type;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopBean.DataBean item = (ShopBean.DataBean) mDatas.get(position);
        final ViewHolder helper = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_shop_per, position);
        helper.setText(R.id.shopName, item.getName());

        final ImageView imageView =helper.getView(R.id.imgSwitch);

        // Mode 1 is the only value that selects the customer-sharing field; the default 0 and
        // every other value fall through to getIsopen.
        if (type == 1){
            if (item.getIsCustomerSharing() == 1){
                imageView.setBackgroundResource(R.mipmap.switch_on);//开启
            }else if (item.getIsCustomerSharing() == 0){//关闭
                imageView.setBackgroundResource(R.mipmap.switch_off);
            }
        }else{
            if (item.getIsopen() == 1){
                imageView.setBackgroundResource(R.mipmap.switch_on);//开启
            }else if (item.getIsopen() == 0){//关闭
                imageView.setBackgroundResource(R.mipmap.switch_off);
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the switch are ignored.
                if (onClickItem != null) {
                    onClickItem.clickSwitch(position);
                }
            }
        });

        return helper.getConvertView();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Changing the mode redraws all rows so that every switch shows the newly selected field.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public interface OnClickItem {
        void clickSwitch(int position);
    }
}
