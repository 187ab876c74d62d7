/*
 * Lets the user pick a Bluetooth printer from the bonded devices or from a discovery scan, then
 * saves the choice and asks the main screen to connect. onCreate binds the views and registers one
 * receiver for found-device and discovery-finished broadcasts. It then requests the Bluetooth
 * permissions that fit the running API level. The permission result re-runs initBluetooth, which
 * either asks for the adapter to be enabled or fills the paired list through getDeviceList. The
 * search button clears the scanned list and starts discovery, and each found device that is not
 * bonded is added once per address. Tapping a row in either list saves its name and address,
 * notifies MainActivity.activity if it is set, and finishes.
 */
package io.dcloud.H5E9B6619.jiaboactivity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.BleEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.adapter.BlueListAdapter;
import io.dcloud.H5E9B6619.adapter.BlueSearchListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothDeviceList extends BaseActivityUnMvpActivity {

	// Debugging
	private static final String DEBUG_TAG = "DeviceListActivity";

	// Return Intent extra
	public static final String EXTRA_DEVICE_ADDRESS = "address";

	public static final int REQUEST_CONNECT_DEVICE = 3;

	private BluetoothAdapter mBluetoothAdapter;
	private ArrayAdapter<String> DevicesArrayAdapter;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_ble_list);

		ButterKnife.bind(this);

		BaseApplication.activityList.add(BluetoothDeviceList.this);
		initData();


		// Both actions go to the same receiver, which tells them apart by intent action, and the
		// single unregisterReceiver call in onDestroy removes both registrations.
		IntentFilter filterFound = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		this.registerReceiver(mFindBlueToothReceiver, filterFound);

		filterFound = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		this.registerReceiver(mFindBlueToothReceiver, filterFound);

		initBluetooth();
		// Android 12 (S) and later need the runtime scan, connect and advertise permissions, while
		// older versions use the legacy set. The request codes are never checked, because any
		// result simply re-runs initBluetooth.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			ActivityCompat.requestPermissions(this, bluePer1, 1001);
		} else {
			ActivityCompat.requestPermissions(this, bluePer2, 1002);
		}
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layoutClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Must run after ButterKnife.bind, because it writes to the bound topTitle and imgRightClose
	 * views. It also sets mContext, which getDeviceList later casts to Activity.
	 */
	private void initData() {
		mContext = this;
		pairDeviceLists.clear();
		searceDeviceLists.clear();
		topTitle.setText("蓝牙列表");
		imgRightClose.setVisibility(View.GONE);
	}

	private void initBluetooth() {
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// If the adapter is null, then Bluetooth is not supported
		if (mBluetoothAdapter == null) {
			ToastUtil.showToastShortBottom(this, "Bluetooth is not supported by the device");
			return;
		}
		if (!mBluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// On API 31+ the enable-request intent needs BLUETOOTH_CONNECT, so without it this
			// returns silently and waits for the permission result to call initBluetooth again.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		} else {
			getDeviceList();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Errors from either call, such as a missing scan permission on cancelDiscovery, are
			// printed rather than thrown, so teardown still completes.
			if (mBluetoothAdapter != null) mBluetoothAdapter.cancelDiscovery();
			if (mFindBlueToothReceiver != null) this.unregisterReceiver(mFindBlueToothReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// A refused enable only shows a toast, and the lists never get their adapters.
			case REQUEST_ENABLE_BT: //当请求开启蓝牙时
				if (resultCode == Activity.RESULT_OK) {
					getDeviceList();
				} else {
					Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Rebuilds pairDeviceLists in place from the adapter's bonded set, marking each entry isPair,
	 * and shows bleEmpty only when there are none. It needs blueListAdapter to be set first, so it
	 * is reached only through getDeviceList.
	 */
	private void getDeviceListData() {
		pairDeviceLists.clear();
		Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				BleEntity entity = new BleEntity();
				entity.isPair = true;
				entity.name = device.getName();
				entity.address = device.getAddress();
				pairDeviceLists.add(entity);
				Utils.mLogError("==-->蓝牙列表 " + entity.name + "    " + entity.address);
			}
			bleEmpty.setVisibility(View.GONE);
		} else {
			bleEmpty.setVisibility(View.VISIBLE);
		}
		blueListAdapter.notifyDataSetChanged();
	}

	/**
	 * Both adapters wrap the list objects below directly. The lists must therefore be changed in
	 * place with clear or add and then followed by notifyDataSetChanged, because reassigning them
	 * would leave the adapters showing the old lists.
	 */
	public BlueListAdapter blueListAdapter;
	public BlueSearchListAdapter blueSearchListAdapter;

	@BindView(R.id.pairDevicesList)
	MListview pairDevicesList;
	@BindView(R.id.SearchDevicesList)
	MListview SearchDevicesList;

	private Button btDeviceScan = null;
	private Button btBluetoothScanFooter;

	@BindView(R.id.bleEmpty)
	TextView bleEmpty;

	/**
	 * pairDeviceLists holds the bonded devices, and searceDeviceLists holds the unbonded devices
	 * found by discovery, keyed by address.
	 */
	private List<BleEntity> pairDeviceLists = new ArrayList<BleEntity>();
	private List<BleEntity> searceDeviceLists = new ArrayList<BleEntity>();

	/**
	 * Creates fresh adapters for both lists and attaches the shared click listener. After this,
	 * blueSearchListAdapter is non-null, which discoveryDevice requires. The paired list is filled
	 * only when BLUETOOTH_CONNECT is granted on API 31+, because getBondedDevices needs it.
	 */
	protected void getDeviceList() {
		blueListAdapter = new BlueListAdapter((Activity) mContext, pairDeviceLists);
		pairDevicesList.setAdapter(blueListAdapter);
		pairDevicesList.setOnItemClickListener(mDeviceClickListener);

		blueSearchListAdapter = new BlueSearchListAdapter((Activity) mContext, searceDeviceLists);
		SearchDevicesList.setAdapter(blueSearchListAdapter);
		SearchDevicesList.setOnItemClickListener(mDeviceClickListener);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
				ToastUtil.showToastLong(this, "请到手机设置中打开蓝牙权限");
				return;
			}
		}
		getDeviceListData();
	}

	/**
	 * Any result, granted or not and for either request code, retries initBluetooth, and the
	 * permission checks there stop it early on denial.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		initBluetooth();
	}

	public final static int REQUEST_ENABLE_BT = 0x0002;

	/**
	 * Dispatches on the intent action. ACTION_FOUND adds unbonded devices to searceDeviceLists,
	 * and ACTION_DISCOVERY_FINISHED restores the title and progress indicator. Both branches close
	 * the scan dialog opened in discoveryDevice.
	 */
	private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				//发现设备
				mPDialog.closeDialog();
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices are skipped here because the paired list already shows them.
				if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
					BleEntity entity = new BleEntity();

					entity.name = device.getName();
					entity.address = device.getAddress();
					entity.isPair = false;
					// Linear scan by address, not by name, so a device reported several times in
					// one scan is kept only once.
					boolean isHas = false;
					//去重
					for (int i = 0; i < searceDeviceLists.size(); i++) {
						BleEntity en = searceDeviceLists.get(i);
						if (entity.address.equals(en.address)) {
							isHas = true;
						}
					}
					if (!isHas) {
						searceDeviceLists.add(entity);
					}
					Utils.mLogError("==-->device " + device.getName() + "  " + device.getAddress());
				}
				blueSearchListAdapter.notifyDataSetChanged();
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				//搜索结束
				mPDialog.closeDialog();

				setProgressBarIndeterminateVisibility(false);
				setTitle(R.string.select_bluetooth_device);

				if (blueListAdapter.getCount() == 0) {
					Utils.mLogError("==-->没有找到蓝牙设备");
				}
				blueSearchListAdapter.notifyDataSetChanged();
			} else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// onReceive runs on the main thread, so this Handler posts there. After one second
				// it broadcasts action android.intent.action.MainActivity with index 0.
				if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
					Utils.mLogError("==-->正在配对");
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							Intent intent_connect = new Intent();
							intent_connect.putExtra("index", 0);
							intent_connect.setAction("android.intent.action.MainActivity");
							mContext.sendBroadcast(intent_connect);
						}
					},1000);
				} else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
					Utils.mLogError("==-->完成配对");
				} else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
					Utils.mLogError("==-->取消配对");
				}
			}
		}

	};

	//配对
	private void BlePair(BleEntity bleEntity) {
		// Looks the device up by address and, only when it is not bonded, invokes
		// BluetoothDevice.createBond through reflection. Bond progress is reported as
		// ACTION_BOND_STATE_CHANGED broadcasts. Discovery is cancelled and the screen closed
		// whether or not pairing started, but an empty address returns without closing.
		String address = "";
		if (TextUtils.isEmpty(bleEntity.address)) {
			return;
		}
		address = bleEntity.address;
		bluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
		if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
			//开始配对广播
			Method createBondMethod = null;
			try {
				createBondMethod = BluetoothDevice.class.getMethod("createBond");
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			Log.e("TAG", "开始配对");
			try {
				createBondMethod.invoke(bluetoothDevice);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		mBluetoothAdapter.cancelDiscovery();
		finish();
	}

	/**
	 * Shared by both lists, so getItemAtPosition returns a BleEntity from whichever list was
	 * tapped. The entry is saved under bleMac as name,address; for example, a device named P1 at
	 * address X gives "P1,X", and a null name gives "null,X". MainActivity.activity is a static
	 * reference. When it is null, only the saved values change.
	 */
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			ToastUtil.showToastShortBottom(mContext,"打印机正在连接中，请稍后。。。");
			BleEntity bleEntity = (BleEntity) av.getItemAtPosition(position);
			sp.saveString("bleMac",bleEntity.name+","+bleEntity.address);
			sp.saveBoolean("isBlue", true);
			Utils.saveSystemIsOpen(mContext,"isBlue","0");
			Utils.mLogError("==-->bleMac "+sp.getString("bleMac",""));
			String type = sp.getString("type","");
			if (MainActivity.activity != null){
				MainActivity.activity.onDoSomeThing();
				Utils.mLogError("==-->点击切换打印机");
				MainActivity.activity.getMacNameConnect();
			}

			finish();
		}
	};

	/**
	 * Used when SDK_INT >= S.
	 */
	private String[] bluePer1 = new String[]{
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_ADVERTISE,
			Manifest.permission.BLUETOOTH_SCAN
	};

	/**
	 * These are granted at install time when declared, so requesting them needs no dialog and
	 * still leads to onRequestPermissionsResult.
	 */
	private String[] bluePer2 = new String[]{
			Manifest.permission.BLUETOOTH,
			Manifest.permission.BLUETOOTH_ADMIN
	};

	/**
	 * Returns quietly until initBluetooth has found an adapter and getDeviceList has created
	 * blueSearchListAdapter. It clears the previous results before showing the dialog. Any running
	 * discovery is cancelled so that startDiscovery begins a fresh scan, and the results arrive
	 * through mFindBlueToothReceiver.
	 */
	private void discoveryDevice() {
		if (mBluetoothAdapter == null || blueSearchListAdapter == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
			ToastUtil.showToastLong(this, "请到手机设置中打开蓝牙权限");
			return;
		}
		searceDeviceLists.clear();
		mPDialog.showDialog();
		setProgressBarIndeterminateVisibility(true);
		setTitle(R.string.scaning);
		blueSearchListAdapter.notifyDataSetChanged();
		if (mBluetoothAdapter.isDiscovering()) {
			mBluetoothAdapter.cancelDiscovery();
		}
		mBluetoothAdapter.startDiscovery();
	}

	public BluetoothDevice bluetoothDevice;

	@BindView(R.id.buttonSearchDevices)
	TextView buttonSearchDevices;
	@BindView(R.id.topTitle)
	TextView topTitle;
	@BindView(R.id.imgBack)
	ImageView imgBack;
	@BindView(R.id.layoutClick)
	LinearLayout layoutClick;

	@BindView(R.id.imgRightClose)
	ImageView imgRightClose;
	public static LinearLayout deviceNamelinearLayout;

	/**
	 * ButterKnife.bind attaches this to imgBack and buttonSearchDevices. onCreate then sets its
	 * own listener on imgBack, which replaces this one, and both of those paths call finish.
	 */
	@OnClick({R.id.imgBack, R.id.buttonSearchDevices})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.buttonSearchDevices:
				discoveryDevice();
				break;
			case R.id.imgBack:
				finish();
				break;
		}
	}

	/**
	 * onCreate's own listener on layoutClick replaces this binding after bind, and both finish the
	 * activity.
	 */
	@OnClick(R.id.layoutClick)
	public void onViewClicked() {
		finish();
	}
}
