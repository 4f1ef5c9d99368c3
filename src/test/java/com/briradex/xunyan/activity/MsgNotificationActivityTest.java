package com.briradex.xunyan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgNotificationActivityTest {

    /** A row switched off and then the master switch turned off are both kept by the server and shown again. */
    @Test
    public void switchesAreSavedAndShownAgain() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000206");

        MsgNotificationActivity first = open();
        assertTrue(row(first, "对话消息通知").isChecked());
        row(first, "对话消息通知").performClick();
        AppRun.idleUntil(() -> false, 1000);

        MsgNotificationActivity second = open();
        assertFalse(row(second, "对话消息通知").isChecked());
        assertTrue(row(second, "收到礼品通知").isChecked());
        CheckBox master = second.findViewById(R.id.receive_msg_notification_cb);
        assertTrue(master.isChecked());
        master.performClick();
        AppRun.idleUntil(() -> false, 1000);

        MsgNotificationActivity third = open();
        assertFalse(((CheckBox) third.findViewById(R.id.receive_msg_notification_cb)).isChecked());
        assertFalse(row(third, "收到礼品通知").isChecked());
    }

    private static MsgNotificationActivity open() throws Exception {
        MsgNotificationActivity screen = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> row(screen, "收到礼品通知") != null, 20000));
        return screen;
    }

    private static CheckBox row(MsgNotificationActivity screen, String label) {
        RecyclerView list = screen.findViewById(R.id.msg_notification_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.tv_left);
            if (box != null && label.contentEquals(box.getText())) return box;
        }
        return null;
    }
}
