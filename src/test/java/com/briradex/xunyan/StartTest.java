package com.briradex.xunyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.briradex.xunyan.activity.GuidePageActivity;
import com.briradex.xunyan.activity.LoginFromCodeActivity;
import com.briradex.xunyan.db.realm.entity.ApiDataJsonEntity;
import com.briradex.xunyan.db.realm.entity.ApiUrlJsonEntity;
import com.briradex.xunyan.db.realm.entity.LangJsonEntity;
import com.briradex.xunyan.db.sp.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** From the launcher the config packs are downloaded and stored; the login button opens the login screen. */
    @Test
    public void launcherDownloadsConfigAndLoginButtonOpensLogin() throws Exception {
        MyApplicaiton app = (MyApplicaiton) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(GuidePageActivity.class.getName(), found.get(0).activityInfo.name);

        // frames come at the display's pace, as on a device: the guide screen animates without end
        ShadowChoreographer.setPaused(true);
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, launch).setup().get();
        String key = guide.getString(R.string.hadConfig);
        assertTrue(AppRun.idleUntil(() -> SpUtils.get().getBoolean(key, false), 20000));
        Realm realm = app.getRealm();
        assertNotNull(realm.where(ApiUrlJsonEntity.class).findFirst());
        assertNotNull(realm.where(ApiDataJsonEntity.class).findFirst());
        assertNotNull(realm.where(LangJsonEntity.class).findFirst());

        guide.findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginFromCodeActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginFromCodeActivity.class, next).setup();
    }
}
