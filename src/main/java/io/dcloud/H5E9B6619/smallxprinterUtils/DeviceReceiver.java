/*
 * Handles two discovery broadcasts against a list, adapter and list view that the caller supplies.
 * ACTION_FOUND adds the device's entry to the shared list and refreshes the adapter;
 * ACTION_DISCOVERY_FINISHED attaches the adapter to the list view if it has none yet and refreshes
 * it.
 */
package io.dcloud.H5E9B6619.smallxprinterUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Collects the Bluetooth devices a search finds into the printer list ("name\naddress" a line,
 * each device once) and shows the list when the search ends.
 */
public class DeviceReceiver extends BroadcastReceiver {

    private final ArrayList<String> deviceListFound;
    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public DeviceReceiver(ArrayList<String> deviceListFound, ArrayAdapter<String> adapter, ListView listView) {
        this.deviceListFound = deviceListFound;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String entry;
            try {
                // getName can return null, giving "null" before the address; the SecurityException
                // that newer Android throws without the Bluetooth permission drops that device.
                entry = device.getName() + "\n" + device.getAddress();
            } catch (SecurityException e) {
                return;
            }
            // Entries compare as whole strings, so a device reported again under another name is
            // added a second time.
            if (!deviceListFound.contains(entry)) {
                deviceListFound.add(entry);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // The adapter is attached only once, so a later search finishing does not replace one
            // already set.
            if (listView != null && adapter != null && listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
