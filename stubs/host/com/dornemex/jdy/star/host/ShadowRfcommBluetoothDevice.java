// Host for the JVM: Robolectric stand-in for a remote Bluetooth device's insecure RFCOMM socket, which Robolectric
// leaves to the framework; each socket made is kept, so that the host's printer reads what the app writes to it.
package com.dornemex.jdy.star.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class ShadowRfcommBluetoothDevice extends ShadowBluetoothDevice {
    /** The sockets made since the device (Device.launch) started. */
    static final List<BluetoothSocket> sockets = new ArrayList<>();

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        synchronized (sockets) {
            sockets.add(socket);
        }
        return socket;
    }
}
