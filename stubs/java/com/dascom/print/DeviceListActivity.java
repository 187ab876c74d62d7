// Stand-in for the Dascom printer SDK (com.dascom.print), which no registry here serves.
package com.dascom.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices. Tapping one makes it the printer SmartPrint.DSLinkBT()
 * links to and ends with RESULT_OK; Back ends with RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择打印机");
        final List<String> addresses = new ArrayList<>();
        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                    names.add(device.getName() + "\n" + device.getAddress());
                }
            } catch (SecurityException e) {
                // without the Bluetooth permission the list stays empty
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SmartPrint.chosenAddress = addresses.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(list);
    }
}
