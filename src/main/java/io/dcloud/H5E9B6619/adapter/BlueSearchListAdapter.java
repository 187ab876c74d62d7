/*
 * Renders a list of found BleEntity devices in the same item layout, with the label falling back
 * from name to detail and the address shown beneath. A device is marked chosen only when its
 * address equals the second comma-separated part of the string read from sp under "bleMac". The
 * pair button is always hidden, and the choose icon's state from the paired and unpaired branches
 * is cleared before that check.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5E9B6619.Bean.BleEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BlueSearchListAdapter extends CommonAdapter {


    public BlueSearchListAdapter(Activity context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Elements of the raw list are cast to BleEntity, so every element must be one.
        final BleEntity bleEntity = (BleEntity) mDatas.get(i);
        final ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.item_ble, i);
        viewHolder.setViewVisible(R.id.buttonPari, View.GONE);
        viewHolder.setViewVisible(R.id.imgBleChoose, View.GONE);
        if (bleEntity.isPair) {//已配对的设备
            viewHolder.setText(R.id.textItem, bleEntity.name);
            viewHolder.setText(R.id.textMac, bleEntity.address);
            viewHolder.setViewVisible(R.id.imgBleChoose, View.VISIBLE);
            // An empty name is replaced by the detail text, so the row still has a label.
            if (TextUtils.isEmpty(bleEntity.name)) {
                viewHolder.setText(R.id.textItem, bleEntity.detail);
                viewHolder.setViewVisible(R.id.buttonPari, View.GONE);
            }
        } else {
            viewHolder.setText(R.id.textItem, bleEntity.name);
            viewHolder.setText(R.id.textMac, bleEntity.address);
            if (TextUtils.isEmpty(bleEntity.name)) {
                viewHolder.setText(R.id.textItem, bleEntity.detail);
                viewHolder.setViewVisible(R.id.buttonPari, View.GONE);
                viewHolder.setViewVisible(R.id.imgBleChoose, View.GONE);
            }
            // Logs the pair flag and name of each unpaired device that is bound.
            Utils.mLogError("==-->bleEntity " + bleEntity.isPair + " " + bleEntity.name);
        }

        // The icon is hidden again here whatever the branches above did, so only the address match
        // can show it.
        viewHolder.setViewVisible(R.id.imgBleChoose, View.GONE);

        // If nothing is stored the icon stays hidden. For a stored value of X,AA:BB, the part
        // after the first comma, AA:BB, must equal the device address.
        String bleMac = sp.getString("bleMac", "");
        if (!TextUtils.isEmpty(bleMac)) {
            if (bleMac.split(",")[1].equals(bleEntity.address)) {
                viewHolder.setBackgroundResource(R.id.imgBleChoose, R.mipmap.ble_choose);
                viewHolder.setViewVisible(R.id.imgBleChoose, View.VISIBLE);
            }
        }
        return viewHolder.getConvertView();
    }
}
