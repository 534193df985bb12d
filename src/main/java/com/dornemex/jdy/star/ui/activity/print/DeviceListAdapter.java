/*
 * Backs a list view of Bluetooth devices: setDevices copies the given devices into the adapter's
 * own list, and getView shows each one's name and bracketed address, with the icon shown only for
 * the device whose address equals the one passed to the constructor. Until the first setDevices
 * call the list is null and the count is zero.
 */
package com.dornemex.jdy.star.ui.activity.print;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找到的蓝牙设备列表适配器
 */
public class DeviceListAdapter extends BaseAdapter {
    private Context context;
    private List<BluetoothDevice> devices;

    /**
     * Fixed at construction; the class has no setter, so the marked device cannot change while the
     * adapter lives.
     */
    private String connectedAddress; //已连接设备地址

    public DeviceListAdapter(Context context,String connectedAddress) {
        this.context = context;
        this.connectedAddress = connectedAddress;
    }

    /**
     * Reuses one internal list, emptying it before copying, so later changes to the caller's list
     * do not affect the rows; a null argument leaves the adapter empty rather than null.
     */
    public void setDevices(List<BluetoothDevice> devices) {
        if (this.devices == null) {
            this.devices = new ArrayList<>();
        } else {
            this.devices.clear();
        }

        if (devices != null) {
            this.devices.addAll(devices);
        }
    }

    @Override
    public int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View itemView, ViewGroup viewGroup) {
        DeviceViewHolder holder;
        if (itemView == null) {
            holder = new DeviceViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_device, null);
            holder.nameView = itemView.findViewById(R.id.name);
            holder.addressView = itemView.findViewById(R.id.address);
            holder.iconView = itemView.findViewById(R.id.icon);
            itemView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) itemView.getTag();
        }
        BluetoothDevice device = getItem(position);
        if (device != null) {
            holder.nameView.setText(device.getName());
            holder.addressView.setText("（" + device.getAddress() + "）");

            if(!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(connectedAddress)) {
                holder.iconView.setVisibility(View.VISIBLE);
            }else{
                // Rows are recycled, so the icon must be hidden explicitly or a reused row would
                // keep the icon from the connected device it showed before.
                holder.iconView.setVisibility(View.GONE);
            }
        }

        return itemView;
    }

    @Override
    public BluetoothDevice getItem(int position) {
        // Position must lie between 0 and getCount() - 1; only the case before any setDevices call
        // returns null.
        return devices == null ? null : devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 保存viewholder的数据，用于复用优化
     */
    private static class DeviceViewHolder {
        TextView nameView;
        TextView addressView;
        ImageView iconView;
    }
}
