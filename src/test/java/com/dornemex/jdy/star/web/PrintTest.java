/*
 * Checks printing through the page's bridge: the page asks for a printer, the user picks the
 * paired Printer-1, and a sale bill sent to that printer's address reaches it as text.
 */
package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /** The page asks for a printer, the user picks the paired one, the page prints a sale bill: it reaches the printer. */
    @Test
    public void pickPairedPrinterAndPrintBill() throws Exception {
        Device device = LightAppTest.openLightApp();
        WebView wv = LightAppTest.page(device);

        LightAppTest.call(device, "selectToAppV7", "{\"type\":\"selectPrinter\"}");
        device.tap("Printer-1");
        // This is the address Device gives Printer-1, so the picked printer's answer reached the
        // page.
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("\"printAddress\":\"00:11:22:33:44:55\""));

        String data = "{\"billId\":\"6101\",\"billType\":\"sal_bill_outbound\",\"printAddress\":\"00:11:22:33:44:55\",\"printNum\":1,\"prodType\":\"58\",\"templateId\":\"1\"}";
        // The bill data is quoted into the call's JSON as a string, not nested as an object.
        LightAppTest.call(device, "selectToAppV7", "{\"type\":\"printBill\",\"data\":" + org.json.JSONObject.quote(data) + "}");
        device.settle(4);
        // printed() drops ESC and GS commands and decodes GBK; on failure the message shows all
        // that was printed.
        assertTrue(device.printed(), device.printed().contains("单号：XSCK-0001"));
    }
}
