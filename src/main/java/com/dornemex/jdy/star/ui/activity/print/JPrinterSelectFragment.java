/*
 * Lists nearby Bluetooth devices, split into paired and unpaired, and returns the printer the user
 * picks. discoveryReceiver turns discovery broadcasts into numbered messages for PrinterHandler on
 * the main looper. The handler updates the status text and adds found devices to boundDevices or
 * unboundDevices before refreshing both adapters. A tap on a paired device, or a device that
 * becomes paired after a tap on the unpaired list, goes through handleDeviceSelected. That method
 * saves the device as default printer and returns it as the activity result. The handler is made
 * in onCreate, the receiver registered in initData, and both are torn down in onDestroyView.
 */
package com.dornemex.jdy.star.ui.activity.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.base.BaseFragment;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.WebUrls;
import com.dornemex.jdy.star.utils.bluetooth.BluetoothPrinter;
import com.dornemex.jdy.star.utils.bluetooth.BluetoothUtils;
import com.dornemex.jdy.star.utils.permission.PermissionCallback;
import com.dornemex.jdy.star.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

public class JPrinterSelectFragment extends BaseFragment implements View.OnClickListener {
    private final String tag = JPrinterSelectFragment.class.getSimpleName();
    private ListView boundList;
    private ListView unboundList;
    private PrinterHandler handler;
    private TextView statusText;
    private TextView scanButton;
    /**
     * 与蓝牙打印机连接的adapter
     */
    private DeviceListAdapter boundAdapter;
    /**
     * 可用打印机的adapter
     */
    private DeviceListAdapter unboundAdapter;
    /**
     * The click handlers index these lists by row position, so each list and its adapter must hold
     * the same items in the same order; refreshDeviceLists hands them over after every change.
     */
    private List<BluetoothDevice> boundDevices = new ArrayList<>();
    private List<BluetoothDevice> unboundDevices = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every branch only posts to handler, so list and view updates happen in
            // handleMessage. Message 13 carries the whole intent; 12 carries the new bond state in
            // arg1 and the device as obj; 11 and 14 carry no data.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                handler.sendMessage(handler.obtainMessage(13, intent));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                handler.sendEmptyMessage(11);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A bond change without a device extra is dropped.
                if (d == null)
                    return;
                int status = d.getBondState();
                handler.sendMessage(handler.obtainMessage(12, status, 0, d));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                handler.sendEmptyMessage(14);
            }
        }
    };
    private OnDeviceSelectedListener deviceListener;

    /**
     * 申请权限
     */
    private void requestLocationPermission() {
        // Discovery starts only when location permission is granted and Bluetooth is on; otherwise
        // the user gets a toast and no scan runs.
        requestPermissions(1006, new PermissionCallback() {
            @Override
            public void onGranted(int requestCode, List<String> permissions) {
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.startDiscovery();
                } else {
                    showToast(requireActivity(), "请开启蓝牙!");
                }
            }

            @Override
            public void onDenied(int requestCode, List<String> permissions) {
                showToast(requireActivity(), "没有开启定位权限，不能搜索蓝牙设备!");
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * 通过intentFilter过滤相应的广播来源,同时回调到receiver中
     */
    private IntentFilter createDiscoveryFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        return filter;
    }

    private void refreshDeviceLists() {
        // Hands both current lists to their adapters and redraws them, so that clicks by position
        // match what is shown.
        boundAdapter.setDevices(boundDevices);
        unboundAdapter.setDevices(unboundDevices);

        boundAdapter.notifyDataSetChanged();
        unboundAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_printer;
    }

    @Override
    public void initFragmentView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //退出activity时候停止扫描
        if (null != bluetoothAdapter && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (discoveryReceiver != null) {
            requireActivity().unregisterReceiver(discoveryReceiver);
        }
        // Passing null removes every pending message, including a rescan still waiting out its
        // one-second delay from startScan.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_scan_again:
                // The scan button opens a help page in a web view; rescanning is started from the
                // activity's menu through startScan.
                WebViewLauncher.openNewsPageWithTitle(getActivity(), WebUrls.forumThreadUrl(), "蓝牙打印机");
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        //监听状态改变信号
        requireActivity().registerReceiver(discoveryReceiver, createDiscoveryFilter());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(requireActivity(), "your phone is not support bluetooth", Toast.LENGTH_LONG).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // If Bluetooth is off, it is switched on and the thread waits 500 ms before requesting
            // permission, which is what starts discovery.
            bluetoothAdapter.enable();
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestLocationPermission();
    }

    //重新扫描
    public void startScan() {
        // Clears both lists and their views at once. After one second, message 10 requests
        // permission again, which restarts discovery, and sets the status to discovering.
        boundDevices.clear();
        unboundDevices.clear();
        refreshDeviceLists();
        if (bluetoothAdapter != null) {
            // A running discovery is cancelled first so the delayed one starts fresh; with no
            // adapter, the lists are cleared but no scan is scheduled.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            handler.sendEmptyMessageDelayed(10, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate because discoveryReceiver and startScan post to it and onDestroyView
        // clears it.
        handler = new PrinterHandler();
    }

    @SuppressLint("HandlerLeak")
    class PrinterHandler extends Handler {
        public PrinterHandler() {
            // The main looper lets handleMessage touch views and the device lists while reacting
            // to broadcasts.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // rescan requested
                case 10:
                    requestLocationPermission();
                    // Sets the discovering status at once instead of waiting for
                    // ACTION_DISCOVERY_STARTED.
                    sendEmptyMessage(11);
                    break;
                // discovery started
                case 11:
                    statusText.setText(getString(R.string.discovering));
                    Log.i(tag, "start to discovery...");
                    break;
                // discovery finished
                case 14:
                    statusText.setText(getString(R.string.discover_fin));
                    break;
                // bond state changed
                case 12:
                    int state = msg.arg1;
                    Log.i(tag, "state change : " + state);
                    // BOND_NONE, meaning the device is not paired, only shows a hint; BOND_BONDED
                    // selects the device, which saves it, returns it and closes the activity.
                    if (state == BluetoothDevice.BOND_NONE) {
                        Log.i(tag, "state bond none");
                        statusText.setText("");
                        Toast.makeText(getActivity(), getString(R.string.unbond_state_hint), Toast.LENGTH_SHORT).show();
                    } else if (state == BluetoothDevice.BOND_BONDING) {
                        statusText.setText(getString(R.string.bonding));
                        Log.i(tag, "state bonding");
                    } else if (state == BluetoothDevice.BOND_BONDED) {
                        Log.i(tag, "state bonded");
                        statusText.setText("");
                        Toast.makeText(getActivity(), getString(R.string.bonded_state_hint), Toast.LENGTH_SHORT).show();
                        handleDeviceSelected((BluetoothDevice) msg.obj);
                    }
                    break;
                // device found
                case 13:
                    Intent i = (Intent) msg.obj;
                    if (i != null) {
                        BluetoothDevice d = i.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (d != null) {
                            Log.i(tag, "found device name = " + d.getName() + ", address = " + d.getAddress());
                            // A device joins a list only if its bond state matches and isNewDevice
                            // accepts it; one still BOND_BONDING goes into neither, yet a refresh
                            // is posted either way.
                            if (BluetoothDevice.BOND_BONDED == d.getBondState() && isNewDevice(boundDevices, d)) {
                                boundDevices.add(d);
                            } else if (BluetoothDevice.BOND_NONE == d.getBondState() && isNewDevice(unboundDevices, d)) {
                                unboundDevices.add(d);
                            }
                            sendEmptyMessage(20);
                        }
                    }
                    break;
                // refresh lists
                case 20:
                    refreshDeviceLists();
                    break;
            }
        }
    }

    /**
     * Returns false for a null list or device, an empty address or name, or an address already
     * listed. So a nameless device never appears, and a second ACTION_FOUND for the same address
     * adds nothing.
     */
    private boolean isNewDevice(List<BluetoothDevice> list, BluetoothDevice device) {
        if (list == null || device == null || TextUtils.isEmpty(device.getAddress()) || TextUtils.isEmpty(device.getName())) {
            return false;
        }
        for (BluetoothDevice it : list) {
            if (!TextUtils.isEmpty(it.getAddress()) && it.getAddress().equals(device.getAddress())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void bindListeners(View view) {
        boundList = view.findViewById(R.id.lv_bluetooth_bounded);
        unboundList = view.findViewById(R.id.lv_bluetooth_unbounded);
        statusText = view.findViewById(R.id.tv_bluetooth_status);
        scanButton = view.findViewById(R.id.bt_scan_again);
        scanButton.setOnClickListener(this);
        //默认打印机地址
        BluetoothDevice d = BluetoothUtils.getDefaultPrinter();
        if (d != null) {
            boundAdapter = new DeviceListAdapter(getActivity(), d.getAddress());
        } else {
            boundAdapter = new DeviceListAdapter(getActivity(), null);
        }
        unboundAdapter = new DeviceListAdapter(getActivity(), null);
        boundList.setAdapter(boundAdapter);
        unboundList.setAdapter(unboundAdapter);
        boundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(tag, "click bonded device list : " + position);
                // The row position indexes boundDevices directly, which matches because the
                // adapter shows that same list.
                BluetoothDevice device = boundDevices.get(position);
                handleDeviceSelected(device);
            }
        });
        unboundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(tag, "click unbond device list : " + position);
                // Discovery is cancelled before pairing; completion comes later as a bond-state
                // broadcast, handled as message 12, not through this call.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                BluetoothPrinter.getInstance().pairWithPin(unboundDevices.get(position), (String) null);
            }
        });
        refreshDeviceLists();
    }


    public void setSelectListener(OnDeviceSelectedListener listener) {
        this.deviceListener = listener;
    }


    private void handleDeviceSelected(BluetoothDevice device) {
        // A null device is not saved, but the listener is still called and the result is still
        // sent with it.
        if (null != device) {
            BluetoothUtils.saveDefaultPrinter(device.getAddress(), device.getName());
        }
        if (deviceListener != null) {
            deviceListener.onDeviceSelected(device);
        }
        // Only when hosted by JPrinterSelectActivity does selection set RESULT_OK, with the device
        // under KEY_DATA, and finish the activity.
        if (getActivity() instanceof JPrinterSelectActivity) {
            Intent intent = new Intent();
            intent.putExtra("KEY_DATA", device);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(BluetoothDevice device);
    }

    /**
     * Sends toasts through ToastUtilsKt for the permission callbacks.
     */
    void showToast(Context context, String content) {
        ToastUtilsKt.showToast(context, content);
    }
}
