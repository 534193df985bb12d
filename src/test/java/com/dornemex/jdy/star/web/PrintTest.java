package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.utils.bluetooth.BluetoothPrinter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /** F5: the page asks for a printer, the user picks the paired one, the page prints a sale bill: its bytes reach the printer. */
    @Test
    public void pickPairedPrinterAndPrintBill() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer-1");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        shadowOf(adapter).setEnabled(true);
        Device device = LightAppTest.openLightApp();
        WebView wv = LightAppTest.page(device);

        LightAppTest.call(device, "selectToAppV7", "{\"type\":\"selectPrinter\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        device.settle();
        device.tap("Printer-1");
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("\"printAddress\":\"00:11:22:33:44:55\""));

        String data = "{\"billId\":\"6101\",\"billType\":\"sal_bill_outbound\",\"printAddress\":\"00:11:22:33:44:55\",\"printNum\":1,\"prodType\":\"58\",\"templateId\":\"1\"}";
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "xuntong:selectToAppV7:8:"
                + URLEncoder.encode("{\"type\":\"printBill\",\"data\":" + org.json.JSONObject.quote(data) + "}", "UTF-8"));
        for (int i = 0; i < 40 && shadowOf(device.top()).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity page = device.top();
        Intent enable = shadowOf(page).getNextStartedActivityForResult().intent; // the system's "turn Bluetooth on?"
        shadowOf(page).receiveResult(enable, Activity.RESULT_OK, null);
        device.settle(4);
        Field f = BluetoothPrinter.class.getDeclaredField("socket");
        f.setAccessible(true);
        InputStream sink = shadowOf((BluetoothSocket) f.get(null)).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        String printed = new String(bytes, Charset.forName("GBK"));
        assertTrue(printed, printed.startsWith("\u001b@") && printed.contains("单号：XSCK-0001"));
    }
}
