package com.briradex.xunyan.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.activity.DistanceLoginActivity;
import com.briradex.xunyan.model.requestmodel.BaseAtOrUid_Rq;
import com.briradex.xunyan.network.entity.BaseRespose;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkMethodsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** Once the account logs in on another device, the next request gets A020 and the app asks to log in again. */
    @Test
    public void staleTokenLeadsToDistanceLogin() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000004");
        AppRun.server().loginElsewhere("13800000004");

        final BaseRespose[] error = new BaseRespose[1];
        InterfaceMethods.getUserInfo(new BaseAtOrUid_Rq(MyApplicaiton.get().getUserID()),
                new NetworkRequest.OnResultListnner() {
                    @Override
                    public void onSucceed(BaseRespose respose, String resposeStr) {
                    }

                    @Override
                    public void onError(BaseRespose respose) {
                        error[0] = respose;
                    }
                });
        assertTrue(AppRun.idleUntil(() -> error[0] != null, 20000));
        assertTrue("A020".equals(error[0].getLang()));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(MyApplicaiton.get()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(DistanceLoginActivity.class.getName()));
    }
}
