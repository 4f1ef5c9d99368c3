package com.briradex.xunyan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MsgNotificationActivityTest {

    /** A row switched off and then the master switch turned off are both kept by the server and shown again. */
    @Test
    public void switchesAreSavedAndShownAgain() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000206");

        // The rows shown before the server answers are all off, so each wait below is for its answer.
        MsgNotificationActivity first = open();
        assertTrue(AppRun.idleUntil(() -> row(first, "对话消息通知").isChecked(), 20000));
        // showing the loaded settings saves no other ones
        assertFalse(AppRun.idleUntil(() -> saved("\"push_gift\":0"), 3000));
        row(first, "对话消息通知").performClick();
        assertTrue(AppRun.idleUntil(() -> saved("\"push_chat\":0"), 20000));

        MsgNotificationActivity second = open();
        CheckBox master = second.findViewById(R.id.receive_msg_notification_cb);
        assertTrue(AppRun.idleUntil(() -> row(second, "收到礼品通知").isChecked() && master.isChecked(), 20000));
        assertFalse(row(second, "对话消息通知").isChecked());
        master.performClick();
        assertTrue(AppRun.idleUntil(() -> saved("\"push_all\":0"), 20000));

        MsgNotificationActivity third = open();
        assertTrue(AppRun.idleUntil(() -> third.findViewById(R.id.bg_re).getVisibility() == View.VISIBLE, 20000));
        assertFalse(((CheckBox) third.findViewById(R.id.receive_msg_notification_cb)).isChecked());
        assertFalse(row(third, "收到礼品通知").isChecked());
    }

    private static MsgNotificationActivity open() throws Exception {
        MsgNotificationActivity screen = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> row(screen, "收到礼品通知") != null, 20000));
        return screen;
    }

    /** Asks the server for the settings through the app's own request; true once they hold the text. */
    private static boolean saved(String text) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>("");
        InterfaceMethods.getMsgPushSetting(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                answer.set(resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
                answer.set("error");
            }
        });
        AppRun.idleUntil(() -> !answer.get().isEmpty(), 10000);
        return answer.get().replace(" ", "").contains(text);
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
