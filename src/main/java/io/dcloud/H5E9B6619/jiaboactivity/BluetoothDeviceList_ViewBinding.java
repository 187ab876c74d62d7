/*
 * Binds BluetoothDeviceList's annotated fields to views in its layout, wires three click handlers,
 * and clears all of them on unbind. The one-argument constructor searches from the activity
 * window's decor view. Each lookup uses a required-view call that fails with the quoted field
 * description if the id is missing. The clickable views are also kept in fields so that unbind can
 * remove their listeners.
 */
package io.dcloud.H5E9B6619.jiaboactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;

public class BluetoothDeviceList_ViewBinding implements Unbinder {

    private BluetoothDeviceList target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View imgBackView;
    private View layoutClickView;
    private View buttonSearchDevicesView;


    public BluetoothDeviceList_ViewBinding(BluetoothDeviceList target) {
        this(target,target.getWindow().getDecorView());
    }

    public BluetoothDeviceList_ViewBinding(final BluetoothDeviceList target, View source) {


        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.imgBack,"field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view,R.id.imgBack,"field 'imgBack'",ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. imgBack and buttonSearchDevices
        // both route to onViewClicked(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.layoutClick,"field 'layoutClick' and method 'onViewClicked'");
        target.layoutClick = Utils.castView(view,R.id.layoutClick,"field 'layoutClick'",LinearLayout.class);
        layoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // layoutClick routes to the no-argument overload instead.
                target.onViewClicked();
            }
        });


        // Views without click handlers are found and cast in one step.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);

        target.imgRightClose = Utils.findRequiredViewAsType(source, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);

        target.pairDevicesList = Utils.findRequiredViewAsType(source, R.id.pairDevicesList, "field 'pairDevicesList'", MListview.class);

        view = Utils.findRequiredView(source, R.id.buttonSearchDevices,"field 'buttonSearchDevices' and method 'onViewClicked'");
        target.buttonSearchDevices = Utils.castView(view,R.id.buttonSearchDevices,"field 'buttonSearchDevices'",TextView.class);
        buttonSearchDevicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.SearchDevicesList = Utils.findRequiredViewAsType(source, R.id.SearchDevicesList, "field 'SearchDevicesList'", MListview.class);

        target.bleEmpty = Utils.findRequiredViewAsType(source, R.id.bleEmpty, "field 'bleEmpty'", TextView.class);


    }

    /**
     * target is nulled before the fields are cleared, so a second call fails with
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public void unbind() {
        BluetoothDeviceList target = this.target;
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;

        target.layoutClick = null;

        target.topTitle = null;

        target.imgRightClose = null;

        target.pairDevicesList = null;

        target.buttonSearchDevices = null;

        target.SearchDevicesList = null;

        target.bleEmpty = null;



        // Listeners are removed through the stored views because the activity's fields were nulled
        // above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        layoutClickView.setOnClickListener(null);
        layoutClickView = null;

        buttonSearchDevicesView.setOnClickListener(null);
        buttonSearchDevicesView = null;


    }
}
