package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;

import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.CreateOrJoinEnterPriseActivity;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.ui.activity.RegisterActivity;
import com.dornemex.jdy.star.utils.UserSessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /** The captcha sends the SMS code; register with it, create a company, log in to its data centre. */
    @Test
    public void registerThenCreateCompanyReachesHome() throws Exception {
        Device device = LoginOptionsTest.toLogin();
        device.tap("tv_right_content");
        assertEquals(RegisterActivity.class, device.top().getClass());
        device.type("et_username", "13912345678");
        device.tap("tv_vcode");
        // the mobile check, the captcha and the SMS request follow one another with no loading dialog: wait for the answer
        for (int i = 0; i < 30 && ShadowToast.getTextOfLatestToast() == null; i++) device.settle(1);
        assertEquals("短信验证码已发送，请查收", ShadowToast.getTextOfLatestToast());
        device.back(); // the captcha's "Success" dialog closes when its animation is drawn, which the JVM does not do
        device.type("et_vcode", "123456");
        device.type("et_password", "abc12345");
        device.type("et_password_confirm", "abc12345");
        device.tap("iv_check");
        device.tap("tv_login");
        assertEquals(CreateOrJoinEnterPriseActivity.class, device.top().getClass());
        device.type("input_company", "新星商贸");
        device.tap("btn_confirm");
        device.tap("新星商贸账套");
        assertEquals(HomeActivity.class, device.top().getClass());
        assertEquals("新星商贸", UserSessionStore.getCorpName());
    }
}
