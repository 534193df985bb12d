package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Environment;
import com.dornemex.jdy.star.host.Device;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongPressTest {
    /** A long press on a page's link offers 复制链接, which copies it; on a picture, 保存图片, which saves it to the album,
     *  and 识别图中二维码 too where the picture holds a QR code, which opens the code's link. */
    @Test
    public void pageLongPressMenu() throws Exception {
        Device device = LightAppTest.openLightApp();
        assertTrue(device.hold("app_detaill_wv", "link", "https://portal.example/#/help"));
        assertTrue(device.tap("复制链接"));
        ClipboardManager clipboard = device.top().getSystemService(ClipboardManager.class);
        assertEquals("https://portal.example/#/help", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(device.hold("app_detaill_wv", "image", "https://files.example/img/banner1.png"));
        assertTrue(device.tap("保存图片"));
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/banner1.png");
        for (int i = 0; i < 10 && !saved.isFile(); i++) device.settle(1); // the picture downloads first
        assertTrue(saved.isFile());
        // a picture that can't be fetched is not saved as the one before it
        assertTrue(device.hold("app_detaill_wv", "image", "file:///no/such/folder/gone.png"));
        assertTrue(device.tap("保存图片"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/gone.png").exists());

        // a picture that holds a QR code also offers 识别图中二维码
        BitMatrix code = new QRCodeWriter().encode("https://portal.example/#/qr", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(picture, "png", file);
        assertTrue(device.hold("app_detaill_wv", "image", file.toURI().toString()));
        for (int i = 0; i < 10 && device.find("识别图中二维码") == null; i++) device.settle(1); // the picture is read once it downloads
        assertNotNull(device.find("保存图片"));
        assertTrue(device.tap("识别图中二维码")); // opens the code's link in the page
        assertEquals("https://portal.example/#/qr", shadowOf(LightAppTest.page(device)).getLastLoadedUrl());
    }
}
