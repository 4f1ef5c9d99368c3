package com.briradex.xunyan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briradex.xunyan.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The RSA-wrapped AES key and the three packs arrive, and the app resolves actions, URLs and texts from them. */
    @Test
    public void downloadsAndStoresAllPacks() throws Exception {
        AppRun.downloadConfig();
        ConfigUtil config = ConfigUtil.get();
        assertEquals("reg", config.getapiData("regcode").getPlace());
        assertTrue(config.getApiUrl("reg").getUrl().get(0).getApi_web().startsWith("https://127.0.0.1:"));
        assertEquals("验证码错误", config.getLang("A005"));
    }
}
