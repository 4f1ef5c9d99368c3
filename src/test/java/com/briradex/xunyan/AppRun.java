package com.briradex.xunyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briradex.xunyan.activity.FillInInformationActivity;
import com.briradex.xunyan.activity.LoginFromCodeActivity;
import com.briradex.xunyan.network.ConfigUtil;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** What the host does for a run: the server stand-in, the main looper, a look at the screen. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the server stand-in once per JVM; it points the app's setting at itself. */
    public static StandInServer server() {
        try {
            return StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and lets other threads answer) until the condition holds. */
    public static boolean idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Downloads the config packs through the app's own ConfigUtil, as the guide screen does. */
    public static void downloadConfig() throws Exception {
        final boolean[] done = new boolean[1];
        ConfigUtil.get().getConfigData_Aes(new ConfigUtil.OnConfigListenner() {
            @Override
            public void onSucceed() {
                done[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        if (!idleUntil(() -> done[0] && ConfigUtil.get().getLang("A005") != null, 20000)) {
            throw new AssertionError("config download did not finish");
        }
    }

    /**
     * Logs a new number in as a user does: the login screen asks for an SMS code, the code is
     * typed, and the information screen that follows registers the number. Returns that screen.
     */
    public static FillInInformationActivity registerAndLogin(String phone) throws Exception {
        return registerAndLogin(phone, "小明");
    }

    /** The same, under the given nickname. */
    public static FillInInformationActivity registerAndLogin(String phone, String nickname) throws Exception {
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        return register(login, requestCode(login, phone), nickname);
    }

    /** Types the right code on the login screen and fills in the information screen that follows. */
    public static FillInInformationActivity register(LoginFromCodeActivity login, String code, String nickname) throws Exception {
        String before = MyApplicaiton.get().getToken();
        // started activities are kept for the whole run: drop those of earlier screens
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        typeCode(login, code);
        if (!idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 20000)) {
            throw new AssertionError("the right code led nowhere");
        }
        Intent fill = shadowOf(login).getNextStartedActivity();
        FillInInformationActivity info = Robolectric.buildActivity(FillInInformationActivity.class, fill).setup().get();
        ((EditText) info.findViewById(R.id.et_nickname)).setText(nickname);
        info.findViewById(R.id.rb_man).performClick();
        info.findViewById(R.id.btn_commit).performClick();
        if (!idleUntil(() -> MyApplicaiton.get().isLogin() && !before.equals(MyApplicaiton.get().getToken()), 20000)) {
            throw new AssertionError("registration did not log in");
        }
        return info;
    }

    /** Types the number and presses the code button; returns the code the server stand-in sent. */
    public static String requestCode(LoginFromCodeActivity login, String phone) throws Exception {
        StandInServer server = server();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        if (!idleUntil(() -> server.lastCode(phone) != null, 20000)) {
            throw new AssertionError("no SMS code was sent");
        }
        return server.lastCode(phone);
    }

    /** Types the digits into the code boxes one by one, as the keyboard does. */
    public static void typeCode(LoginFromCodeActivity login, String code) {
        List<EditText> boxes = new ArrayList<>();
        collect((ViewGroup) login.findViewById(R.id.verification_code_view), EditText.class, boxes);
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(String.valueOf(code.charAt(i)));
        }
    }

    private static <T> void collect(ViewGroup group, Class<T> type, List<T> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, type, out);
            }
        }
    }

    /** The texts of the latest toast (the app's toasts carry their own layout). */
    public static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            collectTexts(toast.getView(), texts);
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add(ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    public static void visibleTexts(View view, List<String> out) {
        if (view.isShown()) {
            collectTexts(view, out);
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    public static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Grants location and gives the device a GPS fix (WGS84), as GPSUtils reads it. */
    public static void giveGpsFix(double lat, double lng) {
        shadowOf(MyApplicaiton.get()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager)
                MyApplicaiton.get().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Opens the main screen's send-gift dialog as a user does (iv_new_git shows the gift cards, and
     * a tap while they show opens it), sends the first gift of the list once it is loaded, and
     * returns the texts of the dialog that answers.
     */
    public static List<String> releaseGift(MainActivity main) throws Exception {
        return releaseGift(main, "", false);
    }

    /** The same with a message, and open to any sex when anySex (the dialog's default is women only). */
    public static List<String> releaseGift(MainActivity main, String message, boolean anySex) throws Exception {
        if (!idleUntil(() -> com.briradex.xunyan.fragment.HomeFg.getInatance().get().isAdded(), 20000)) {
            throw new AssertionError("the main screen has no gift cards");
        }
        if (com.briradex.xunyan.fragment.HomeFg.getInatance().get().isHidden()) {
            main.findViewById(R.id.iv_new_git).performClick();
            idleUntil(() -> !com.briradex.xunyan.fragment.HomeFg.getInatance().get().isHidden(), 20000);
        }
        main.findViewById(R.id.iv_new_git).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_message)).setText(message);
        if (anySex) {
            sheet.findViewById(R.id.tv_select_sex).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlimited).performClick();
        }
        android.support.v7.widget.RecyclerView gifts = sheet.findViewById(R.id.mRecyclerview);
        if (!idleUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0, 20000)) {
            throw new AssertionError("no gift list");
        }
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_send_gift).performClick();
        List<String> texts = new ArrayList<>();
        idleUntil(() -> {
            android.app.Dialog answer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            texts.clear();
            if (answer != sheet && answer != before && answer.isShowing()) {
                visibleTexts(answer.getWindow().getDecorView(), texts);
            }
            return !texts.isEmpty();
        }, 20000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        return texts;
    }

    /** Sets the Baidu location stand-in's place and lets the map screen take the fix, as the app's location comes. */
    public static void locate(double lat, double lng) throws Exception {
        com.baidu.location.LocationClient.setMockLocation(lat, lng, "中国", "广东省", "广州市", "越秀区", "中山五路");
        Robolectric.buildActivity(com.briradex.xunyan.activity.ChooseLocationByMapActivity.class).setup();
        if (!idleUntil(() -> MyApplicaiton.get().getMyLocation() != null
                && MyApplicaiton.get().getMyLocation().getLatitude() == lat, 20000)) {
            throw new AssertionError("no location fix");
        }
    }

    /** Opens a gift's detail once it shows "立即抢礼", presses it, and returns the dialog that answers. */
    public static android.app.Dialog grabGift(int id) throws Exception {
        Intent intent = new Intent(MyApplicaiton.get(), com.briradex.xunyan.activity.GiftDetailActivity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), id);
        Activity detail = Robolectric.buildActivity(com.briradex.xunyan.activity.GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.btn_get_gift);
        TextView message = detail.findViewById(R.id.tv_content);
        if (!idleUntil(() -> message != null && message.getText().length() > 0
                && "立即抢礼".equals(button.getText().toString()), 20000)) {
            throw new AssertionError("the gift cannot be grabbed");
        }
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        button.performClick();
        if (!idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 20000)) {
            List<String> texts = new ArrayList<>();
            visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
            throw new AssertionError("no answer to the grab: " + texts + toastTexts());
        }
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * The owner opens a released gift (MyGiftDetail2Activity), presses its one participant and
     * confirms; returns the screen once "送礼成功" shows.
     */
    public static Activity giveGift(int id) throws Exception {
        Intent intent = new Intent(MyApplicaiton.get(), com.briradex.xunyan.activity.MyGiftDetail2Activity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), id);
        Activity detail = Robolectric.buildActivity(com.briradex.xunyan.activity.MyGiftDetail2Activity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView users = detail.findViewById(R.id.fg_gallery_photo);
        TextView status = detail.findViewById(R.id.tv_status);
        if (!idleUntil(() -> "待送出".equals(status.getText().toString()), 20000)) {
            throw new AssertionError("the gift is not waiting to be given");
        }
        users.measure(0, 0);
        users.layout(0, 0, 720, 600);
        users.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        if (!idleUntil(() -> toastTexts().contains("送礼成功"), 20000)) {
            throw new AssertionError("the gift was not given");
        }
        return detail;
    }

    /** Logs an existing number in again with an SMS code; returns its uid. */
    public static int login(String phone) throws Exception {
        String before = MyApplicaiton.get().getToken();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        String oldCode = server().lastCode(phone);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        if (!idleUntil(() -> !server().lastCode(phone).equals(oldCode), 20000)) {
            throw new AssertionError("no new SMS code was sent");
        }
        typeCode(login, server().lastCode(phone));
        if (!idleUntil(() -> !before.equals(MyApplicaiton.get().getToken()), 20000)) {
            throw new AssertionError("the code did not log " + phone + " in");
        }
        return MyApplicaiton.get().getUserID();
    }

    /** Opens the main screen and runs the push socket service it starts (services do not run by themselves here). */
    public static MainActivity mainWithSocket() throws Exception {
        // the device's media: the notice sound played once the socket is up
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        MyApplicaiton app = MyApplicaiton.get();
        while (shadowOf(app).getNextStartedService() != null) {
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] connect = new Intent[1];
        if (!idleUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(com.briradex.xunyan.socket.SocketService.class.getName())) connect[0] = next;
            }
            return connect[0] != null;
        }, 20000)) {
            throw new AssertionError("the main screen started no push socket");
        }
        Robolectric.buildService(com.briradex.xunyan.socket.SocketService.class, connect[0]).create().startCommand(0, 1);
        if (!idleUntil(() -> app.getSocketConnectting(), 20000)) {
            throw new AssertionError("the push socket did not connect");
        }
        return main;
    }

    /** Opens the chat with a user the way the app's lists do (CommonUtil.goChattingActivity). */
    public static com.briradex.xunyan.chat.ChattingActivity openChat(int uid, String nickname) {
        MyApplicaiton app = MyApplicaiton.get();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        com.briradex.xunyan.utils.CommonUtil.get().goChattingActivity(app, "friends_list", uid, nickname, "", "");
        return Robolectric.buildActivity(com.briradex.xunyan.chat.ChattingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Types a text, presses send and runs the ChatService the screen starts. */
    public static void sendText(com.briradex.xunyan.chat.ChattingActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        Robolectric.buildService(com.briradex.xunyan.service.ChatService.class,
                shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
    }

    /** The texts shown in a chat's message list. */
    public static List<String> chatTexts(com.briradex.xunyan.chat.ChattingActivity chat) {
        android.support.v7.widget.RecyclerView list = chat.findViewById(R.id.mRecyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        return texts;
    }

    /**
     * Adds a photo to a slot of the profile editor as a user does: the slot opens the picture
     * grid, the picked picture is cropped and uploaded, and the slot shows it.
     */
    public static void addPhoto(com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity member, int slot) throws Exception {
        addPhoto(member, slot, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
    }

    public static void addPhoto(com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity member, int slot, Bitmap picture) throws Exception {
        com.szh.tantanphoto.dragalbum.AlbumView album = member.findViewById(R.id.albumView);
        album.getChildAt(slot).performClick();
        if (slot == 0) {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        }
        Intent grid = shadowOf(member).getNextStartedActivity();
        if (!grid.getComponent().getClassName().endsWith("ImageGridActivity")) {
            throw new AssertionError("the slot did not open the picture grid");
        }
        cropScreen(picture).findViewById(R.id.tv_right).performClick();
        if (!idleUntil(() -> album.getImages().get(slot).url != null, 20000)) {
            throw new AssertionError("the photo was not uploaded");
        }
    }

    /** Picks the birthday in the profile editor's date row and saves the editor, as a user does. */
    public static void saveBirthday(com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity member, int year, int month, int day) throws Exception {
        saveRow(member, 2, () -> {
            android.app.DatePickerDialog birthday = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            birthday.updateDate(year, month, day);
            birthday.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /** Picks the first place of the profile editor's 居住地 picker (北京市, 东城区) and saves the profile. */
    public static void savePlace(com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity member) throws Exception {
        saveRow(member, 3, () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
    }

    /** Taps the profile editor's row, lets pick answer the dialog it opens, and saves the editor. */
    private static void saveRow(com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity member, int row, Runnable pick) throws Exception {
        android.widget.ListView rows = member.findViewById(R.id.listView);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        rows.getChildAt(row).performClick();
        pick.run();
        idleUntil(() -> false, 200); // the dialog's button answers in a posted message
        member.findViewById(R.id.btn_right).performClick();
        if (!idleUntil(member::isFinishing, 20000)) {
            throw new AssertionError("the profile was not saved");
        }
    }

    /** What the picture grid does with a picked picture: it is the one selected image, and the crop screen opens. */
    public static com.briradex.xunyan.activity.ImageCropActivity cropScreen(Bitmap picture) throws Exception {
        File photo = new File(MyApplicaiton.get().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker picker =
                com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker.getInstance();
        com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem item = new com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem();
        item.path = photo.getAbsolutePath();
        picker.clearSelectedImages();
        picker.addSelectedImageItem(0, item, true);
        return Robolectric.buildActivity(com.briradex.xunyan.activity.ImageCropActivity.class).setup().get();
    }

    /** The face check of the real-name certification, as FaceCoverFindMeActivity takes it with the front camera. */
    public static void certify() throws Exception {
        shadowOf(MyApplicaiton.get()).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
        Intent face = new Intent().putExtra("userName", "张三").putExtra("userIdCard", "11010519491231002X");
        com.briradex.xunyan.activity.FaceCoverFindMeActivity screen =
                Robolectric.buildActivity(com.briradex.xunyan.activity.FaceCoverFindMeActivity.class, face).setup().get();
        com.briradex.xunyan.customview.CameraSurfaceView camera = screen.findViewById(R.id.mySurfaceView);
        camera.surfaceCreated(camera.getHolder());
        screen.findViewById(R.id.btn_confirm).performClick();
        if (!idleUntil(() -> toastTexts().contains("认证成功"), 20000)) {
            throw new AssertionError("not certified: " + toastTexts());
        }
    }

    /** Types the digits into the boxes of a code view one by one, as the keyboard does. */
    public static int typeCodeInto(ViewGroup group, String code) {
        int n = 0;
        for (int i = 0; i < group.getChildCount() && n < code.length(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(String.valueOf(code.charAt(n++)));
            } else if (child instanceof ViewGroup) {
                n += typeCodeInto((ViewGroup) child, code.substring(n));
            }
        }
        return n;
    }

    /** Shows the profile tab (我的) and taps the line of its menu with this title. */
    public static void tapMyMenu(MainActivity main, String title) throws Exception {
        if (!idleUntil(() -> com.briradex.xunyan.fragment.MyFg.getInatance().get().isAdded(), 20000)) {
            throw new AssertionError("the main screen has no profile tab");
        }
        main.findViewById(R.id.btn_news).performClick();
        idleUntil(() -> com.briradex.xunyan.fragment.MyFg.getInatance().get().isVisible(), 20000);
        android.support.v7.widget.RecyclerView menu = com.briradex.xunyan.fragment.MyFg.getInatance().get().getView().findViewById(R.id.mRecyclerview);
        menu.measure(0, 0);
        menu.layout(0, 0, 720, 4000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            visibleTexts(menu.getChildAt(i), texts);
            if (texts.contains(title)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu line " + title);
    }

    /** Asks the server stand-in for a page, on its plain-HTTP port; returns the status and the page. */
    public static String fetch(String url) throws Exception {
        StandInServer server = server();
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url.replace(
                "https://127.0.0.1:" + server.httpsPort() + "/", "http://127.0.0.1:" + server.httpPort() + "/")).openConnection();
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
            return connection.getResponseCode() + " " + in.useDelimiter("\\A").next();
        }
    }

    /**
     * Opens the chat's gift dialog (the title bar's gift button), picks the gift of the cell
     * (0-2), sends it and runs the ChatService the screen starts; waits until it shows as sent.
     */
    public static void sendChatGift(com.briradex.xunyan.chat.ChattingActivity chat, int cell) throws Exception {
        chat.findViewById(R.id.btn_right).performClick();
        android.support.v4.app.Fragment[] dialog = new android.support.v4.app.Fragment[1];
        if (!idleUntil(() -> (dialog[0] = chat.getSupportFragmentManager().findFragmentByTag("chatGiftDialog")) != null
                && dialog[0].getView() != null
                && ((ViewGroup) dialog[0].getView().findViewById(R.id.container)).getChildCount() == 3, 20000)) {
            throw new AssertionError("the gift dialog shows no gifts");
        }
        ViewGroup cells = dialog[0].getView().findViewById(R.id.container);
        cells.getChildAt(cell).findViewById(R.id.btn_check).performClick();
        dialog[0].getView().findViewById(R.id.btn_send_gift_now).performClick();
        Robolectric.buildService(com.briradex.xunyan.service.ChatService.class,
                shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        if (!idleUntil(() -> MyApplicaiton.get().getRealm().where(com.briradex.xunyan.db.realm.entity.ChatMessageEntity.class)
                .equalTo("type", "gift").equalTo("send_states", 1).findFirst() != null, 20000)) {
            throw new AssertionError("the gift was not sent: " + toastTexts());
        }
    }

    /**
     * Answers the camera that the screen opened (PickPhotoActivity; the user allows the camera) with
     * the picture, written where the camera app writes it.
     */
    public static void takePhoto(Activity screen, Bitmap picture) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        if (camera != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(camera.intent.getAction())) {
            // the user allows it
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            shadowOf(MyApplicaiton.get()).grantPermissions(asked.requestedPermissions);
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            camera = shadowOf(screen).getNextStartedActivityForResult();
        }
        if (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            throw new AssertionError("no camera was opened: " + camera.intent);
        }
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** A 480 x 480 picture of grey squares of two levels (0-255), the same in every part of it. */
    public static Bitmap squares(int dark, int light) {
        int[] pixels = new int[480 * 480];
        for (int i = 0; i < pixels.length; i++) {
            int level = (i % 480 / 20 + i / 480 / 20) % 2 == 0 ? dark : light;
            pixels[i] = android.graphics.Color.rgb(level, level, level);
        }
        return Bitmap.createBitmap(pixels, 480, 480, Bitmap.Config.ARGB_8888);
    }

    /**
     * Puts a photo into the device's gallery (the MediaStore, under Pictures), as a camera would,
     * so that the app's picture lists find it: a 3000x2000 JPEG of one colour with a camera's
     * grain (some MB, as photos are).
     */
    public static void putInGallery(String name, int color) throws Exception {
        int width = 3000;
        int height = 2000;
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(android.provider.MediaStore.Images.Media.WIDTH, width);
        values.put(android.provider.MediaStore.Images.Media.HEIGHT, height);
        android.content.ContentResolver resolver = MyApplicaiton.get().getContentResolver();
        android.net.Uri uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        java.util.Random grain = new java.util.Random(name.hashCode());
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int g = grain.nextInt(41) - 20;
            pixels[i] = android.graphics.Color.rgb(clamp(android.graphics.Color.red(color) + g),
                    clamp(android.graphics.Color.green(color) + g), clamp(android.graphics.Color.blue(color) + g));
        }
        Bitmap photo = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = resolver.openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the run's first file decode fills the native graphics library's class cache, which two
        // threads decoding first at once can break: make it here, on the test's own thread
        try (android.os.ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r")) {
            android.graphics.BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
