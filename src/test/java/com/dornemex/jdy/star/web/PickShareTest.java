package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickShareTest {
    /** The page's file input, and the bridge's file, photo and camera picks, get the file the user picks; the page shares a link
     *  and a photo to QQ, which gets them and is answered, and hears the channel, by SMS from the dialog. */
    @Test
    public void pageGetsPickedFileAndSharesToQq() throws Exception {
        Device device = LightAppTest.openLightApp();
        WebView wv = LightAppTest.page(device);
        Uri[][] got = new Uri[1][];
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, v -> got[0] = v, null);
        device.settle();
        device.tap("选择文件");
        Activity a = device.top();
        java.io.File picked = new java.io.File(a.getCacheDir(), "pick.txt");
        java.nio.file.Files.write(picked.toPath(), "hello".getBytes());
        assertTrue(device.pick(picked));
        assertArrayEquals(new Uri[] {Uri.fromFile(picked)}, got[0]);
        LightAppTest.call(device, "selectPic", "{\"type\":\"all\"}"); // the bridge's pick: the same choice, the file to the page
        device.tap("选择文件");
        assertTrue(device.pick(picked));
        assertTrue(shadowOf(wv).getLastLoadedUrl(), shadowOf(wv).getLastLoadedUrl().contains("\"fileName\":\"pick.txt\",\"fileSize\":5,\"fileData\":\"aGVsbG8=\""));
        LightAppTest.call(device, "selectPic", "{\"type\":\"camera\"}"); // the camera writes its photo where the app asked
        assertTrue(device.pick(picked));
        assertTrue(shadowOf(wv).getLastLoadedUrl().matches(".*\"fileName\":\"IMG_\\w+\\.jpg\",\"fileSize\":5,.*"));
        LightAppTest.call(device, "selectPic", "{\"type\":\"photo\"}"); // a photo from the gallery
        assertTrue(device.pick(picked));
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("\"fileName\":\"pick.txt\",\"fileSize\":5"));

        String content = "{\"title\":\"T\",\"description\":\"D\",\"webpageUrl\":\"https://portal.example/#/x\"}";
        // the page shares a link to QQ only: the dialog goes straight to QQ, which gets it as the user sends it
        ShadowToast.reset();
        LightAppTest.call(device, "socialShare", "{\"shareWay\":\"qq\",\"shareType\":3,\"shareContent\":" + org.json.JSONObject.quote(content) + "}");
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("\"data\":{\"shareType\":\"qq\"}"));
        String photo = "{\"sharePhotoUrl\":" + org.json.JSONObject.quote(picked.getPath()) + "}";
        LightAppTest.call(device, "socialShare", "{\"shareWay\":\"qq\",\"shareType\":2,\"shareContent\":" + org.json.JSONObject.quote(photo) + "}");
        assertEquals(java.util.Arrays.asList("link title \"T\" summary \"D\" targetUrl \"https://portal.example/#/x\"",
                "image imageLocalUrl \"" + picked.getPath() + "\""), device.qq());
        assertEquals(0, ShadowToast.shownToastCount()); // no "未安装QQ客户端"

        LightAppTest.call(device, "socialShare", "{\"shareWay\":\"wechat,sms\",\"shareType\":3,\"shareContent\":" + org.json.JSONObject.quote(content) + "}");
        assertTrue(device.tap("短信"));
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("\"data\":{\"shareType\":\"sms\"}"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(a.getApplication()).getNextStartedActivity().getAction());
    }
}
