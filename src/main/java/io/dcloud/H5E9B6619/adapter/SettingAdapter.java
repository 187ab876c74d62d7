/*
 * Renders each settings row from a BossServiceIcon.DataBean. Each row gets an icon loaded through
 * GlideUtils, a title, and either a right arrow or an on/off switch image. Rows with ids 111, 110
 * and 71 show the switch. Its image is chosen from stored flags: "isPush" and "isCprice" read
 * through sp.getString, and the barcode flag from Utils.getIscreatebarcode. A tap on the switch is
 * forwarded to the static SettingActivity.act, so that screen must be live while this list is
 * shown. The adapter never writes the flags; it reads them again on every getView.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.SettingActivity;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class SettingAdapter<T> extends CommonAdapter<T> {
    public SettingAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast requires every element of mDatas to be a BossServiceIcon.DataBean, whatever T
        // is declared as; any other element type throws ClassCastException.
        final BossServiceIcon.DataBean item = (BossServiceIcon.DataBean) mDatas.get(position);
        final ViewHolder helper = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_setting, position);
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        GlideUtils.loadImg(mContext, Utils.getImgName(item.getImg()), imgIcon);
        helper.setText(R.id.textViewTitle, item.getName()+"");
        ImageView imgSwitch = helper.getView(R.id.imgSwitch);
        ImageView imgRight = helper.getView(R.id.imgRight);
        // Arrow visible and switch hidden is the default, reset on every call because a recycled
        // convertView may still show the switch of an earlier 110, 111 or 71 row.
        imgRight.setVisibility(View.VISIBLE);
        imgSwitch.setVisibility(View.GONE);

        switch (item.getId()){
            case 111://推送
                imgSwitch.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.GONE);
                String isPush = sp.getString("isPush","");
                // A flag that is neither "0" nor "1", such as the "" default when nothing was
                // stored, sets no background, so the view keeps whatever image it already had.
                if (isPush.equals("0")){//关闭
                    imgSwitch.setBackgroundResource(R.mipmap.switch_off);
                }else if (isPush.equals("1")){//开启
                    imgSwitch.setBackgroundResource(R.mipmap.switch_on);
                }
                break;
            case 110:
                imgSwitch.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.GONE);
                String isCreateBarCode = Utils.getIscreatebarcode(mContext);
                if (isCreateBarCode.equals("0")){//关闭
                    imgSwitch.setBackgroundResource(R.mipmap.switch_off);
                }else if (isCreateBarCode.equals("1")){//开启
                    imgSwitch.setBackgroundResource(R.mipmap.switch_on);
                }
                break;
            case 71:
                imgSwitch.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.GONE);
                String isCprice = sp.getString("isCprice","");
                if (isCprice.equals("0")){//关闭
                    imgSwitch.setBackgroundResource(R.mipmap.switch_off);
                }else if (isCprice.equals("1")){//开启
                    imgSwitch.setBackgroundResource(R.mipmap.switch_on);
                }
                break;
        }

        // A listener is attached to every row's switch, but only ids 111, 110 and 71 react; other
        // rows keep the switch hidden.
        imgSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getId()){
                    case 111://推送
                       SettingActivity.act.updateSysMenu(item.getId());
                        break;
                    case 110:
                        // A status of "0" blocks the barcode toggle with a no-permission toast;
                        // any other status lets SettingActivity flip the flag.
                        if (item.getStatus().equals("0")){
                            ToastUtil.showToastShortBottom(mContext,"暂无权限操作");
                        }else{
                            SettingActivity.act.setSwitchState();
                        }
                        break;
                    case 71:
                        SettingActivity.act.setIsCprice();
                        break;
                }

            }
        });

        return helper.getConvertView();
    }
}
