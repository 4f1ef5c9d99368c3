package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityHelloTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** After grabbing, the user greets the gift's owner; an empty greeting is refused, a sent one shows on the detail. */
    @Test
    public void greetGiftOwnerAfterGrab() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000361");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "来打个招呼", true);
        AppRun.registerAndLogin("13800000362");
        AppRun.locate(23.1300, 113.2700);

        Dialog grabbed = AppRun.grabGift(1);
        grabbed.findViewById(R.id.btn_send).performClick();
        assertTrue(AppRun.toastTexts().contains("打招呼内容不能为空"));
        ((EditText) grabbed.findViewById(R.id.et_content)).setText("你好呀");
        grabbed.findViewById(R.id.btn_send).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("招呼已发送"), 20000));
        Context owner = grabbed.getContext();
        while (!(owner instanceof GiftDetailActivity)) owner = ((ContextWrapper) owner).getBaseContext();
        RecyclerView header = ((GiftDetailActivity) owner).findViewById(R.id.mRecyclerview);
        List<String> texts = new ArrayList<>();
        boolean shown = AppRun.idleUntil(() -> {
            header.measure(0, 0);
            header.layout(0, 0, 720, 2000);
            texts.clear();
            AppRun.visibleTexts(header, texts);
            return texts.contains("你向对方打了招呼：") && texts.contains("你好呀");
        }, 20000);
        assertTrue(texts.toString(), shown);
    }
}
