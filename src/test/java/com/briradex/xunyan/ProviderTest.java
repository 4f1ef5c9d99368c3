package com.briradex.xunyan;

import static org.junit.Assert.assertNotNull;

import android.content.pm.ProviderInfo;

import com.briradex.xunyan.utils.ProviderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    /** The camera capture hands files out through the FileProvider whose authority ProviderUtil builds. */
    @Test
    public void fileProviderAuthorityIsDeclared() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = app.getPackageManager()
                .resolveContentProvider(ProviderUtil.getFileProviderName(app), 0);
        assertNotNull(info);
    }
}
