/*
 * Lists BleEntity Bluetooth devices, showing each name (or its detail when the name is empty) and
 * its address. It marks the device whose address matches the second comma-separated part of the
 * value read from sp under "bleMac". The pair button always ends hidden. The choose icon is hidden
 * again after the paired and unpaired branches, so its final visibility depends only on that
 * saved-address match.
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

public class BlueListAdapter extends CommonAdapter {


    public BlueListAdapter(Activity context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The adapter is raw, and each element is cast to BleEntity.
        final BleEntity bleEntity = (BleEntity) mDatas.get(i);
        final ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.item_ble, i);
        viewHolder.setViewVisible(R.id.buttonPari, View.GONE);
        viewHolder.setViewVisible(R.id.imgBleChoose, View.GONE);
        if (bleEntity.isPair) {//已配对的设备
            viewHolder.setText(R.id.textItem, bleEntity.name);
            viewHolder.setText(R.id.textMac, bleEntity.address);
            viewHolder.setViewVisible(R.id.imgBleChoose, View.VISIBLE);
            // A device with no name is labelled with its detail text instead.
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
            // Only unpaired devices are logged, with their pair flag and name.
            Utils.mLogError("==-->bleEntity " + bleEntity.isPair + " " + bleEntity.name);
        }

        // This hide overrides whatever the branches above chose for the icon, leaving the match
        // below as the only way to show it.
        viewHolder.setViewVisible(R.id.imgBleChoose, View.GONE);

        // An empty stored value leaves the icon hidden. Otherwise the value is split on commas and
        // part [1] is compared with the address; for example, X,AA:BB stored marks the device
        // whose address is AA:BB.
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
