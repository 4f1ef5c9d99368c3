package com.briradex.xunyan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.briradex.xunyan.db.sp.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test (kept out of the plain test run): starts the server stand-in, lets
 * Robolectric start the app as Android does (MyApplicaiton.onCreate, then the MAIN/LAUNCHER
 * activity), runs its start-up until the config download is stored, prints the screen and its
 * visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        ShadowLog.stream = System.out;
        AppRun.server();
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // frames come at the display's pace, as on a device: the guide screen animates without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        final String key = activity.getString(R.string.hadConfig);
        boolean configured = AppRun.idleUntil(() -> SpUtils.get().getBoolean(key, false), 20000);
        AppRun.idleUntil(() -> false, 1000);

        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(activity.getWindow().getDecorView(), texts);
        File png = new File("target/start-screen.png").getAbsoluteFile();
        AppRun.snapshot(activity, png);
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("config downloaded: " + configured);
        System.out.println("visible texts: " + texts);
        System.out.println("picture: " + png);
    }
}
